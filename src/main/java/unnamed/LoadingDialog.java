package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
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

    public LoadingDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        activity = (Activity) context;
        this.layoutId = layoutId;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View result = contentView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        AlertDialog result = DialogHelper.createAlertDialog(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean stopped = this.stopped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
        return stopped;
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (dialog != null && dialog.isShowing()) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        if (dialog != null) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if (layoutId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(contentView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        contentView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            Logger.logMessage(TAG, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
    }

    public void showDialog() {
        long startTime = System.currentTimeMillis();
        if (stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1748398568253L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (dialog == null) {
            dialog = createDialog();
        }

        if (!isDialogShowing()) {
            dialog.show();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1748398568253L) {
            System.out.println(elapsed + "");
        }
    }
}
