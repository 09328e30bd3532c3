// Stand-in for the ads SDK's base ad view. There is no ad server here: every load fails.
package U0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.function.Consumer;

public class AdViewBase extends FrameLayout {
    private Consumer<String> listener;

    public AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(AdCallbackWrapper request) {
        post(() -> {
            if (listener != null) {
                listener.accept("failed: no ad server");
            }
        });
    }

    public void setAdListener(Consumer<String> listener) {
        this.listener = listener;
    }
}
