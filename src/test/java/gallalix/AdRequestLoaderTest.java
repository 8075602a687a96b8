/*
 * Tests an ad loader against a stub server under Robolectric. Each test sets the slot's load
 * timeout, builds a loader with a listener that records every ad and error, then checks what
 * reached the listener and how many requests the server saw. The listener asserts it runs on the
 * main looper, so a callback made on any other thread fails the test. In setUp, slot 7 gets two
 * ads and ad_url points at the server; slot 9 has no ads. tearDown destroys the last loader and
 * stops the server.
 */
package gallalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.duapps.ad.AdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdRequestLoaderTest {
    private Context context;
    private StubServer server;
    private AdRequestLoader loader;
    private final List<Object> results = new CopyOnWriteArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdError(AdError error) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(error);
        }

        @Override
        public void onAdLoaded(AdData ad) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(ad);
        }
    };

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new StubServer();
        server.addAd(7, "first", "one");
        server.addAd(7, "second", "two");
        AdTimeouts.prefs(context).edit().putString("ad_url", server.url("/ad")).commit();
    }

    @After
    public void tearDown() {
        if (loader != null) {
            loader.destroy();
        }
        server.stop();
    }

    private AdRequestLoader loader(int slot, int timeoutMs) {
        // Written under load_timeout_<slot>, the key AdTimeouts.getLoadTimeout reads.
        AdTimeouts.prefs(context).edit().putInt("load_timeout_" + slot, timeoutMs).commit();
        loader = new AdRequestLoader(context, slot);
        loader.setListener(callback);
        return loader;
    }

    @Test
    public void loadDeliversAFetchedAdThenTheNextFromThePool() throws Exception {
        // With a timeout of Integer.MAX_VALUE, only the fetch can end the wait.
        loader(7, Integer.MAX_VALUE).load();
        Waits.idleUntil(() -> results.size() == 1);
        assertEquals("first", ((AdData) results.get(0)).title);

        // The second load is answered at once, with no idling: "second" comes from the pool the
        // first fetch filled, and the request count of 1 shows no second fetch was made.
        loader.load();
        assertEquals(2, results.size());
        assertEquals("second", ((AdData) results.get(1)).title);
        assertEquals(1, server.getAdRequestCount());
    }

    @Test
    public void offlineLoadReportsANetworkErrorAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports no active network. The error must then arrive without any idling, and
        // no request may reach the server.
        shadowOf(cm).setActiveNetworkInfo(null);

        loader(7, Integer.MAX_VALUE).load();

        assertEquals(List.of(AdError.NETWORK_ERROR), results);
        assertEquals(0, server.getAdRequestCount());
    }

    @Test
    public void aSlotWithNoAdsTimesOut() throws Exception {
        long start = SystemClock.elapsedRealtime();
        // Slot 9 has no ads, so only the 3000 ms timeout can end this load; the elapsed-time check
        // shows it did not end early.
        loader(9, 3000).load();

        Waits.idleUntil(() -> results.size() == 1);
        assertEquals(AdError.TIME_OUT_ERROR, results.get(0));
        assertTrue(SystemClock.elapsedRealtime() - start >= 3000);
    }

    @Test
    public void aFailedFetchEndsTheWaitBeforeTheTimeoutAndTheNextLoadFetchesAgain() throws Exception {
        // The two failure cases are an empty ad_url and a port with nothing listening. Each must
        // end a one-day wait early with TIME_OUT_ERROR.
        for (String adUrl : new String[]{"", "http://127.0.0.1:1/ad"}) {
            if (loader != null) {
                loader.destroy();
            }
            results.clear();
            AdTimeouts.prefs(context).edit().putString("ad_url", adUrl).commit();
            long start = SystemClock.elapsedRealtime();
            // 24 * 3600 * 1000 = 86,400,000 ms fits in an int, so a result before then shows that
            // the failure, not the clock, ended the wait.
            loader(7, 24 * 3600 * 1000).load();

            Waits.idleUntil(() -> results.size() == 1);
            assertEquals(AdError.TIME_OUT_ERROR, results.get(0));
            assertTrue(SystemClock.elapsedRealtime() - start < 24 * 3600 * 1000);
        }

        // With a working url set again, the same loader must fetch again. A request count of 1
        // shows that neither failed attempt reached the server.
        AdTimeouts.prefs(context).edit().putString("ad_url", server.url("/ad")).commit();
        loader.load();
        Waits.idleUntil(() -> results.size() == 2);
        assertEquals("first", ((AdData) results.get(1)).title);
        assertEquals(1, server.getAdRequestCount());
    }

    @Test
    public void destroyEndsAWaitingLoadWithNoCallbackAndEndsItsThread() throws Exception {
        // The threads that existed before the load, so the new adRequest thread can be told apart
        // from any older thread with that name.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        loader(9, Integer.MAX_VALUE).load();
        Thread adThread = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("adRequest") && !before.contains(t)).findFirst().get();
        // Waits until the fetch has been sent; slot 9 returns no ads, so the load stays waiting.
        Waits.idleUntil(() -> server.getAdRequestCount() == 1);

        // After destroy, the waiting load must end with no callback at all, not even a timeout
        // error, and its thread must finish within 2 s.
        loader.destroy();
        Thread.sleep(100);
        long stoppedAt = SystemClock.elapsedRealtime();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stoppedAt, SystemClock.elapsedRealtime());
        assertEquals(List.of(), results);
        adThread.join(2000);
        assertFalse(adThread.isAlive());
    }

    @Test
    public void aPostedAdIsReleasedWhenNoListenerIsSet() throws Exception {
        // The listener is driven directly, and each post is made from its own thread, the way a
        // worker would post.
        AdRequestListener listener = new AdRequestListener(loader(7, 3000));
        AdData delivered = new AdData("a", "b");
        AdData dropped = new AdData("c", "d");

        postFromWorker(() -> listener.onAdLoaded(delivered));
        // The listener is cleared between the two posts. The first ad reaches the callback and
        // stays valid; the second finds no listener and is released instead.
        loader.setListener(null);
        postFromWorker(() -> listener.onAdLoaded(dropped));

        assertEquals(List.of(delivered), results);
        assertTrue(delivered.isValid());
        assertFalse(dropped.isValid());
    }

    /**
     * Starts the post on a new thread, waits for that thread, then idles the main looper so
     * whatever it posted has run before the asserts.
     */
    private static void postFromWorker(Runnable post) throws InterruptedException {
        Thread worker = new Thread(post);
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
