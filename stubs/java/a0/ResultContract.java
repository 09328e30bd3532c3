// Stand-in for AndroidX's activity-result contracts; kind 2 starts an activity for its result.
package a0;

import android.app.Instrumentation;
import android.content.Intent;

public final class ResultContract {
    /**
     * The kind is ignored, so every instance behaves as start-activity-for-result, unlike
     * AndroidX, where each contract builds and parses its own way.
     */
    public ResultContract(int kind) {}

    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
