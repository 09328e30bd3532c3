// Stand-in for the Play services client base: t() gives the service interface.
package w1;

public interface e_2 {
    Object t();
}
