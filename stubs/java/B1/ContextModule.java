// Stand-in for the remote-config library's context module.
package B1;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
