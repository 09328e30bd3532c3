/*
 * Checks the executor and the route set that TaggedDelegate exposes through target.
 */
package app.delegate;

import static org.junit.Assert.*;

import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PoolAndRoutesTest {
    @Test
    public void poolRunsTasksAndHandsRefusedOnesToTheHandler() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) new TaggedDelegate(new h4.a_2()).target;
        assertEquals(7, (int) pool.submit(() -> 7).get());
        pool.shutdown();
        // After shutdown ThreadPoolExecutor passes the task to its rejection handler; the test
        // expects that handler to log once under Dispatcher instead of throwing.
        pool.execute(() -> {});
        assertEquals(1, ShadowLog.getLogsForTag("Dispatcher").size());
    }

    @Test
    public void removeRouteRemovesItAndRefusesNull() {
        TaggedDelegate routes = new TaggedDelegate(5);
        g4.w_2 route = new g4.w_2();
        ((Set) routes.target).add(route);
        routes.removeRoute(route);
        assertTrue(((Set) routes.target).isEmpty());
        // removeRoute must reject null even on an empty set.
        assertThrows(NullPointerException.class, () -> routes.removeRoute(null));
    }
}
