/*
 * Formats a byte count with 1024-based units and one decimal, so 1536 gives "1.5 kB", 1048576
 * gives "1.0 MB", and any count under 1024 stays in plain bytes.
 */
package B1;

import android.content.res.Resources;

import java.util.Locale;

/** Byte counts as B, kB, MB, GB or TB. */
public final class ByteFormatter {
    public static String format(long bytes, Resources resources) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(1024, unit), "kMGTPE".charAt(unit - 1));
    }
}
