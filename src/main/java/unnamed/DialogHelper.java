/*
 * Builds but does not show the dialog. The caller shows it and must dismiss it in code, since
 * neither the back key nor an outside tap closes it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;

public class DialogHelper {
    /** A plain loading dialog: an indeterminate progress bar that the user cannot cancel. */
    public static AlertDialog createAlertDialog(Activity activity) {
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        return new AlertDialog.Builder(activity).setView(progressBar).setCancelable(false).create();
    }
}
