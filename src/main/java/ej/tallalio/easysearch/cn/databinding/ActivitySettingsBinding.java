/*
 * Binds the activity_settings layout, a LinearLayout root with ten child views (eight
 * LinearLayouts and two ImageViews), into public final fields. Callers get an instance from
 * inflate, which inflates without attaching, adds the root to a parent only on request and calls
 * bind, or by calling bind on a view already inflated. bind resolves the ten ids in a fixed order
 * and calls the private constructor only when all are present; otherwise it throws naming the
 * first missing field.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.common.R;

/**
 * Immutable after construction: each field is final and set once from the views that bind found.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The view bind was called with; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aboutMeView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final LinearLayout bannerGroup;

    @NonNull
    public final LinearLayout deviceInfoView;

    @NonNull
    public final LinearLayout favourableCommentView;

    @NonNull
    public final ImageView mirrorIcon;

    @NonNull
    public final LinearLayout moreProductView;

    @NonNull
    public final LinearLayout sdkInfoView;

    @NonNull
    public final LinearLayout shareOtherView;

    @NonNull
    public final LinearLayout wechatSubscribeView;

    /**
     * Private so that bind is the only way to build one. The parameter order must match the
     * argument list in bind, since eight parameters share the LinearLayout type and a swap would
     * still compile.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aboutMeView, @NonNull ImageView backView,
            @NonNull LinearLayout bannerGroup, @NonNull LinearLayout deviceInfoView,
            @NonNull LinearLayout favourableCommentView, @NonNull ImageView mirrorIcon,
            @NonNull LinearLayout moreProductView, @NonNull LinearLayout sdkInfoView,
            @NonNull LinearLayout shareOtherView, @NonNull LinearLayout wechatSubscribeView) {
        this.rootView = rootView;
        this.aboutMeView = aboutMeView;
        this.backView = backView;
        this.bannerGroup = bannerGroup;
        this.deviceInfoView = deviceInfoView;
        this.favourableCommentView = favourableCommentView;
        this.mirrorIcon = mirrorIcon;
        this.moreProductView = moreProductView;
        this.sdkInfoView = sdkInfoView;
        this.shareOtherView = shareOtherView;
        this.wechatSubscribeView = wechatSubscribeView;
    }

    /**
     * Covariant return of ViewBinding.getRoot, so callers get the LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores layout params on the root element, and the root is left
     * unattached.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The imported R belongs to ej.tallalio.common, so the layout constant is qualified with
        // the app's package.
        View root = inflater.inflate(ej.tallalio.easysearch.cn.R.layout.activity_settings, parent, false);
        // A true attachToParent requires a non-null parent. The root is added here, before bind,
        // so a missing id throws after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup, for the error message.
        String missingName;
        // Lookup order decides which name a failure reports. For instance, a layout missing both
        // device_info_view and sdk_info_view reports deviceInfoView, since the break skips the
        // rest.
        missingId: {
            missingName = "aboutMeView";
            // Each result is cast to the variable's declared type, so a view of another class
            // under the id throws ClassCastException instead of breaking out.
            LinearLayout aboutMeView = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.about_me_view);
            if (aboutMeView == null) {
                break missingId;
            }

            missingName = "backView";
            // Only back_view is read through the imported ej.tallalio.common.R. All other ids come
            // from the app's R.
            ImageView backView = rootView.findViewById(R.id.back_view);
            if (backView == null) {
                break missingId;
            }

            missingName = "bannerGroup";
            LinearLayout bannerGroup = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.banner_group);
            if (bannerGroup == null) {
                break missingId;
            }

            missingName = "deviceInfoView";
            LinearLayout deviceInfoView = rootView.findViewById(
                    ej.tallalio.easysearch.cn.R.id.device_info_view);
            if (deviceInfoView == null) {
                break missingId;
            }

            missingName = "favourableCommentView";
            LinearLayout favourableCommentView = rootView.findViewById(
                    ej.tallalio.easysearch.cn.R.id.favourable_comment_view);
            if (favourableCommentView == null) {
                break missingId;
            }

            missingName = "mirrorIcon";
            ImageView mirrorIcon = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.mirror_icon);
            if (mirrorIcon == null) {
                break missingId;
            }

            missingName = "moreProductView";
            LinearLayout moreProductView = rootView.findViewById(
                    ej.tallalio.easysearch.cn.R.id.more_product_view);
            if (moreProductView == null) {
                break missingId;
            }

            missingName = "sdkInfoView";
            LinearLayout sdkInfoView = rootView.findViewById(ej.tallalio.easysearch.cn.R.id.sdk_info_view);
            if (sdkInfoView == null) {
                break missingId;
            }

            missingName = "shareOtherView";
            LinearLayout shareOtherView = rootView.findViewById(
                    ej.tallalio.easysearch.cn.R.id.share_other_view);
            if (shareOtherView == null) {
                break missingId;
            }

            missingName = "wechatSubscribeView";
            LinearLayout wechatSubscribeView = rootView.findViewById(
                    ej.tallalio.easysearch.cn.R.id.wechat_subscribe_view);
            if (wechatSubscribeView == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivitySettingsBinding((LinearLayout) rootView, aboutMeView, backView,
                    bannerGroup, deviceInfoView, favourableCommentView, mirrorIcon, moreProductView,
                    sdkInfoView, shareOtherView, wechatSubscribeView);
        }
        // The message holds the field name, such as Missing required view with ID:
        // wechatSubscribeView for a missing wechat_subscribe_view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
