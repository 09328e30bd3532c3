// Stand-in for a Play services ads result value: passed on, nothing read from it.
package k1;

public class j_2 {
}
