/*
 * A Dialog that can inflate a layout as its own content and also manages a second dialog built by
 * DialogHelper. onStart and onStop keep a stopped flag, and showDialog reads that flag so the
 * second dialog is not created or shown while this one is stopped. Exceptions from show and
 * dismiss of this dialog are logged instead of thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class LoadingDialog extends Dialog {
    private final static String TAG = StringDecoder.decode("");
    public View contentView;
    public Dialog dialog;
    public Activity activity;
    private boolean stopped;
    private int layoutId;

    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    /**
     * The context is cast to Activity, so a non-Activity context fails here with
     * ClassCastException. The activity is later handed to DialogHelper.
     */
    public LoadingDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        activity = (Activity) context;
        this.layoutId = layoutId;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public Dialog createDialog() {
        return DialogHelper.createAlertDialog(activity);
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isDialogShowing() {
        boolean result = false;
        if (dialog != null && dialog.isShowing()) {
            result = true;
        }
        return result;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layoutId of 0, as the one-argument constructor passes, skips inflation and leaves
        // contentView null until setContentView is called.
        if (layoutId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(contentView);
        }
    }

    @Override
    public void onStart() {
        stopped = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    /**
     * Keeps contentView pointing at whatever view was last set, including the one inflated in
     * onCreate.
     */
    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        contentView = view;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            Logger.logMessage(TAG, e.getMessage());
        }
    }

    /**
     * The second dialog is built lazily on the first call and reused afterwards. Calling again
     * while it is showing does nothing.
     */
    public void showDialog() {
        if (stopped) {
            return;
        }

        if (dialog == null) {
            dialog = createDialog();
        }

        if (!isDialogShowing()) {
            dialog.show();
        }
    }
}
