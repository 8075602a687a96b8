/*
 * Stand-in for the ad library's fixed-height view pager: a support-v4 ViewPager.
 */
package com.duapps.ad.search.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SearchViewFixedViewPager extends ViewPager {
    public SearchViewFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }
}
