/*
 * Binds the activity_ringtone layout, a LinearLayout root holding a single WebView, to a typed
 * object. The inflate methods inflate without attaching, add the root to the given parent only on
 * request, and pass it to bind. bind looks up ringtone_view and either wraps both views or throws.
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

public final class ActivityRingtoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView ringtoneView;

    private ActivityRingtoneBinding(@NonNull LinearLayout rootView,
            @NonNull WebView ringtoneView) {
        this.rootView = rootView;
        this.ringtoneView = ringtoneView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachToRoot false lets the inflater build the root's
        // layout params from it. A true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRingtoneBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup, for the error message.
        String missingName;
        missingId: {
            missingName = "ringtoneView";
            WebView ringtoneView = rootView.findViewById(R.id.ringtone_view);
            if (ringtoneView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new ActivityRingtoneBinding((LinearLayout) rootView, ringtoneView);
        }
        // There is only one lookup, so the message is always Missing required view with ID:
        // ringtoneView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
