/*
 * Receives the outcome of an ad load and stores it on the activity, where the click handlers look
 * for it: kind 1 fills the interstitial, any other kind the reward slot.
 */
package g3;

import android.util.Log;

import com.jaldalio.a360vpn.MainActivity;

import f1.AdLoader;

import java.util.function.Consumer;

/** Keeps a loaded ad as the interstitial (1) or the reward ad (0); a failed load leaves null. */
public final class AdLoadListener implements Consumer<AdLoader> {
    private final MainActivity activity;
    private final int kind;

    public AdLoadListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(AdLoader ad) {
        // A null ad is logged but still stored, replacing any earlier ad. ButtonClickListener then
        // starts the tunnel directly or shows ad_not_ready.
        if (ad == null) {
            Log.d("AdLoadListener", "ad failed to load");
        }
        if (kind == 1) {
            activity.firstInterstitialAd = ad;
        } else {
            activity.rewardAd = ad;
        }
    }
}
