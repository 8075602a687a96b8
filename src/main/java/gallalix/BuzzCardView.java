/*
 * Lays two trending link views side by side in one row, each taking half the row.
 */
package gallalix;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A trending card: two links side by side.
 */
public class BuzzCardView extends LinearLayout {

    public BuzzCardView(Context context, TextView left, TextView right, int buzzCount, int index) {
        super(context);
        setOrientation(HORIZONTAL);
        // A width of 0 with weight 1 on both children splits the row's width equally between them.
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
