/*
 * Holds typed references to the views of the activity_web layout: a LinearLayout root with a
 * CustomWebView, a ProgressBar and a WebToolView beneath it. Callers can inflate the layout
 * through either inflate overload, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child by id and only then builds the instance, so every
 * public field is set once and is never null on a returned binding.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.aggregationsearch.view.CustomWebView;
import ej.tallalio.aggregationsearch.view.WebToolView;
import ej.tallalio.easysearch.cn.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomWebView searchWeb;

    @NonNull
    public final ProgressBar webLoadingProgress;

    @NonNull
    public final WebToolView webToolView;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull CustomWebView searchWeb,
            @NonNull ProgressBar webLoadingProgress, @NonNull WebToolView webToolView) {
        this.rootView = rootView;
        this.searchWeb = searchWeb;
        this.webLoadingProgress = webLoadingProgress;
        this.webToolView = webToolView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding the root to it. Attaching is done in the next step, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Each lookup records its field name; a missing view breaks out and is reported by that name.
        int id;
        String missingId;
        missingId: {
            id = R.id.search_web;
            missingId = "searchWeb";
            CustomWebView searchWeb = rootView.findViewById(id);
            if (searchWeb == null) {
                break missingId;
            }

            id = R.id.web_loading_progress;
            missingId = "webLoadingProgress";
            ProgressBar webLoadingProgress = rootView.findViewById(id);
            if (webLoadingProgress == null) {
                break missingId;
            }

            id = R.id.web_tool_view;
            missingId = "webToolView";
            WebToolView webToolView = rootView.findViewById(id);
            if (webToolView == null) {
                break missingId;
            }

            // Reached only when all three lookups have succeeded; the cast throws
            // ClassCastException if the bound root is not a LinearLayout.
            return new ActivityWebBinding((LinearLayout) rootView, searchWeb, webLoadingProgress,
                    webToolView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
