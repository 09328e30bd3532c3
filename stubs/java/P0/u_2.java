// Stand-in for the cascading popup's hover follow-up task; the submenu work is not rebuilt here.
package P0;

public final class u_2 implements Runnable {
    public u_2(Object listener, Object next, Object item, Object menu, int kind) {}

    @Override
    public void run() {}
}
