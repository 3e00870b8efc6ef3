/*
 * Binds the views of the activity_main layout, whose root is a DrawerLayout, into one object with
 * a final field per view. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated view to bind. Both inflate paths end in bind, which looks
 * up twenty-one views by id in a fixed order and calls the private constructor only when every
 * lookup succeeds. The fields are set once and never reassigned, so a binding stays tied to the
 * view tree it was built from.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

/**
 * Holds the layout's top-level view plus twenty-one child views, exposed as public final fields
 * that callers read directly.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The view that was passed to bind, kept private and exposed only through getRoot, which
     * returns it typed as DrawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ImageView ad9696IconView;

    @NonNull
    public final FrameLayout ad9696View;

    @NonNull
    public final LinearLayout bannerGroup;

    @NonNull
    public final LinearLayout bottomButtonGroup;

    @NonNull
    public final LinearLayout bottomGroup;

    @NonNull
    public final ImageView englishOriginalIconView;

    @NonNull
    public final FrameLayout englishOriginalView;

    @NonNull
    public final ImageView englishSpeechIconView;

    @NonNull
    public final FrameLayout englishSpeechView;

    @NonNull
    public final ImageView homeIconView;

    @NonNull
    public final FrameLayout homeView;

    @NonNull
    public final ImageView moreProductIconView;

    @NonNull
    public final FrameLayout moreProductView;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final FrameLayout nextView;

    @NonNull
    public final ImageView previousIcon;

    @NonNull
    public final FrameLayout previousView;

    @NonNull
    public final FrameLayout refreshView;

    @NonNull
    public final LinearLayout rightAdView;

    /**
     * Public view found under the root id, kept apart from the private rootView field.
     * findViewById also tests the view it is called on, so both fields can hold the same
     * DrawerLayout when the top-level view carries that id.
     */
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final FrameLayout settingsView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView ad9696IconView,
            @NonNull FrameLayout ad9696View, @NonNull LinearLayout bannerGroup,
            @NonNull LinearLayout bottomButtonGroup, @NonNull LinearLayout bottomGroup,
            @NonNull ImageView englishOriginalIconView, @NonNull FrameLayout englishOriginalView,
            @NonNull ImageView englishSpeechIconView, @NonNull FrameLayout englishSpeechView,
            @NonNull ImageView homeIconView, @NonNull FrameLayout homeView,
            @NonNull ImageView moreProductIconView, @NonNull FrameLayout moreProductView,
            @NonNull ImageView nextIcon, @NonNull FrameLayout nextView,
            @NonNull ImageView previousIcon, @NonNull FrameLayout previousView,
            @NonNull FrameLayout refreshView, @NonNull LinearLayout rightAdView,
            @NonNull DrawerLayout root, @NonNull FrameLayout settingsView) {
        this.rootView = rootView;
        this.ad9696IconView = ad9696IconView;
        this.ad9696View = ad9696View;
        this.bannerGroup = bannerGroup;
        this.bottomButtonGroup = bottomButtonGroup;
        this.bottomGroup = bottomGroup;
        this.englishOriginalIconView = englishOriginalIconView;
        this.englishOriginalView = englishOriginalView;
        this.englishSpeechIconView = englishSpeechIconView;
        this.englishSpeechView = englishSpeechView;
        this.homeIconView = homeIconView;
        this.homeView = homeView;
        this.moreProductIconView = moreProductIconView;
        this.moreProductView = moreProductView;
        this.nextIcon = nextIcon;
        this.nextView = nextView;
        this.previousIcon = previousIcon;
        this.previousView = previousView;
        this.refreshView = refreshView;
        this.rightAdView = rightAdView;
        this.root = root;
        this.settingsView = settingsView;
    }

    /**
     * Covariant return of ViewBinding.getRoot, so callers get the DrawerLayout without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root, so layout attributes
     * on the root element take effect only once a caller adds it to a container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a non-null parent but attachToRoot false lets the inflater create the
        // root's layout params from that parent without adding it. A true attachToParent needs a
        // non-null parent, otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, so a layout that lacks a required id fails here, after the root
        // may already have been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup, for the error message.
        String missingName;
        // Labeled block: each failed lookup breaks out to the throw after the block, so the first
        // missing view in this order is the one reported and later ids are never checked.
        missingId: {
            missingName = "ad9696IconView";
            // Each findViewById result is cast to the declared variable type, so a view of another
            // class under the id throws ClassCastException rather than breaking to the throw.
            ImageView ad9696IconView = rootView.findViewById(R.id.ad_9696_icon_view);
            if (ad9696IconView == null) {
                break missingId;
            }

            missingName = "ad9696View";
            FrameLayout ad9696View = rootView.findViewById(R.id.ad_9696_view);
            if (ad9696View == null) {
                break missingId;
            }

            missingName = "bannerGroup";
            LinearLayout bannerGroup = rootView.findViewById(R.id.banner_group);
            if (bannerGroup == null) {
                break missingId;
            }

            missingName = "bottomButtonGroup";
            LinearLayout bottomButtonGroup = rootView.findViewById(R.id.bottom_button_group);
            if (bottomButtonGroup == null) {
                break missingId;
            }

            missingName = "bottomGroup";
            LinearLayout bottomGroup = rootView.findViewById(R.id.bottom_group);
            if (bottomGroup == null) {
                break missingId;
            }

            missingName = "englishOriginalIconView";
            ImageView englishOriginalIconView = rootView.findViewById(R.id.english_original_icon_view);
            if (englishOriginalIconView == null) {
                break missingId;
            }

            missingName = "englishOriginalView";
            FrameLayout englishOriginalView = rootView.findViewById(R.id.english_original_view);
            if (englishOriginalView == null) {
                break missingId;
            }

            missingName = "englishSpeechIconView";
            ImageView englishSpeechIconView = rootView.findViewById(R.id.english_speech_icon_view);
            if (englishSpeechIconView == null) {
                break missingId;
            }

            missingName = "englishSpeechView";
            FrameLayout englishSpeechView = rootView.findViewById(R.id.english_speech_view);
            if (englishSpeechView == null) {
                break missingId;
            }

            missingName = "homeIconView";
            ImageView homeIconView = rootView.findViewById(R.id.home_icon_view);
            if (homeIconView == null) {
                break missingId;
            }

            missingName = "homeView";
            FrameLayout homeView = rootView.findViewById(R.id.home_view);
            if (homeView == null) {
                break missingId;
            }

            missingName = "moreProductIconView";
            ImageView moreProductIconView = rootView.findViewById(R.id.more_product_icon_view);
            if (moreProductIconView == null) {
                break missingId;
            }

            missingName = "moreProductView";
            FrameLayout moreProductView = rootView.findViewById(R.id.more_product_view);
            if (moreProductView == null) {
                break missingId;
            }

            missingName = "nextIcon";
            ImageView nextIcon = rootView.findViewById(R.id.next_icon);
            if (nextIcon == null) {
                break missingId;
            }

            missingName = "nextView";
            FrameLayout nextView = rootView.findViewById(R.id.next_view);
            if (nextView == null) {
                break missingId;
            }

            missingName = "previousIcon";
            ImageView previousIcon = rootView.findViewById(R.id.previous_icon);
            if (previousIcon == null) {
                break missingId;
            }

            missingName = "previousView";
            FrameLayout previousView = rootView.findViewById(R.id.previous_view);
            if (previousView == null) {
                break missingId;
            }

            missingName = "refreshView";
            FrameLayout refreshView = rootView.findViewById(R.id.refresh_view);
            if (refreshView == null) {
                break missingId;
            }

            missingName = "rightAdView";
            LinearLayout rightAdView = rootView.findViewById(R.id.right_ad_view);
            if (rightAdView == null) {
                break missingId;
            }

            missingName = "root";
            // This is the only lookup whose id constant comes from an R class in another package,
            // referenced by full name rather than through the import.
            DrawerLayout root = rootView.findViewById(com.kwad.sdk.R.id.root);
            if (root == null) {
                break missingId;
            }

            missingName = "settingsView";
            FrameLayout settingsView = rootView.findViewById(R.id.settings_view);
            if (settingsView == null) {
                break missingId;
            }

            // The cast needs rootView itself to be a DrawerLayout; any other root type throws
            // ClassCastException even when every child was found.
            return new ActivityMainBinding((DrawerLayout) rootView, ad9696IconView, ad9696View,
                    bannerGroup, bottomButtonGroup, bottomGroup, englishOriginalIconView,
                    englishOriginalView, englishSpeechIconView, englishSpeechView, homeIconView,
                    homeView, moreProductIconView, moreProductView, nextIcon, nextView, previousIcon,
                    previousView, refreshView, rightAdView, root, settingsView);
        }
        // Reached only through a break. For example, if bottom_group is absent the message reads
        // Missing required view with ID: bottomGroup, naming the Java field rather than the XML
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
