// Stand-in for the Material Components bottom-sheet dialog: a plain Dialog.
package X1;

import android.app.Dialog;
import android.content.Context;

public class k_2 extends Dialog {
    public k_2(Context context, int theme) {
        super(context, theme);
    }
}
