// Stand-in for AndroidX's launcher observer: the callback takes results from ON_START until ON_DESTROY.
package e;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.function.Consumer;

public final class LauncherLifecycleObserver implements LifecycleEventObserver {
    private final c.ResultRegistry registry;
    private final String key;
    private final Consumer<Object> callback;
    private final a0.ResultContract contract;

    public LauncherLifecycleObserver(c.ResultRegistry registry, String key, Consumer<Object> callback, a0.ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.register(key, callback, contract);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
