/*
 * Shows a search page's lower half: a block of link cards and a pager of native ads, both loaded
 * when the view is created. Ads come first from the native ad object's cache and otherwise from a
 * network load, while links come from a BuzzLoader request whose callback builds the cards. The
 * two loads share the adFailed, buzzFailed and loadFailed flags, and only when both sources have
 * failed is the failed layout posted on the main-thread handler; its reload button resets the
 * flags and restarts both loads. A loading dialog covers the page until ads are shown, links are
 * shown or the page is marked failed.
 */
package gallalix;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dianxinos.common.toolbox.R;
import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.search.DuSearchView;
import com.duapps.ad.search.view.SearchViewFixedViewPager;

import java.util.ArrayList;
import java.util.List;

public class SearchAdFragment extends Fragment {

    final static String TAG = SearchAdFragment.class.getSimpleName();
    LinearLayout buzzCardLayout;
    private LoadingDialog loadingDialog;
    Activity activity;
    SearchCallback callback;
    DuNativeAd nativeAd;
    /**
     * Ads to show, read from AdTimeouts in onCreate; 0 or less skips ads entirely and marks them
     * failed.
     */
    int adCount;
    /**
     * Number of links requested, made even and capped at 8 in onCreateView because each card takes
     * two.
     */
    int buzzCount;
    /**
     * Ads gathered from the cache or the load callback; the list outlives the view, so a recreated
     * view shows these again without a new request.
     */
    List<AdData> adList = new ArrayList<>();
    /**
     * Set by showAds and the ad callbacks; while true, loadSearchBuzz does not open the loading
     * dialog.
     */
    boolean adLoaded;
    private int adMargin;
    /**
     * Start of the current link request, used to report its latency on success or error.
     */
    long buzzStartTime = 0;
    /**
     * buzzFailed and adFailed each mark one source as failed; the failed layout appears only when
     * both are true.
     */
    boolean buzzFailed;
    boolean adFailed;
    View blackBg;
    /**
     * Main-looper handler, so showFailedRunnable runs on the UI thread whichever thread reports
     * the error.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    LinearLayout trendingLayout;
    private BuzzLoader buzzLoader;
    private String buzzAppId;
    private int sid;
    private String sourceTag;
    /**
     * Set once the failed layout is shown and cleared by reload; it stops a second failure report
     * from adding another failed layout. Volatile so a write on one thread is seen on others.
     */
    volatile boolean loadFailed;
    private TextView buzzHeadView;
    private RelativeLayout adLayout;
    private RelativeLayout failedLayout;
    private TextView reloadButton;
    private SearchViewFixedViewPager adPager;
    private SearchAdPagerAdapter adapter;
    /**
     * Start of the current ad request, for latency reporting.
     */
    long adRequestTime;
    /**
     * Turns loaded link views into cards, two per card. Example: six views give cards 1 to 3 built
     * from views 0 and 1, 2 and 3, 4 and 5; an odd last view gets no card.
     */
    private BuzzCallback buzzListener = new BuzzCallback() {
        @Override
        public void onBuzzLoaded(ArrayList<TextView> list) {
            buzzFailed = false;
            // Clears earlier cards so a reload does not stack a second set.
            if (trendingLayout != null && trendingLayout.getChildCount() > 0) {
                trendingLayout.removeAllViews();
            }

            StatsReporter.getInstance(activity.getApplicationContext()).reportLoad("searchBuzz", "200", SystemClock.elapsedRealtime() - buzzStartTime);
            for (int i = 1; i < list.size(); i += 2) {
                TextView left = list.get(i - 1);
                TextView right = list.get(i);
                bindUrlClick(left);
                bindUrlClick(right);
                BuzzCardView buzzCardView = new BuzzCardView(activity.getApplicationContext(), left, right, buzzCount, (i + 1) / 2);
                trendingLayout.addView(buzzCardView);
            }



            dismissLoading();
            StatsReporter.getInstance(activity.getApplicationContext()).reportBuzzShown();
            buzzCardLayout.setVisibility(View.VISIBLE);
            // Reveals the card block by scaling it vertically from 0 to full height over 700 ms.
            ScaleAnimation animation = new ScaleAnimation(1f, 1f, 0f, 1f);
            animation.setDuration(700);
            buzzCardLayout.startAnimation(animation);
        }

        @Override
        public void onBuzzError(int status, String errorMsg) {
            DebugLog.d(TAG, "errocode : " + status);
            StatsReporter.getInstance(activity.getApplicationContext()).reportLoad("searchBuzz", errorMsg, SystemClock.elapsedRealtime() - buzzStartTime);
            buzzFailed = true;


            // Only the second source to fail shows the failed layout; pending posts are dropped
            // first so it is posted once.
            if (adFailed && !loadFailed) {
                handler.removeCallbacksAndMessages(null);
                handler.post(showFailedRunnable);
            }
        }
    };
    /**
     * Posted to the handler rather than called directly so the failed layout is built on the main
     * thread.
     */
    Runnable showFailedRunnable = new Runnable() {
        @Override
        public void run() {
            showLoadFailed();
        }
    };

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.d(TAG, "onCreate");

