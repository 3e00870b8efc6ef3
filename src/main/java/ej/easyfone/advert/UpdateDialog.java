/*
 * Shows a fixed-size, non-dismissable download dialog with the advertised app's icon and name and
 * a percentage progress bar. createDialog must run before the dialog is shown, because it stores
 * the app info in a static field that onCreate reads to fill the views. setProgress then updates
 * the bar and text once onCreate has found them.
 */
package ej.easyfone.advert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class UpdateDialog extends Dialog{

    private static UpdateDialog customProgressDialog = null;
    /**
     * Static and overwritten by each createDialog, so a dialog always shows the most recently
     * passed app.
     */
    private static AdvertManager.PackageInfo mInfo;

    private Context context = null;
    private ImageView mIcon;
    private TextView mAppName;
    private ProgressBar mProgress;
    private TextView mTextView;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static UpdateDialog createDialog(Context context, AdvertManager.PackageInfo info) {
        mInfo = info;
        customProgressDialog = new UpdateDialog(context ,R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.advert_download_dialog);
        customProgressDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = customProgressDialog.getWindow().getAttributes();
        //此处可以设置dialog显示的位置
        lp.gravity = Gravity.CENTER;
        // Width is 75% of the screen and height half that width, e.g. a 1080-pixel-wide screen
        // gives 810 by 405.
        lp.width = (int) (Tools.getScreenWidth(context) * 0.75);
        lp.height = (int) (lp.width * 0.5);
        customProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consuming every key, including Back, together with ignoring outside touches
                // means only code can close the dialog.
                return true;
            }
        });
        customProgressDialog.getWindow().setAttributes(lp);

        return customProgressDialog;
    }
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTextView = (TextView) findViewById(R.id.percent);
        mIcon = (ImageView) findViewById(R.id.icon);
        mAppName = (TextView) findViewById(R.id.app_name);

        mIcon.setImageResource(mInfo.drawable);
        mAppName.setText(mInfo.name);
        mTextView.setText("正在下载，已完成0%");
    }

    public void setProgress(int progress) {
        mProgress.setProgress(progress);
        // Text and bar must get the same value, e.g. 40 sets the bar to 40 and the text ends in
        // "40%".
        mTextView.setText("正在下载，已完成" + String.valueOf(progress) + "%");

    }
}
