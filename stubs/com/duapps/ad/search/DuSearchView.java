/*
 * Stand-in for the ad library's search bar: a LinearLayout holding the search box, an EditText
 * with the id search_edit_text.
 */
package com.duapps.ad.search;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dianxinos.common.toolbox.R;

public class DuSearchView extends LinearLayout {
    private final EditText editText;

    public DuSearchView(Context context) {
        super(context);
        // The bar itself can hold the focus, so b() can take it out of the box.
        setFocusableInTouchMode(true);
        editText = new EditText(context);
        editText.setId(R.id.search_edit_text);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Takes the focus out of the search box. */
    public void b() {
        requestFocus();
    }

    /** Puts the focus in the search box. */
    public void c() {
        editText.requestFocus();
    }
}
