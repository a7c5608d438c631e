/*
 * Walks a LoadingDialog through its life. Once shown, it inflates the given layout as its content
 * view, and its helper dialog can be shown and dismissed. After dismiss it reports stopped and no
 * longer shows the helper dialog, even when asked.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void showsItsLayoutAndTheHelperDialogUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // simple_list_item_1 is a lone TextView with id text1, so the content view and the
        // findViewById result must be the same view.
        LoadingDialog loadingDialog = new LoadingDialog(activity, android.R.layout.simple_list_item_1);
        loadingDialog.show();
        assertTrue(loadingDialog.getContentView() instanceof TextView);
        assertSame(loadingDialog.getContentView(), loadingDialog.findViewById(android.R.id.text1));

        loadingDialog.showDialog();
        assertTrue(loadingDialog.isDialogShowing());
        loadingDialog.dismissDialog();
        assertFalse(loadingDialog.isDialogShowing());

        loadingDialog.dismiss();
        assertTrue(loadingDialog.isStopped());
        loadingDialog.showDialog();
        assertFalse(loadingDialog.isDialogShowing());
    }
}
