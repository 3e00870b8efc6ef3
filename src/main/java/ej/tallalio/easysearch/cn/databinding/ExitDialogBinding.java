/*
 * Binds the exit_dialog layout: a LinearLayout root holding two LinearLayouts and four TextViews.
 * Construction goes through bind, which finds the six children by id in declaration order and
 * throws a NullPointerException naming the first one that is absent. The inflate overloads inflate
 * the layout and pass the root to bind. Once built, the instance only hands out the stored
 * references, so a change to the layout's ids or view classes shows up when bind runs.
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

public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final TextView exitDialogCancel;

    @NonNull
    public final TextView exitDialogOk;

    @NonNull
    public final LinearLayout exitDialogOkGroup;

    @NonNull
    public final TextView exitDialogText;

    @NonNull
    public final TextView exitDialogTitle;

    /**
     * Stores the six children alongside the root. It is private, so only bind can create
     * instances, and no field is ever left null.
     */
    private ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer,
            @NonNull TextView exitDialogCancel, @NonNull TextView exitDialogOk,
            @NonNull LinearLayout exitDialogOkGroup, @NonNull TextView exitDialogText,
            @NonNull TextView exitDialogTitle) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.exitDialogCancel = exitDialogCancel;
        this.exitDialogOk = exitDialogOk;
        this.exitDialogOkGroup = exitDialogOkGroup;
        this.exitDialogText = exitDialogText;
        this.exitDialogTitle = exitDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps only the layout params the inflater can make without a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. A true attachToParent adds the root to
        // parent afterwards and needs parent to be non-null.
        View root = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its field name; a missing view breaks out and is reported by that name.
        int id;
        String missingId;
        missingId: {
            id = R.id.ad_container;
            missingId = "adContainer";
            // Assigning the generic findViewById result to a LinearLayout casts it. A view of
            // another class under ad_container throws ClassCastException instead of the
            // missing-view error.
            LinearLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.exit_dialog_cancel;
            missingId = "exitDialogCancel";
            TextView exitDialogCancel = rootView.findViewById(id);
            if (exitDialogCancel == null) {
                break missingId;
            }

            id = R.id.exit_dialog_ok;
            missingId = "exitDialogOk";
            TextView exitDialogOk = rootView.findViewById(id);
            if (exitDialogOk == null) {
                break missingId;
            }

            // This group has its own id, separate from exit_dialog_ok, and both must be present.
            // If the TextView exists but the group does not, the message names exitDialogOkGroup.
            id = R.id.exit_dialog_ok_group;
            missingId = "exitDialogOkGroup";
            LinearLayout exitDialogOkGroup = rootView.findViewById(id);
            if (exitDialogOkGroup == null) {
                break missingId;
            }

            id = R.id.exit_dialog_text;
            missingId = "exitDialogText";
            TextView exitDialogText = rootView.findViewById(id);
            if (exitDialogText == null) {
                break missingId;
            }

            id = R.id.exit_dialog_title;
            missingId = "exitDialogTitle";
            TextView exitDialogTitle = rootView.findViewById(id);
            if (exitDialogTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root itself must be a LinearLayout
            // for this cast to pass.
            return new ExitDialogBinding((LinearLayout) rootView, adContainer, exitDialogCancel,
                    exitDialogOk, exitDialogOkGroup, exitDialogText, exitDialogTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
