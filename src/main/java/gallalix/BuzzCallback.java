package gallalix;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * Trending results, delivered on the main thread.
 */
public interface BuzzCallback {
    void onBuzzLoaded(ArrayList<TextView> list);

    /**
     * @param status the HTTP status, or -1 when there is none.
     */
    void onBuzzError(int status, String errorMsg);
}
