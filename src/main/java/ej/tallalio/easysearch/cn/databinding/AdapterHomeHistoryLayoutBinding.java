/*
 * Binds the adapter_home_history_layout layout, a LinearLayout root holding one TextView. inflate
 * builds the view tree and passes its root to bind, which looks up the TextView by id and throws a
 * NullPointerException naming the field if it is absent. Otherwise both references are stored in a
 * new instance that is returned to the caller.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class AdapterHomeHistoryLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView historyItemView;

    private AdapterHomeHistoryLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView historyItemView) {
        this.rootView = rootView;
        this.historyItemView = historyItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. When attachToParent is true the root is
        // added to parent here, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.adapter_home_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeHistoryLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its field name; a missing view breaks out and is reported by that name.
        int id;
        String missingId;
        missingId: {
            id = R.id.history_item_view;
            missingId = "historyItemView";
            TextView historyItemView = rootView.findViewById(id);
            if (historyItemView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type throws ClassCastException
            // rather than the missing-view error.
            return new AdapterHomeHistoryLayoutBinding((LinearLayout) rootView, historyItemView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
