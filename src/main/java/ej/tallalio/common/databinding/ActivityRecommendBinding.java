/*
 * A view binding for the activity_recommend layout. inflate never lets the inflater attach the
 * view; when asked, it adds the root to the parent itself and then hands over to bind. bind looks
 * up both required views by id and wraps them together with the root. Every instance comes through
 * bind, so its checks always run.
 */
package ej.tallalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.common.R;

/**
 * Holds the close button and the product list of the activity_recommend layout, whose top-level
 * view is a LinearLayout.
 */
public final class ActivityRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and bind needs that root.
        View root = inflater.inflate(R.layout.activity_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommendBinding bind(@NonNull View rootView) {
        String missingName;
        // The labelled block lets each lookup break out to one shared throw, with missingName
        // holding the view looked for last.
        missingId: {
            missingName = "closeButton";
            ImageView closeButton = rootView.findViewById(R.id.close_button);
            if (closeButton == null) {
                break missingId;
            }

            missingName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast holds only while the layout's top-level view is a LinearLayout.
            return new ActivityRecommendBinding((LinearLayout) rootView, closeButton, recyclerView);
        }
        // Example: a layout without recycler_view ends here, with a message that names
        // recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
