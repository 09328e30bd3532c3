// Stand-in for a Play services client.
package y1;

public interface c_2 extends w1.e_2 {
}
