/*
 * Binds the activity_privacy layout, a LinearLayout root holding a back ImageView, a title
 * TextView and a WebView, into public final fields. Both inflate methods end in bind, which finds
 * the three views in order and throws on the first one that is absent.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.common.R;

public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final WebView webView;

    /**
     * Called only from bind, once all three lookups have returned views.
     */
    private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
            @NonNull TextView titleView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backView = backView;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The imported R belongs to ej.tallalio.common, so the layout and most ids here are
        // qualified with the app's package.
        View root = inflater.inflate(ej.tallalio.easysearch.cn.R.layout.activity_privacy, parent, false);
        // A true attachToParent requires a non-null parent. The inflate call above never attaches,
        // so this addView is the only place the root joins the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup, for the error message.
        String missingName;
        missingId: {
            missingName = "backView";
            // back_view is read through the imported ej.tallalio.common.R. Changing that import
            // changes which id constant this lookup uses.
            ImageView backView = rootView.findViewById(R.id.back_view);
            if (backView == null) {
                break missingId;
            }

            missingName = "titleView";
            TextView titleView = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            missingName = "webView";
            WebView webView = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new ActivityPrivacyBinding((LinearLayout) rootView, backView, titleView, webView);
        }
        // Reached only by a break; a layout without web_view gives Missing required view with ID:
        // webView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
