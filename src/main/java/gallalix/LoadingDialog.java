package gallalix;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The spinner shown while the search page loads.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setIndeterminate(true);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }
}
