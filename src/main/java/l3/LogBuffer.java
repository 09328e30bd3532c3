/*
 * Shared session log; the copy-on-write list lets readers iterate while other threads append.
 */
package l3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Status lines of the current session, shown by the log dialog. */
public final class LogBuffer {
    public static final List<String> entries = new CopyOnWriteArrayList<>();
}
