// Stand-in for the remote-config library's shared component.
package t2;

public final class ComponentHolder {
    public static ConfigComponent component;
}
