/*
 * Sends many callback interfaces to one target object, whose type depends on the constructor and
 * on kind. Menu callbacks from a bottom navigation bar or an action menu view, layout
 * measurements, profile-install results, a one-way binder call and two synchronized event sinks
 * each cast target to the type they need. The class also holds a sorted set of IpRange entries
 * that collectResults merges, an insertion-ordered route set, a preferences store with typed
 * getters and setters, and a cached thread pool. Only the int constructor, h and i read kind, and
 * every other method trusts its cast.
 */
package app.delegate;

import I1.y_2;

import P0.u_2;

import a0.B_2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.ads.Kj;
import com.google.android.gms.internal.ads.R4;
import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.ads.ZD;
import com.google.android.gms.internal.ads.vy;
import com.jaldalio.a360vpn.MainActivity;
import com.jaldalio.a360vpn.MainSettings;
import com.jaldalio.a360vpn.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import g4.w_2;

import h.K_2;

import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.PriorityQueue;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import n.n_2;

import o.I0_2;
import o.d1_2;
import o.o_2;

import o0.E_2;
import o0.F_2;
import o0.e0_2;

import w1.m_2;

/** Multi-purpose callback; {@link #kind} selects which behaviour applies to {@link #target}. */
public final class TaggedDelegate implements n.j_2, vy, m0.c_2, I0_2, o_2, e0_2, v1.h_2 {
    /**
     * Set once by a constructor and never changed. Kind 0 picks the bottom-navigation branch in h
     * and i, and any other kind takes the action-menu branch there.
     */
    public final int kind;
    /**
     * Methods cast this without checking, so calling a method meant for another target type throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Kind 5 gets an insertion-ordered set for routes. Every other kind gets a TreeSet of
     * k3.IpRange entries, where entries that compare equal are kept only once.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new LinkedHashSet<>();
                return;
            default:
                // No comparator is given, so ordering and the test for duplicates both come from
                // IpRange's own compareTo.
                target = new TreeSet<>();
        }
    }

    private final void discard(n.l_2 menu) {}

    @Override
    public void a(int resultCode, Serializable serializable) {
        // Codes with no name, such as 9, log an empty message. Every code, named or not, is then
        // stored as the receiver's result code.
        String str = switch (resultCode) {
            case 1 -> "RESULT_INSTALL_SUCCESS";
            case 2 -> "RESULT_ALREADY_INSTALLED";
            case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
            case 4 -> "RESULT_NOT_WRITABLE";
            case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
            case 7 -> "RESULT_IO_EXCEPTION";
            case 8 -> "RESULT_PARSE_EXCEPTION";
            case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
            default -> "";
        };
        // For codes 6 to 8 the serializable must be a Throwable or null, or the cast throws. For
        // example, code 7 with an exception logs "RESULT_IO_EXCEPTION" at error level with its
        // stack trace, while code 1 logs at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    /**
     * Only valid on a delegate built by the int constructor with a kind other than 5. An entry
     * that compares equal to one already present is silently not added.
     */
    public void addEntry(D0.Cidr entry, boolean flag) {
        ((TreeSet) this.target).add(new k3.IpRange(entry, flag));
    }

    @Override
    public void c() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public int d() {
        E_2 layout = (E_2) this.target;
        return layout.o - layout.D();
    }

    @Override
    public int e(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (F_2) view.getLayoutParams();
        ((E_2) this.target).getClass();
        // Calling getClass on target throws NullPointerException first if target is null. The
        // result subtracts the stored inset and the top margin, so top 100, inset 8 and margin 4
        // give 88.
        return view.getTop() - ((F_2) view.getLayoutParams()).b.top - layoutParams.topMargin;
    }

    /**
     * Cancels only the callbacks that n posted with this menu as their token.
     */
    @Override
    public void f(n.l_2 menu, n_2 item) {
        ((n.f) this.target).q.removeCallbacksAndMessages(menu);
    }

