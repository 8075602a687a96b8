/*
 * Robolectric tests that host a SearchAdFragment in a FragmentActivity through
 * SearchPageExample.showSearchPage, with its ad_url and buzz_url settings pointing at a local
 * StubServer. They check the trending cards, the ad pager, the failure page and its reload button,
 * and where the focus sits in the search box. Each test seeds the server and the toolbox_config
 * settings before show(). It then idles the main looper with Waits.idleUntil until the background
 * loads reach the views.
 */
package gallalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianxinos.common.toolbox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchAdFragmentTest {
    /**
     * An ad_url meant to make the ad fetch fail, so the ad side errors instead of loading.
     */
    private static final String UNREACHABLE = "http://127.0.0.1:1/ad";
    private StubServer server;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private SearchAdFragment fragment;
    /**
     * Callback events in the order they arrive, as "query <text>" or "offline", so a test can
     * compare the whole sequence at once.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // setup() takes the activity through create, start and resume, so show() can add the
        // fragment and run its transaction at once.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        // commit() writes synchronously, so these values are in place before any test shows the
        // page. A load timeout of Integer.MAX_VALUE ms keeps the ad side waiting for the server;
        // one test lowers it to 3000 to force a timeout.
        settings().putString("ad_url", server.url("/ad"))
                .putString("buzz_url", server.url("/buzz"))
                .putInt("load_timeout_" + SearchPageExample.SID, Integer.MAX_VALUE)
                .commit();
    }

    @After
    public void tearDown() {
        // Destroying the host destroys the page, which stops its ad loader.
        controller.destroy();
        // Stopped only after the page is destroyed, so the ad loader is stopped before its server
        // goes away.
        server.stop();
    }

    private SharedPreferences.Editor settings() {
        // The same toolbox_config file that AdTimeouts.prefs reads, so settings written here reach
        // the code under test.
        return activity.getSharedPreferences("toolbox_config", Context.MODE_PRIVATE).edit();
    }

    private void show() {
        fragment = SearchPageExample.showSearchPage(activity, new SearchCallback() {
            @Override
            public void onQuerySelected(String query) {
                calls.add("query " + query);
            }

            @Override
            public void onOffline() {
                calls.add("offline");
            }
        });
    }

    private <T extends View> T view(int id) {
        // Searches only inside the fragment's view; the search box, which belongs to the host's
        // search bar, is looked up through the activity instead.
        return fragment.getView().findViewById(id);
    }

    private void awaitPageLoaded() throws InterruptedException {
        ViewPager pager = view(R.id.ad_view_pager);
        // Loaded means at least one trending card and at least one ad page, since the two sides
        // arrive on separate paths and either may land first.
        Waits.idleUntil(() -> ((ViewGroup) view(R.id.trending_layout)).getChildCount() > 0
                && pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
    }

    /**
     * Counts the children of ad_layout that contain a search_reload button, that is, the failure
     * pages; a count above one means each failing side added its own.
     */
    private int failurePages() {
        int pages = 0;
        ViewGroup adLayout = view(R.id.ad_layout);
        for (int i = 0; i < adLayout.getChildCount(); i++) {
            if (adLayout.getChildAt(i).findViewById(R.id.search_reload) != null) {
                pages++;
            }
        }
        return pages;
    }

    @Test
    public void pageShowsTrendingCardsInPairsAndTheAd() throws Exception {
        // Five queries with buzz_count 5 are expected to give two cards, so the fifth query, which
        // has no partner, gets no card.
        server.addBuzz("app", "q1", "q2", "q3", "q4", "q5");
        server.addAd(SearchPageExample.SID, "Ad title", "Ad text");
        settings().putString("buzz_app_id", "app").putInt("buzz_count", 5).commit();
        show();

        awaitPageLoaded();
        assertEquals(2, ((ViewGroup) view(R.id.trending_layout)).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.search_buzz_card).getVisibility());
        ViewPager pager = view(R.id.ad_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        // The first pager page's first child holds the ad title.
        assertEquals("Ad title", ((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getText().toString());
        // The loading dialog is expected to be gone once the page has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bothSidesFailingShowsOneFailurePageWhoseReloadAsksBothAgain() throws Exception {
        // The ad side times out on a server with no ads; the trending side gets 403.
        settings().putString("buzz_app_id", "app").putInt("load_timeout_" + SearchPageExample.SID, 3000).commit();
        show();
        // Waits for the first failure page, then sleeps and idles again so that the other side can
        // fail late; exactly one failure page must remain.
        Waits.idleUntil(() -> failurePages() > 0);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failurePages());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, NetworkUtils.isNetworkAvailable is false, so a reload reports
        // onOffline and nothing else.
        shadowOf(cm).setActiveNetworkInfo(null);
        view(R.id.search_reload).performClick();
        assertEquals(List.of("offline"), calls);

        // Restores the network, seeds both sides and lifts the timeout, so the second reload loads
        // the page and hides the failure page's container.
        shadowOf(cm).setActiveNetworkInfo(network);
        server.addBuzz("app", "q1", "q2");
        server.addAd(SearchPageExample.SID, "Ad title", "Ad text");
        settings().putInt("load_timeout_" + SearchPageExample.SID, Integer.MAX_VALUE).commit();
        view(R.id.search_reload).performClick();
        awaitPageLoaded();
        assertEquals(View.GONE, ((View) view(R.id.search_reload).getParent()).getVisibility());
    }

    @Test
    public void withNoAppIdAnAdFailureAloneShowsTheFailurePage() throws Exception {
        // buzz_app_id is left unset, so SearchHelper.getBuzzAppId gives its empty default and the
        // page has no trending side; the ad failure alone decides, and the buzz card stays GONE.
        settings().putString("ad_url", UNREACHABLE).commit();
        show();

        Waits.idleUntil(() -> failurePages() == 1);
        assertEquals(View.GONE, view(R.id.search_buzz_card).getVisibility());
    }

    @Test
    public void withABuzzCountBelowTwoAnAdFailureAloneShowsTheFailurePage() throws Exception {
        // A buzz_count of 1 is too few for one pair of queries, so here too the ad failure alone
        // is expected to bring up the failure page.
        settings().putString("ad_url", UNREACHABLE).putString("buzz_app_id", "app").putInt("buzz_count", 1).commit();
        show();

        Waits.idleUntil(() -> failurePages() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTrendingLinkReachesTheCallbackAndTheDimBackgroundCloses() throws Exception {
        server.addBuzz("app", "cheap flights", "q2");
        settings().putString("buzz_app_id", "app").putInt("ad_count", 0).commit();
        show();
        // Two queries make one card. The test waits only on the trending layout and never checks
        // the ad side.
        Waits.idleUntil(() -> ((ViewGroup) view(R.id.trending_layout)).getChildCount() == 1);
        TextView searchBox = activity.findViewById(R.id.search_edit_text);
        assertTrue(searchBox.hasFocus());

        ((ViewGroup) ((ViewGroup) view(R.id.trending_layout)).getChildAt(0)).getChildAt(0).performClick();
        // Clicking a card's first text sends that query to the callback and also writes it into
        // the host's search box.
        assertEquals(List.of("query cheap flights"), calls);
        assertEquals("cheap flights", searchBox.getText().toString());

        // Clicking the dim background hides it and takes the focus out of the search box.
        view(R.id.black_bg).performClick();
        assertEquals(View.GONE, view(R.id.black_bg).getVisibility());
        assertFalse(searchBox.hasFocus());
    }
}
