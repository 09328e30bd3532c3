// Stand-in for the consent SDK's information request. There is no consent service here: the
// answer is always "no consent form required", given to the info listener.
package I1;

import android.app.Activity;

import java.util.function.Consumer;

public final class ConsentTask implements Runnable {
    private final Runnable infoListener;

    public ConsentTask(ConsentHelper helper, Activity activity, com.google.android.gms.internal.ads.e0_2 params,
            Runnable infoListener, Consumer<String> formListener, int kind) {
        this.infoListener = infoListener;
    }

    @Override
    public void run() {
        infoListener.run();
    }
}
