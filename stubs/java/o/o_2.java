// Stand-in for the action menu view's item click listener.
package o;

public interface o_2 {
}
