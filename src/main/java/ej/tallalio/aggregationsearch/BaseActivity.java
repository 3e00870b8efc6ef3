/*
 * Base class for the app's screens. On creation it starts a DeviceKeyMonitor, whose Home and
 * Recents callbacks raise the static isHomeClick and isRecentClick flags. Every resume clears
 * those flags together with isScreenOffShow. The flags are static, so all screens share them and
 * other code can read them without an instance, while each screen owns its own monitor and
 * unregisters it in onDestroy. The class also offers helpers to hide the soft keyboard and to
 * confirm clearing the search history through a HintDialog.
 */
package ej.tallalio.aggregationsearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ej.tallalio.aggregationsearch.dialog.HintDialog;
import ej.tallalio.aggregationsearch.view.HistorySearchLayout;
import ej.tallalio.easysearch.cn.R;

/**
 * Base of the app's screens. While a screen is alive, Home and Recents presses are recorded
 * (DeviceKeyMonitor), so the unlock splash is not shown over another app.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * True from the moment the unlock splash is started until a screen of the app resumes again.
     */
    public static boolean isScreenOffShow = false;
    /**
     * Static, so a press seen by any screen stays visible to every screen until some screen
     * resumes and clears it.
     */
    public static boolean isHomeClick = false;
    public static boolean isRecentClick = false;

    private DeviceKeyMonitor deviceKeyMonitor;

    public static void setHomeClick(boolean homeClick) {
        isHomeClick = homeClick;
    }

    public static void setRecentClick(boolean recentClick) {
        isRecentClick = recentClick;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy calls unregister on this field, so it relies on onCreate having set it first.
        deviceKeyMonitor = new DeviceKeyMonitor(this, new DeviceKeyMonitor.OnKeyListener() {
            @Override
            public void onHomeClick() {
                setHomeClick(true);
            }

            @Override
            public void onRecentClick() {
                setRecentClick(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in the app: the next unlock may show the splash again.
        isScreenOffShow = false;
        setHomeClick(false);
        setRecentClick(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deviceKeyMonitor.unregister();
    }

    public void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when there is no view to take the window token from or no input service.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks first, then empties the search history shown in the layout.
     */
    public void initDeleteHistoryPopup(final Activity activity, final HistorySearchLayout historySearchLayout) {
        HintDialog hintDialog = new HintDialog();
        hintDialog.setTitle(activity.getString(R.string.history_list));
        hintDialog.setHint(activity.getString(R.string.delete_search_history_hint));
        // The history is emptied only when the confirm button is pressed; HintDialog's cancel just
        // closes.
        hintDialog.setHintListener(() -> historySearchLayout.removeAllItem(activity));
        hintDialog.showDialog(getSupportFragmentManager());
    }
}
