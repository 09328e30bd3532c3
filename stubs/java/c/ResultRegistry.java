// Stand-in for AndroidX's activity result registry: keys get request codes, launch starts the
// activity for a result, and dispatch hands the result to the callback registered under its key.
package c;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.function.Consumer;

public final class ResultRegistry {
    private final Activity activity;
    private final HashMap<String, Integer> requestCodes = new HashMap<>();
    public final HashMap keyToLifecycleContainers = new HashMap();
    private final HashMap<String, Object[]> callbacks = new HashMap<>();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        requestCodes.putIfAbsent(key, 0x10000 + requestCodes.size());
    }

    public void register(String key, Consumer<Object> callback, a0.ResultContract contract) {
        callbacks.put(key, new Object[] {callback, contract});
    }

    public void unregister(String key) {
        callbacks.remove(key);
    }

    public void launch(String key, a0.ResultContract contract, Object input) {
        activity.startActivityForResult(contract.createIntent(input), requestCodes.get(key));
    }

    /** False when no key has this request code. */
    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        for (String key : requestCodes.keySet()) {
            Object[] entry = callbacks.get(key);
            // A key with no registered callback is skipped, so its result is dropped and the
            // method can return false; AndroidX keeps such a result pending and returns true.
            if (requestCodes.get(key) == requestCode && entry != null) {
                ((Consumer<Object>) entry[0]).accept(((a0.ResultContract) entry[1]).parseResult(resultCode, data));
                return true;
            }
        }
        return false;
    }
}
