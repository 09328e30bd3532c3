// Stand-in for AndroidX's per-key lifecycle container of the result registry.
package e;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;

public final class LauncherRecord {
    public final Lifecycle lifecycle;
    /**
     * Nothing in this class adds these observers to the lifecycle; AndroidX's container does so as
     * it records each one.
     */
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public LauncherRecord(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