        sourceTag = getArguments().getString("sourceTagKey");
        sid = getArguments().getInt("sidKey");
        DebugLog.d(TAG, "sid : " + sid);
        nativeAd = new DuNativeAd(activity.getApplicationContext(), sid, 1);


        adapter = new SearchAdPagerAdapter(activity);


        adCount = AdTimeouts.getAdCount(activity.getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.d(TAG, "onCreateView");
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.search_ad_fragment_layout, container, false);
        adLayout = (RelativeLayout) viewGroup.findViewById(R.id.ad_layout);

        if (callback != null || NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            buzzAppId = SearchHelper.getBuzzAppId(activity.getApplicationContext());
            if (!TextUtils.isEmpty(buzzAppId)) {
                trendingLayout = (LinearLayout) viewGroup.findViewById(R.id.trending_layout);
                buzzHeadView = (TextView) viewGroup.findViewById(R.id.search_buzz_head);
                buzzCardLayout = (LinearLayout) viewGroup.findViewById(R.id.search_buzz_card);
                buzzCount = AdTimeouts.getBuzzCount(activity.getApplicationContext());
                // A card holds two links, so the count is capped at 8 and made even. Example: 7
                // becomes 6, and 9 becomes 8. A count of 0 or 1 loads no buzz and counts as failed.
                if (buzzCount > 1) {
                    if (buzzCount > 8) {
                        buzzCount = 8;
                    }
                    if (buzzCount % 2 == 1) {
                        buzzCount--;
                    }

                    buzzLoader = new BuzzLoader();
                    loadSearchBuzz(buzzCount);
                } else {
                    buzzFailed = true;
                }
            } else {
                buzzFailed = true;
                DebugLog.d(TAG, "No SearchBuzz AppId ");
            }
            // With ads enabled, up to the configured count of cached ads are taken, stopping at
            // the first null; any hit is shown at once with no network request.
            if (adCount > 0) {
                adPager = (SearchViewFixedViewPager) viewGroup.findViewById(R.id.ad_view_pager);
                adMargin = activity.getResources().getDimensionPixelSize(R.dimen.yahoo_ad_card_margin);
                // A non-empty list means the view is being recreated, so the kept ads are shown
                // again.
                if (adList.size() <= 0) {
                    int cacheCount = AdTimeouts.getAdCount(activity.getApplicationContext());
                    for (int i = 0; i < cacheCount; i++) {
                        AdData ad = nativeAd.getCacheAd();
                        if (ad == null) {
                            break;
                        } else {
                            adList.add(ad);
                        }
                    }
                    if (adList.size() > 0) {
                        showAds();
                    } else {
                        // This listener serves only the network path; each successful load appends
                        // one ad and rebinds the pager.
                        nativeAd.setMobulaAdListener(new DuAdListener() {
                            @Override
                            public void onError(DuNativeAd duNativeAd, AdError adError) {
                                StatsReporter.getInstance(activity.getApplicationContext()).reportLoad("nativeAd", "" + adError.getErrorCode(), SystemClock.elapsedRealtime() - adRequestTime);
                                adLoaded = false;
                                adFailed = true;
                                DebugLog.d(TAG, "Ad onError : " + adError.getErrorCode());

                                // Mirrors the link error path: whichever source fails second posts
                                // the failed layout.
                                if (buzzFailed && !loadFailed) {
                                    handler.removeCallbacksAndMessages(null);
                                    handler.post(showFailedRunnable);
                                }
                            }

                            @Override
                            public void onClick(DuNativeAd duNativeAd) {
                            }

                            @Override
                            public void onAdLoaded(DuNativeAd duNativeAd) {
                                StatsReporter.getInstance(activity.getApplicationContext()).reportLoad("nativeAd", "200", SystemClock.elapsedRealtime() - adRequestTime);

                                adLoaded = true;
                                adFailed = false;
                                DebugLog.d(TAG, "onAdLoaded");
                                adList.add(duNativeAd.getDuAdData());
                                showAds();
                            }
                        });
                        // No load starts while the failed layout is up; its reload button starts
                        // one instead.
                        if (!loadFailed) {
                            //show loading
                            showLoading(R.string.search_loading_message);
                            nativeAd.load();
                            adRequestTime = SystemClock.elapsedRealtime();
                            StatsReporter.getInstance(activity.getApplicationContext()).reportAdRequest();
                        }
                    }
                } else {
                    showAds();
                }
            } else {
                adFailed = true;
            }
            // Tapping the dim background hides it and calls into the search bar found in the host
            // activity, which must hold a view with that id or the call fails.
            blackBg = viewGroup.findViewById(R.id.black_bg);
            blackBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.d(TAG, "mAdBg onClick");
                    blackBg.setVisibility(View.GONE);
                    DuSearchView duSearchView = (DuSearchView) activity.findViewById(R.id.du_search_bar);
                    duSearchView.b();
                }
            });
            DuSearchView duSearchView = (DuSearchView) activity.findViewById(R.id.du_search_bar);
            duSearchView.c();
        } else {
            viewGroup = null;
        }
        return viewGroup;
    }

    /**
     * Requests buzzCount link views for buzzAppId with square icons sized from resources; the
     * result arrives in buzzListener. Without a loader the link side is only marked failed.
     */
    private void loadSearchBuzz(int buzzCount) {
        if (buzzLoader == null) {
            buzzFailed = true;
            if (!TextUtils.isEmpty(buzzAppId)) {
                DebugLog.d(TAG, "No SearchBuzz AppId ");
            }
        } else {
            if (!adLoaded) showLoading(R.string.search_loading_message);
            // Hides any failed layout from an earlier attempt, so a reload clears it.
            if (failedLayout != null) failedLayout.setVisibility(View.GONE);
            StatsReporter.getInstance(activity.getApplicationContext()).reportBuzzRequest();
            buzzStartTime = SystemClock.elapsedRealtime();
            BuzzRequestBuilder builder = new BuzzRequestBuilder(buzzAppId, "default");
            builder.setCount(buzzCount);
            int iconSize = getResources().getDimensionPixelOffset(R.dimen.yahoo_search_buzz_icon_size);
            builder.setIconSize(iconSize, iconSize);
            builder.setSid(Integer.toString(sid));
            buzzLoader.load(activity.getApplicationContext(), buzzListener, builder.build());
        }
    }

    /**
     * Creates the dialog once and reuses it; cancelling it finishes the whole activity.
     */
    protected void showLoading(int msgResId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.finish();
                }
            });
        }

        loadingDialog.setMessage(msgResId);
        loadingDialog.show();
    }

    protected void dismissLoading() {
        // Any exception thrown by dismiss is ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * On click, does nothing without a callback or a URL span; otherwise turns the first span's
     * URL into a query through SearchHelper, passes it to the callback and copies the link's
     * visible text into the search box.
     */
    private void bindUrlClick(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    URLSpan[] urls = ((TextView) v).getUrls();
                    if (urls == null || urls.length < 1) return;
                    StatsReporter.getInstance(activity.getApplicationContext()).reportLinkClick();
                    String url = urls[0].getURL();
                    String query = SearchHelper.getSearchQuery(activity.getApplicationContext(), url);

                    callback.onQuerySelected(query);

                    EditText editText = (EditText) activity.findViewById(R.id.search_edit_text);
                    editText.setText(textView.getText().toString());
                }

            }
        });
    }


    /**
     * Marks the page failed, closes the dialog and adds a new failed layout to adLayout on every
     * call. Reload clears all flags and restarts both loads when online, marking ads failed again
     * if adCount is 0 so a link failure alone can bring the layout back; offline it only reports
     * through onOffline.
     */
    final void showLoadFailed() {
        loadFailed = true;
        dismissLoading();
        StatsReporter.getInstance(activity.getApplicationContext()).reportLoadFailed();
        failedLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.search_loading_failed_layout, null);
        reloadButton = (TextView) failedLayout.findViewById(R.id.search_reload);
        adLayout.addView(failedLayout);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsReporter.getInstance(activity.getApplicationContext()).reportReload();
                if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    adLoaded = false;
                    buzzFailed = false;
                    adFailed = false;
                    loadFailed = false;
                    if (adCount > 0) {
                        nativeAd.load();
                        adRequestTime = SystemClock.elapsedRealtime();
                    } else {
                        adFailed = true;
                    }
                    loadSearchBuzz(buzzCount);
                } else if (callback != null) {
                    callback.onOffline();
                }
            }
        });
    }

    /**
     * Binds adList to the pager; a single ad gets the margin on both sides, more ads only on the
     * left. It also counts as ads loaded and closes the dialog.
     */
    final void showAds() {
        adLoaded = true;
        dismissLoading();
        adapter.setAds(adList);
        if (adList.size() == 1) {
            adPager.setPadding(adMargin, 0, adMargin, 0);
        } else {
            adPager.setPadding(adMargin, 0, 0, 0);
        }
        adPager.setAdapter(adapter);

        adPager.a(0, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nativeAd.destroy();
        handler.removeCallbacks(showFailedRunnable);
    }
}
