/*
 * Binds the alk_news layout: a LinearLayout root and one WebView found by id. Instances are built
 * only by bind, either directly on an inflated root or through the inflate overloads. bind throws
 * a NullPointerException naming webview when that view is absent from the tree.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class AlkNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView webview;

    private AlkNewsBinding(@NonNull LinearLayout rootView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlkNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root belongs to no
        // container until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlkNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alk_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlkNewsBinding bind(@NonNull View rootView) {
        // Each lookup records its field name; a missing view breaks out and is reported by that name.
        int id;
        String missingId;
        missingId: {
            id = R.id.webview;
            missingId = "webview";
            // findViewById searches the root and all of its descendants, so the WebView may sit at
            // any depth below the root.
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            return new AlkNewsBinding((LinearLayout) rootView, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
