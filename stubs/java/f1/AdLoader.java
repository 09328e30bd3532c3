// Stand-in for the ads SDK's full-screen ad. There is no ad server here: a load reports failure
// (null) to its callback; an ad a test sets itself, when shown, ends at once and grants its reward.
package f1;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

public class AdLoader {
    public static void load(Context context, String unitId, U0.AdCallbackWrapper request, Consumer<AdLoader> callback) {
        callback.accept(null);
    }

    public void show(Activity activity, Runnable onReward) {
        onReward.run();
    }
}