    @Override
    public View g(int index) {
        return ((E_2) this.target).u(index);
    }

    @Override
    public boolean h(n.l_2 menu, MenuItem menuItem) {
        int mode = this.kind;
        Object owner = this.target;
        switch (mode) {
            case 0:
                BottomNavigationView navigation = (BottomNavigationView) owner;
                navigation.getClass();
                NavigationListener listener = navigation.h;
                if (listener == null) {
                    return false;
                }
                // The listener must be the main activity, or this cast throws.
                MainActivity mainActivity = (MainActivity) listener;
                int itemId = menuItem.getItemId();
                // Refresh forces a new server-list fetch, and ids that match no branch do nothing.
                // Every kind-0 path ends in returning false, even after an item has been handled.
                if (itemId == R.id.nav_refresh) {
                    mainActivity.fetchServerList(true);
                    break;
                } else if (itemId == R.id.nav_log) {
                    q3.LogDialog dialogFragment = new q3.LogDialog();
                    dialogFragment.show(mainActivity.getFragmentManager(), dialogFragment.tag);
                    break;
                } else if (itemId == R.id.nav_about) {
                    X1.k_2 dialog = new X1.k_2(mainActivity, R.style.AboutDialog);
                    View rootView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_about, null, false);
                    if (rootView != null) {
                        dialog.setContentView((LinearLayout) rootView);
                        dialog.show();
                        break;
                    } else {
                        // Inflating with a null root returns the layout's own root view, which
                        // must be a LinearLayout.
                        throw new NullPointerException("rootView");
                    }
                } else if (itemId == R.id.nav_settings) {
                    mainActivity.startActivity(new Intent(mainActivity, MainSettings.class));
                    break;
                }
                break;
            default:
                // The click listener is expected to be a TaggedDelegate that wraps a Toolbar.
                o_2 menuClickListener = ((ActionMenuView) owner).K;
                if (menuClickListener != null) {
                    Toolbar toolbar = (Toolbar) ((TaggedDelegate) menuClickListener).target;
                    // The toolbar's providers are asked in order, and the first whose p() returns
                    // true claims the item. Iterating a copy-on-write list walks a snapshot, so
                    // changes during the loop cannot throw.
                    Iterator iterator = ((CopyOnWriteArrayList) toolbar.Q.b).iterator();
                    boolean handled = false;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        if (((B_2) iterator.next()).a.p()) {
                            handled = true;
                            break;
                        }
                    }
                    if (!handled) {
                        d1_2 itemSelectedListener = toolbar.S;
                        // If no provider claims the item, the toolbar's item-selected listener
                        // decides, and false results when there is none.
                        handled = itemSelectedListener != null ? ((K_2) itemSelectedListener).a.b.onMenuItemSelected(0, menuItem) : false;
                    }
                    return handled;
                }
                break;
        }
        return false;
    }

    @Override
    public void i(n.l_2 menu) {
        // Kind 0 ignores the close. Other kinds forward it to the menu view's own callback, if one
        // is set.
        switch (this.kind) {
            case 0:
                break;
            default:
                n.j_2 callback = ((ActionMenuView) this.target).F;
                if (callback != null) {
                    callback.i(menu);
                    break;
                }
                break;
        }
    }

    @Override
    public int j() {
        return ((E_2) this.target).G();
    }

    @Override
    public void k(Object client, Object completionSource) {
        try {
            w1.e_2 apiClient = (y1.c_2) client;
            P1.g_2 completion = (P1.g_2) completionSource;
            G1.a_2 service = (y1.a_2) apiClient.t();
            Parcel parcelObtain = Parcel.obtain();
            // The parcel holds the interface token, a presence marker of 0 or 1, and then the
            // options when present.
            parcelObtain.writeInterfaceToken(service.d);
            m_2 options = (m_2) this.target;
            if (options == null) {
                parcelObtain.writeInt(0);
            } else {
                parcelObtain.writeInt(1);
                options.writeToParcel(parcelObtain, 0);
            }
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply is requested and the call does not
                // wait for the remote side.
                service.b.transact(1, parcelObtain, null, 1);
            } finally {
                // The parcel is recycled even if transact throws. The completion is set to null
                // only after a transact that did not throw.
                parcelObtain.recycle();
            }
            completion.a.f(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public int l(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (F_2) view.getLayoutParams();
        ((E_2) this.target).getClass();
        // Mirrors e on the bottom edge: bottom 200, inset 8 and margin 4 give 212.
        return view.getBottom() + ((F_2) view.getLayoutParams()).b.bottom + layoutParams.bottomMargin;
    }

    @Override
    public void m(Object obj) {
        ZD zd = (Kj) this.target;
        k1.j_2 value = (k1.j_2) obj;
        // Locks the same object as z, so the two callbacks never call u1 at the same time.
        synchronized (zd) {
            zd.u1(new R4(value, 27));
        }
    }

    @Override
    public void n(n.l_2 menu, n_2 item) {
        n.f popup = (n.f) this.target;
        // A null token removes every pending callback and message on the handler, including those
        // posted for other menus.
        popup.q.removeCallbacksAndMessages(null);
        ArrayList infos = popup.s;
        int size = infos.size();
        int index = 0;
        while (true) {
            // After the loop, index holds the position of menu in the list, or -1 when the menu is
            // not there.
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((n.e_2) infos.get(index)).b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // For entries [A, B, C] and menu B, next is C. For menu C, next is null.
        n.e_2 next = nextIndex < infos.size() ? (n.e_2) infos.get(nextIndex) : null;
        u_2 task = new u_2(this, next, item, menu, 7);
        // Using menu as the token lets f cancel this delayed task for that menu alone.
        popup.q.postAtTime(task, menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Only for kind 5. A null route throws before the set is touched, and the method locks on this
     * delegate.
     */
    public synchronized void removeRoute(w_2 route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet) this.target).remove(route);
    }

    public Boolean containsKey(String str) {
        // These preference methods expect the store that the Context constructor creates.
        return ((t0.b_2) this.target).contains(str);
    }

    public boolean getBoolean(String str, boolean defaultValue) {
        return ((t0.b_2) this.target).getBoolean(str, defaultValue);
    }

    public int getInt(String str, int defaultValue) {
        return ((t0.b_2) this.target).getInt(str, defaultValue);
    }

    /**
     * Builds a new Vector on every call, in the set's order. An empty set gives an empty Vector.
     */
    public Vector selectByFlag(boolean flag) {
        Vector vector = new Vector();
        Iterator it = ((TreeSet) this.target).iterator();
        while (it.hasNext()) {
            k3.IpRange entry = (k3.IpRange) it.next();
            if (entry.included == flag) {
                vector.add(entry);
            }
        }
        return vector;
    }

    public Vector collectResults() {
        // The queue takes its order from the sorted set, so entries leave it in ascending IpRange
        // order.
        PriorityQueue priorityQueue = new PriorityQueue((TreeSet) this.target);
        TreeSet treeSet = new TreeSet();
        k3.IpRange current = (k3.IpRange) priorityQueue.poll();
        // An empty set makes poll return null, and the method returns an empty Vector.
        if (current != null) {
            while (current != null) {
                k3.IpRange next = (k3.IpRange) priorityQueue.poll();
                // If next.start() is past current.end(), the two do not overlap and current is
                // kept. Otherwise current.end() is compared to next.start() and they count as
                // overlapping unless that comparison returns exactly -1.
                if (next != null && current.end().compareTo(next.start()) != -1) {
                    boolean sameStart = current.start().equals(next.start());
                    int nextLength = next.prefix;
                    boolean currentFlag = current.included;
                    boolean nextFlag = next.included;
                    if (!sameStart || current.prefix < nextLength) {
                        if (currentFlag == nextFlag) {
                            // The continue skips the assignment below, so next is dropped and
                            // current stays, absorbing the overlapping entry that has the same
                            // flag.
                            continue;
                        }
                        // When the flags differ, current is split. The lower part carries on as
                        // current, and next goes back in the queue. The upper part also goes back
                        // unless its prefix equals next's or it is already queued.
                        k3.IpRange[] parts = current.split();
                        k3.IpRange upper = parts[1];
                        if (upper.prefix != nextLength && !priorityQueue.contains(upper)) {
                            priorityQueue.add(upper);
                        }
                        priorityQueue.add(next);
                        current = parts[0];
                        continue;
                    }
                    // Here the starts match and current's prefix is not smaller than next's. With
                    // equal flags the if is skipped, and current is dropped in favour of next.
                    if (currentFlag != nextFlag) {
                        k3.IpRange[] parts = next.split();
                        if (!priorityQueue.contains(parts[1])) {
                            priorityQueue.add(parts[1]);
                        }
                        if (parts[0].end().equals(current.end()) || priorityQueue.contains(parts[0])) {
                            continue;
                        }
                        priorityQueue.add(parts[0]);
                        continue;
                    }
                } else {
                    // Current is kept only when no later entry overlaps it or the queue is empty.
                    treeSet.add(current);
                }
                current = next;
            }
        }
        Vector vector = new Vector();
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            k3.IpRange entry = (k3.IpRange) it.next();
            // Excluded entries only carve pieces out of the included ones and are never returned.
            if (entry.included) {
                vector.add(entry);
            }
        }
        return vector;
    }

    public String getString(String str, String defaultValue) {
        return ((t0.b_2) this.target).getString(str, defaultValue);
    }

    public void putBoolean(String str, boolean value) {
        // Each put opens its own editor and applies that single change.
        t0.a_2 editor = (t0.a_2) ((t0.b_2) this.target).edit();
        editor.putBoolean(str, value);
        editor.apply();
    }

    /**
     * The argument order here is value then key, unlike the other put methods.
     */
    public void putInt(int value, String str) {
        t0.a_2 editor = (t0.a_2) ((t0.b_2) this.target).edit();
        editor.putInt(str, value);
        editor.apply();
    }

    public void putString(String str, String value) {
        t0.a_2 editor = (t0.a_2) ((t0.b_2) this.target).edit();
        editor.putString(str, value);
        editor.apply();
    }

    @Override
    public void z(Throwable th) {
        ZD zd = (Kj) this.target;
        // The message may be null and is passed on unchanged.
        String message = th.getMessage();
        synchronized (zd) {
            Ry ry = new Ry(message, 8);
            zd.u1(ry);
        }
    }

    public TaggedDelegate(Context context) {
        this.kind = 14;
        Object preferences = null;
        try {
            E.d_2 keyConfig = new E.d_2(context);
            keyConfig.k();
            // API 23 and above get their key from t0.c_2, while older versions use y_2 with
            // keyConfig's c field.
            preferences = t0.b_2.a(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? t0.c_2.a(keyConfig) : new y_2(null, keyConfig.c));
        } catch (GeneralSecurityException | IOException e) {
            // Security and I/O failures become unchecked, so a failed setup throws from the
            // constructor.
            throw new IllegalStateException(e);
        }
        this.target = preferences;
    }

    public TaggedDelegate(h4.a_2 rejectedHandler) {
        this.kind = 2;
        // With no core threads and a SynchronousQueue, each task goes straight to an idle or new
        // thread. Idle threads end after 60 seconds, and rejected tasks go to the given handler.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), rejectedHandler);
    }

    /**
     * The caller must pass a target whose type matches the methods it will call, such as a
     * BottomNavigationView with kind 0 for h.
     */
    public TaggedDelegate(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast checks nothing and the throwable is thrown as it is.
        // The return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
