// Stand-in for AndroidX's ContextCompat.getColor.
package C;

import android.content.Context;

public final class ResourceColors {
    public static int getColor(Context context, int id) {
        // Unlike ContextCompat, this has no fallback for API levels below 23.
        return context.getColor(id);
    }
}
