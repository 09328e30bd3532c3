// Stand-in for the app-compat menu item: passed around, nothing called on it.
package n;

public class n_2 {
}
