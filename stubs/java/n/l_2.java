// Stand-in for the app-compat menu builder: passed around, nothing called on it.
package n;

public class l_2 {
}
