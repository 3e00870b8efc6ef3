/*
 * Binds the activity_recomment layout, a FrameLayout root with a back ImageView, a RecyclerView, a
 * refresh ImageView and a wait ImageView, into public final fields. Either inflate method inflates
 * without attaching, adds the root to a parent only on request, and hands it to bind. bind
 * resolves the four ids in order and builds the object only when none is missing; otherwise it
 * throws naming the first missing field.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.common.R;

/**
 * Instances come only from bind, so every field is non-null for the life of the binding.
 */
public final class ActivityRecommentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView refreshView;

    @NonNull
    public final ImageView waitView;

    private ActivityRecommentBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
            @NonNull RecyclerView recyclerView, @NonNull ImageView refreshView,
            @NonNull ImageView waitView) {
        this.rootView = rootView;
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.waitView = waitView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater drops layout params declared on the root element.
     */
    @NonNull
    public static ActivityRecommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ej.tallalio.easysearch.cn.R.layout.activity_recomment, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommentBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup, for the error message.
        String missingName;
        missingId: {
            missingName = "backView";
            // back_view comes from the imported ej.tallalio.common.R, and the other ids come from
            // the app's R.
            ImageView backView = rootView.findViewById(R.id.back_view);
            if (backView == null) {
                break missingId;
            }

            missingName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingName = "refreshView";
            ImageView refreshView = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.refresh_view);
            if (refreshView == null) {
                break missingId;
            }

            missingName = "waitView";
            ImageView waitView = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.wait_view);
            if (waitView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout, even though every child
            // was found.
            return new ActivityRecommentBinding((FrameLayout) rootView, backView, recyclerView,
                    refreshView, waitView);
        }
        // For example, a layout lacking wait_view gives Missing required view with ID: waitView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
