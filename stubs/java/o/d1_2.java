// Stand-in for the toolbar's item-selected listener.
package o;

public interface d1_2 {
}
