/*
 * Binds the activity_user_treaty layout, a LinearLayout root containing a back ImageView and a
 * WebView, to public final fields. The inflate methods inflate without attaching, add the root to
 * a parent only on request, and call bind. bind finds both views in order and throws for the first
 * one missing.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.common.R;

public final class ActivityUserTreatyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final WebView webView;

    /**
     * Reached only from bind, after both lookups returned views.
     */
    private ActivityUserTreatyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.backView = backView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserTreatyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserTreatyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ej.tallalio.easysearch.cn.R.layout.activity_user_treaty, parent, false);
        // Needs a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserTreatyBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup, for the error message.
        String missingName;
        missingId: {
            missingName = "backView";
            // back_view is read through the imported ej.tallalio.common.R, while web_view comes
            // from the app's R.
            ImageView backView = rootView.findViewById(R.id.back_view);
            if (backView == null) {
                break missingId;
            }

            missingName = "webView";
            WebView webView = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound root is not a LinearLayout.
            return new ActivityUserTreatyBinding((LinearLayout) rootView, backView, webView);
        }
        // If back_view is missing, the message names backView and web_view is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
