/*
 * Shows a list of ads in a ViewPager, one page per ad with its title above its description. setAds
 * swaps in a new list and tells the pager to rebuild its pages. instantiateItem builds the page
 * for a position and adds it to the container, and destroyItem takes it out again. Because the
 * page itself is returned as the key object, isViewFromObject only has to compare identity.
 */
package gallalix;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per ad, showing its title and description.
 */
public class SearchAdPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private List<AdData> ads = new ArrayList<>();

    public SearchAdPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setAds(List<AdData> ads) {
        this.ads = ads;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AdData ad = ads.get(position);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(ad.title);
        TextView desc = new TextView(activity);
        desc.setText(ad.desc);
        page.addView(title);
        page.addView(desc);
        // The adapter adds the page to the container itself, since the pager does not do it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
