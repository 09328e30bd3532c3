/*
 * Robolectric tests of TaggedDelegate wrappers around menu, popup, layout, binder, saved-state and
 * ads callbacks, each checked through what it leaves in log or in the wrapped objects.
 */
package app.delegate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;
import androidx.appcompat.widget.*;
import com.google.android.gms.internal.ads.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    /**
     * Fresh for each test, as JUnit creates a new instance per test method.
     */
    private final List<Object> log = new ArrayList<>();

    @Test
    public void listenersComeBeforeItemSelected() {
        Toolbar toolbar = new Toolbar();
        toolbar.S = new h.K_2();
        ((h.K_2) toolbar.S).a.b = new android.app.Activity() {
            public boolean onMenuItemSelected(int id, MenuItem item) {
                return log.add("selected");
            }
        };
        ActionMenuView view = new ActionMenuView();
        view.K = new TaggedDelegate(toolbar, 1);
        // log.add always returns true, so this supplier yields false and the test expects the
        // activity's onMenuItemSelected to be reached next.
        toolbar.Q.b.add(new a0.B_2(() -> !log.add("no")));
        assertTrue(new TaggedDelegate(view, 1).h(null, null));
        toolbar.Q.b.add(new a0.B_2(() -> log.add("yes")));
        toolbar.Q.b.add(new a0.B_2(() -> log.add("never")));
        assertTrue(new TaggedDelegate(view, 1).h(null, null));
        // The second run stops at the first supplier that yields true, so "never" is not logged.
        assertEquals(List.of("no", "selected", "no", "yes"), log);
    }

    @Test
    public void hoverPostsWithMenuTokenAndFCancels() {
        n.f popup = new n.f();
        n.l_2 menu = new n.l_2();
        popup.s.add(new n.e_2(menu));
        TaggedDelegate hover = new TaggedDelegate(popup, 1);
        hover.n(menu, null);
        // After idling 199 ms the message tagged with menu must still be queued; f must then
        // remove it by that token.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(popup.q.hasMessages(0, menu));
        hover.f(menu, null);
        assertFalse(popup.q.hasMessages(0, menu));
    }

    @Test
    public void boundsAddInsetsAndMargins() {
        View view = new View(RuntimeEnvironment.getApplication());
        o0.F_2 params = new o0.F_2(0, 0);
        params.b.set(0, 8, 0, 6);
        params.setMargins(0, 4, 0, 3);
        view.setLayoutParams(params);
        view.layout(0, 100, 0, 200);
        TaggedDelegate bounds = new TaggedDelegate(new o0.E_2(null), 1);
        // Worked: top 100 minus inset 8 minus margin 4 is 88; bottom 200 plus inset 6 plus margin
        // 3 is 209.
        assertEquals(List.of(88, 209), List.of(bounds.e(view), bounds.l(view)));
    }

    @Test
    public void transactIsOneWayThenCompletes() {
        Binder binder = new Binder() {
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                shadowOf(getMainLooper()).idle(); // would deliver an early completion
                in.enforceInterface("svc");
                return log.add(code + " " + flags + " " + in.readInt() + " " + in.readString() + " " + reply);
            }
        };
        P1.g_2 done = new P1.g_2();
        done.a.listenerQueue.add(new P1.SuccessListenerEntry(new P1.TaskExecutor(), log::add));
        new TaggedDelegate(new w1.m_2() {
            public void writeToParcel(Parcel out, int flags) {
                out.writeString("opts");
            }
        }, 1).k((y1.c_2) () -> new y1.a_2(binder, "svc"), done);
        shadowOf(getMainLooper()).idle();
        // The second 1 is IBinder.FLAG_ONEWAY, hence the null reply; the idle inside onTransact
        // would have put a too early completion first, so the order shows completion follows the
        // call.
        assertEquals(Arrays.asList("1 1 1 opts null", null), log);
    }

    @Test
    public void savedStateSurvivesAParcelRoundTrip() {
        BundleSavedState state = new BundleSavedState(AbsSavedState.EMPTY_STATE);
        state.bundle = new Bundle();
        state.bundle.putString("q", "tokyo");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        parcel.setDataPosition(0);
        state = parcel.readParcelable(getClass().getClassLoader(), BundleSavedState.class);
        // Reading back from position 0 yields a new object, so the bundle must have been written
        // and restored.
        assertEquals("tokyo", state.bundle.getString("q"));
    }

    @Test
    public void adsEventsAreWrappedAndTheReceiverGetsItsCode() {
        Kj sink = log::add;
        new TaggedDelegate(sink, 0).m(null);
        new TaggedDelegate(sink, 0).z(new Exception("no fill"));
        assertEquals(27, ((R4) log.get(0)).kind);
        assertEquals("no fill", ((Ry) log.get(1)).message);
        BroadcastReceiver receiver = new androidx.profileinstaller.ProfileInstallReceiver();
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(receiver, new IntentFilter("p"), Context.RECEIVER_EXPORTED);
        context.sendOrderedBroadcast(new Intent("p"), null);
        // The ordered broadcast is delivered on the main looper, so it must be idled before the
        // result code is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(6, receiver.getResultCode());
    }
}
