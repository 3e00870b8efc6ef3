/*
 * Binds the advert_item_layout layout, whose LinearLayout root holds an ImageView and a TextView.
 * bind looks up the two children in order, icon first, and builds the binding only if both are
 * found, so the public fields are never null on a returned instance. The inflate overloads inflate
 * the layout and route the root through bind.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class AdvertItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    private AdvertItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
            @NonNull TextView appName) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvertItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvertItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent supplies layout params without attaching. A true attachToParent
        // then requires a non-null parent, which receives the root through addView.
        View root = inflater.inflate(R.layout.advert_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvertItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its field name; a missing view breaks out and is reported by that name.
        int id;
        String missingId;
        missingId: {
            // Order decides which name is reported: if both views were missing, the message names
            // appIcon, because the search stops at the first failure.
            id = R.id.app_icon;
            missingId = "appIcon";
            ImageView appIcon = rootView.findViewById(id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.app_name;
            missingId = "appName";
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            // The cast requires the bound root itself to be a LinearLayout; any other class throws
            // ClassCastException.
            return new AdvertItemLayoutBinding((LinearLayout) rootView, appIcon, appName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
