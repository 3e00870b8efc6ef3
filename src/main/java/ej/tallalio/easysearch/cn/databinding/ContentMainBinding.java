/*
 * Binds the content_main layout and exposes nineteen child views of its LinearLayout root as
 * public final fields. bind looks up the children by id in a fixed order, stops at the first one
 * it cannot find and throws a NullPointerException naming that field. It calls the private
 * constructor only when all nineteen lookups succeed. Both inflate overloads inflate the layout
 * and hand the root to bind, so every route to an instance passes the same checks.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class ContentMainBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. It is private, unlike the child fields, which
     * callers read directly.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomArea;

    @NonNull
    public final ImageView deleteSearchText;

    @NonNull
    public final LinearLayout homeHistoryGroup;

    @NonNull
    public final RecyclerView homeHistoryView;

    /**
     * Typed as plain View, so a widget of any class with this id satisfies the lookup; no narrower
     * cast is made.
     */
    @NonNull
    public final View homeSearchHistoryBgView;

    @NonNull
    public final ImageView mainCenterImageView;

    /**
     * The three divider fields are also plain View, each bound to its own id. They do not depend
     * on the types of the nativeAdGroup fields.
     */
    @NonNull
    public final View nativeAdDividerView;

    @NonNull
    public final View nativeAdDividerView1;

    @NonNull
    public final View nativeAdDividerView2;

    @NonNull
    public final LinearLayout nativeAdGroup;

    @NonNull
    public final LinearLayout nativeAdGroup1;

    @NonNull
    public final LinearLayout nativeAdGroup2;

    /**
     * Looked up by id like any other field. It is not the object getRoot returns unless the root
     * itself carries the root_layout id, because findViewById also checks the view it is called
     * on.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final LinearLayout searchTitleLayout;

    @NonNull
    public final LinearLayout selectSearch;

    @NonNull
    public final LinearLayout selectSearchMode;

    @NonNull
    public final ImageView selectSearchModeImage;

    @NonNull
    public final TextView selectSearchModeText;

    /**
     * Takes the views in the same order bind finds them and does no checks of its own. It stays
     * private so that it is reached only after bind has found every argument.
     */
    private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomArea,
            @NonNull ImageView deleteSearchText, @NonNull LinearLayout homeHistoryGroup,
            @NonNull RecyclerView homeHistoryView, @NonNull View homeSearchHistoryBgView,
            @NonNull ImageView mainCenterImageView, @NonNull View nativeAdDividerView,
            @NonNull View nativeAdDividerView1, @NonNull View nativeAdDividerView2,
            @NonNull LinearLayout nativeAdGroup, @NonNull LinearLayout nativeAdGroup1,
            @NonNull LinearLayout nativeAdGroup2, @NonNull LinearLayout rootLayout,
            @NonNull EditText searchText, @NonNull LinearLayout searchTitleLayout,
            @NonNull LinearLayout selectSearch, @NonNull LinearLayout selectSearchMode,
            @NonNull ImageView selectSearchModeImage, @NonNull TextView selectSearchModeText) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.deleteSearchText = deleteSearchText;
        this.homeHistoryGroup = homeHistoryGroup;
        this.homeHistoryView = homeHistoryView;
        this.homeSearchHistoryBgView = homeSearchHistoryBgView;
        this.mainCenterImageView = mainCenterImageView;
        this.nativeAdDividerView = nativeAdDividerView;
        this.nativeAdDividerView1 = nativeAdDividerView1;
        this.nativeAdDividerView2 = nativeAdDividerView2;
        this.nativeAdGroup = nativeAdGroup;
        this.nativeAdGroup1 = nativeAdGroup1;
        this.nativeAdGroup2 = nativeAdGroup2;
        this.rootLayout = rootLayout;
        this.searchText = searchText;
        this.searchTitleLayout = searchTitleLayout;
        this.selectSearch = selectSearch;
        this.selectSearchMode = selectSearchMode;
        this.selectSearchModeImage = selectSearchModeImage;
        this.selectSearchModeText = selectSearchModeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params here. A true attachToParent then adds the root to
        // parent, which must therefore be non-null.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // Each lookup records its field name; a missing view breaks out and is reported by that name.
        int id;
        String missingId;
        missingId: {
            // Lookups run in declaration order and stop at the first null. If both bottom_area and
            // search_text were missing, the message would name bottomArea.
            id = R.id.bottom_area;
            missingId = "bottomArea";
            // findViewById is generic, so assigning its result to a LinearLayout casts the found
            // view. A view of another class with this id throws ClassCastException here rather
            // than the missing-view error.
            LinearLayout bottomArea = rootView.findViewById(id);
            if (bottomArea == null) {
                break missingId;
            }

            id = R.id.delete_search_text;
            missingId = "deleteSearchText";
            ImageView deleteSearchText = rootView.findViewById(id);
            if (deleteSearchText == null) {
                break missingId;
            }

            id = R.id.home_history_group;
            missingId = "homeHistoryGroup";
            LinearLayout homeHistoryGroup = rootView.findViewById(id);
            if (homeHistoryGroup == null) {
                break missingId;
            }

            id = R.id.home_history_view;
            missingId = "homeHistoryView";
            RecyclerView homeHistoryView = rootView.findViewById(id);
            if (homeHistoryView == null) {
                break missingId;
            }

            id = R.id.home_search_history_bg_view;
            missingId = "homeSearchHistoryBgView";
            // Assigned to View, so no class check happens for this lookup; only its absence can
            // fail it.
            View homeSearchHistoryBgView = rootView.findViewById(id);
            if (homeSearchHistoryBgView == null) {
                break missingId;
            }

            id = R.id.main_center_image_view;
            missingId = "mainCenterImageView";
            ImageView mainCenterImageView = rootView.findViewById(id);
            if (mainCenterImageView == null) {
                break missingId;
            }

            id = R.id.native_ad_divider_view;
            missingId = "nativeAdDividerView";
            View nativeAdDividerView = rootView.findViewById(id);
            if (nativeAdDividerView == null) {
                break missingId;
            }

            // The numbered suffixes are distinct ids and each view must exist on its own. A layout
            // holding only native_ad_divider_view fails here and names nativeAdDividerView1.
            id = R.id.native_ad_divider_view_1;
            missingId = "nativeAdDividerView1";
            View nativeAdDividerView1 = rootView.findViewById(id);
            if (nativeAdDividerView1 == null) {
                break missingId;
            }

            id = R.id.native_ad_divider_view_2;
            missingId = "nativeAdDividerView2";
            View nativeAdDividerView2 = rootView.findViewById(id);
            if (nativeAdDividerView2 == null) {
                break missingId;
            }

            id = R.id.native_ad_group;
            missingId = "nativeAdGroup";
            LinearLayout nativeAdGroup = rootView.findViewById(id);
            if (nativeAdGroup == null) {
                break missingId;
            }

            id = R.id.native_ad_group1;
            missingId = "nativeAdGroup1";
            LinearLayout nativeAdGroup1 = rootView.findViewById(id);
            if (nativeAdGroup1 == null) {
                break missingId;
            }

            id = R.id.native_ad_group2;
            missingId = "nativeAdGroup2";
            LinearLayout nativeAdGroup2 = rootView.findViewById(id);
            if (nativeAdGroup2 == null) {
                break missingId;
            }

            // If the root itself had this id, findViewById would return rootView, and both
            // references would point to the same object.
            id = R.id.root_layout;
            missingId = "rootLayout";
            LinearLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.search_text;
            missingId = "searchText";
            EditText searchText = rootView.findViewById(id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.search_title_layout;
            missingId = "searchTitleLayout";
            LinearLayout searchTitleLayout = rootView.findViewById(id);
            if (searchTitleLayout == null) {
                break missingId;
            }

            id = R.id.select_search;
            missingId = "selectSearch";
            LinearLayout selectSearch = rootView.findViewById(id);
            if (selectSearch == null) {
                break missingId;
            }

            id = R.id.select_search_mode;
            missingId = "selectSearchMode";
            LinearLayout selectSearchMode = rootView.findViewById(id);
            if (selectSearchMode == null) {
                break missingId;
            }

            id = R.id.select_search_mode_image;
            missingId = "selectSearchModeImage";
            ImageView selectSearchModeImage = rootView.findViewById(id);
            if (selectSearchModeImage == null) {
                break missingId;
            }

            id = R.id.select_search_mode_text;
            missingId = "selectSearchModeText";
            TextView selectSearchModeText = rootView.findViewById(id);
            if (selectSearchModeText == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The cast to LinearLayout applies to
            // rootView itself, not to rootLayout.
            return new ContentMainBinding((LinearLayout) rootView, bottomArea, deleteSearchText,
                    homeHistoryGroup, homeHistoryView, homeSearchHistoryBgView, mainCenterImageView, nativeAdDividerView, nativeAdDividerView1,
                    nativeAdDividerView2, nativeAdGroup, nativeAdGroup1, nativeAdGroup2, rootLayout,
                    searchText, searchTitleLayout, selectSearch, selectSearchMode, selectSearchModeImage,
                    selectSearchModeText);
        }
        // missingId holds the name assigned just before the failed lookup. When only the EditText
        // is absent, the message reads "Missing required view with ID: searchText".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
