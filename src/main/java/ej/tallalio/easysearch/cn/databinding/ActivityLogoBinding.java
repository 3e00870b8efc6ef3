/*
 * Binds the logo screen layout to final, typed references to five children and its LinearLayout
 * root. The children are an ads container, an app icon, an app name text, a bottom logo area and a
 * custom skip button. Both inflate overloads finish in bind. bind looks up each child by id and
 * throws a NullPointerException naming the first one absent.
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

public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final LinearLayout bottomLogoArea;

  @NonNull
  public final ImageView customSkipButton;

  private ActivityLogoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsContainer,
      @NonNull ImageView appIconView, @NonNull TextView appNameView,
      @NonNull LinearLayout bottomLogoArea, @NonNull ImageView customSkipButton) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.appIconView = appIconView;
    this.appNameView = appNameView;
    this.bottomLogoArea = bottomLogoArea;
    this.customSkipButton = customSkipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that root stays the layout's own top view. It attaches afterward
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup records the field name and breaks out of this block, so later lookups and
    // the constructor are skipped. For example, a missing custom_skip_button yields
    // "customSkipButton".
    missingId: {
      id = R.id.ads_container;
      LinearLayout adsContainer = rootView.findViewById(id);
      if (adsContainer == null) {
        missingId = "adsContainer";
        break missingId;
      }

      id = R.id.app_icon_view;
      ImageView appIconView = rootView.findViewById(id);
      if (appIconView == null) {
        missingId = "appIconView";
        break missingId;
      }

      id = R.id.app_name_view;
      TextView appNameView = rootView.findViewById(id);
      if (appNameView == null) {
        missingId = "appNameView";
        break missingId;
      }

      id = R.id.bottom_logo_area;
      LinearLayout bottomLogoArea = rootView.findViewById(id);
      if (bottomLogoArea == null) {
        missingId = "bottomLogoArea";
        break missingId;
      }

      id = R.id.custom_skip_button;
      ImageView customSkipButton = rootView.findViewById(id);
      if (customSkipButton == null) {
        missingId = "customSkipButton";
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all five children were found.
      return new ActivityLogoBinding((LinearLayout) rootView, adsContainer, appIconView,
              appNameView, bottomLogoArea, customSkipButton);
    }
    // Only reachable through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
