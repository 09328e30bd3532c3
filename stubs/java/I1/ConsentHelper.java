// Stand-in for the consent SDK's entry point: its state provider and a background executor.
package I1;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConsentHelper {
    private static ConsentHelper instance;
    public final ConsentProvider consentProvider = new ConsentProvider(this);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized ConsentHelper get(Context context) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        return instance;
    }
}
