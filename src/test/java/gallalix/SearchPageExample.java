/*
 * Shows how a host app puts the search page on screen, and runs it once as a JUnit test against a
 * StubServer. showSearchPage builds the host layout, a search bar above a container, and adds a
 * SearchAdFragment to the container. run() seeds the server and the settings, shows the page and
 * waits for the trending cards and an ad adapter. It prints each card and ad page, then clicks the
 * first trending query. SearchAdFragmentTest reuses showSearchPage and SID.
 */
package gallalix;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianxinos.common.toolbox.R;
import com.duapps.ad.search.DuSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The search page as a host app shows it, against the stub server.
 * Run with: mvn -q test -Dtest=SearchPageExample
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPageExample {
    /**
     * The ad slot id. It goes into the fragment's sidKey argument, the server's ad entries and the
     * load_timeout_<SID> setting, so all three must use the same value.
     */
    static final int SID = 7;

    /** The host's part: a search bar above a container that holds the search page. */
    static SearchAdFragment showSearchPage(FragmentActivity activity, SearchCallback callback) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        DuSearchView searchBar = new DuSearchView(activity);
        // The fixed id lets the bar be found by du_search_bar; its box, search_edit_text, is the
        // one the tests read through the activity.
        searchBar.setId(R.id.du_search_bar);
        content.addView(searchBar);
        FrameLayout container = new FrameLayout(activity);
        // generateViewId gives the container a unique id, which the transaction below needs in
        // order to place the fragment.
        container.setId(View.generateViewId());
        content.addView(container);
        // The content view is set before the transaction, so the container id can be found among
        // the activity's views when the fragment is added.
        activity.setContentView(content);

        Bundle args = new Bundle();
        args.putInt("sidKey", SID);
        args.putString("sourceTagKey", "example");
        SearchAdFragment fragment = new SearchAdFragment();
        fragment.setArguments(args);
        fragment.setCallback(callback);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        // Runs the commit now rather than later on the looper, so the fragment's view exists when
        // callers call getView() right after this returns.
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer();
        server.addBuzz("example-app", "weather today", "football scores", "cheap flights", "pasta recipes");
        server.addAd(SID, "Cloud Backup", "Keep your photos safe");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // buzz_count 4 matches the four queries seeded above, which should give two trending
        // cards.
        activity.getSharedPreferences("toolbox_config", Context.MODE_PRIVATE).edit()
                .putString("ad_url", server.url("/ad"))
                .putString("buzz_url", server.url("/buzz"))
                .putString("buzz_app_id", "example-app")
                .putInt("buzz_count", 4)
                .putInt("load_timeout_" + SID, Integer.MAX_VALUE)
                .commit();

        // A one-element array, so the anonymous callback can store the chosen query while the
        // local itself stays final.
        final String[] selected = new String[1];
        SearchAdFragment fragment = showSearchPage(activity, new SearchCallback() {
            @Override
            public void onQuerySelected(String query) {
                selected[0] = query;
            }

            @Override
            public void onOffline() {
                System.out.println("offline");
            }
        });
        ViewGroup trending = fragment.getView().findViewById(R.id.trending_layout);
        ViewPager pager = fragment.getView().findViewById(R.id.ad_view_pager);
        // The wait ends once there is at least one card and the pager has an adapter; the
        // adapter's ad count is not checked here.
        Waits.idleUntil(() -> trending.getChildCount() > 0 && pager.getAdapter() != null);

        for (int i = 0; i < trending.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) trending.getChildAt(i);
            // Each card's first two children are TextViews holding its two queries; a click on the
            // first sends that query to the callback.
            System.out.println("trending card " + (i + 1) + ": " + ((TextView) card.getChildAt(0)).getText()
                    + " | " + ((TextView) card.getChildAt(1)).getText());
        }
        // getChildCount counts the page views the pager has created, which can be fewer than the
        // adapter's count.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            System.out.println("ad: " + ((TextView) page.getChildAt(0)).getText()
                    + " - " + ((TextView) page.getChildAt(1)).getText());
        }

        ((ViewGroup) trending.getChildAt(0)).getChildAt(0).performClick();
        TextView searchBox = activity.findViewById(R.id.search_edit_text);
        // After the click the search box should show the same query that reached the callback.
        System.out.println("query selected: " + selected[0] + " (search box: " + searchBox.getText() + ")");
        server.stop();
    }
}
