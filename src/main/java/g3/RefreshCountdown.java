/*
 * Counts down the given time in one-second ticks, showing hours, minutes and seconds left through
 * the cl_lb string, and redraws the server views when it ends.
 */
package g3;

import android.os.CountDownTimer;

import com.jaldalio.a360vpn.MainActivity;
import com.jaldalio.a360vpn.R;

import java.util.Locale;

/** Shows the time left until the next list refresh each second, then refreshes. */
public final class RefreshCountdown extends CountDownTimer {
    private final MainActivity activity;

    public RefreshCountdown(MainActivity activity, long millis) {
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
        // Example: 3723500 ms left gives 3723 s, shown as 01:02:03. Hours do not wrap, so 90000 s
        // shows 25:00:00.
        long s = millisLeft / 1000;
        String left = String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        // cl_lb must hold exactly one string placeholder for the formatted time.
        activity.binding.tvCountdown.setText(String.format(Locale.ENGLISH, activity.getString(R.string.cl_lb), left));
    }

    @Override
    public void onFinish() {
        activity.refreshServerViews();
    }
}
