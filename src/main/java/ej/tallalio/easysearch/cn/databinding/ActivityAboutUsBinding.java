/*
 * Binds the about-us screen layout to final, typed references to seventeen child views plus its
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required view
 * by id. It either returns a fully populated binding or throws a NullPointerException naming the
 * first view it could not find.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsAppImage;

  @NonNull
  public final ImageView aboutUsImageView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final ImageView appUpdateTipsView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView beianButton;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final TextView deviceIdView;

  @NonNull
  public final LinearLayout goQqView;

  @NonNull
  public final LinearLayout onlineOurView;

  @NonNull
  public final LinearLayout ourWebView;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final FrameLayout saveUsButton;

  @NonNull
  public final LinearLayout updateAppGroup;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final TextView userIdView;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutUsAppImage,
      @NonNull ImageView aboutUsImageView, @NonNull TextView appNameText,
      @NonNull ImageView appUpdateTipsView, @NonNull ImageView backView,
      @NonNull TextView beianButton, @NonNull LinearLayout contactUs,
      @NonNull TextView deviceIdView, @NonNull LinearLayout goQqView,
      @NonNull LinearLayout onlineOurView, @NonNull LinearLayout ourWebView,
      @NonNull LinearLayout privacyPolicy, @NonNull FrameLayout saveUsButton,
      @NonNull LinearLayout updateAppGroup, @NonNull LinearLayout userAgreement,
      @NonNull TextView userIdView, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.aboutUsAppImage = aboutUsAppImage;
    this.aboutUsImageView = aboutUsImageView;
    this.appNameText = appNameText;
    this.appUpdateTipsView = appUpdateTipsView;
    this.backView = backView;
    this.beianButton = beianButton;
    this.contactUs = contactUs;
    this.deviceIdView = deviceIdView;
    this.goQqView = goQqView;
    this.onlineOurView = onlineOurView;
    this.ourWebView = ourWebView;
    this.privacyPolicy = privacyPolicy;
    this.saveUsButton = saveUsButton;
    this.updateAppGroup = updateAppGroup;
    this.userAgreement = userAgreement;
    this.userIdView = userIdView;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's own
    // layout params from the XML are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching. Passing parent still lets the inflater build
    // layout params from it, and root stays the layout's own top view. If the inflater attached,
    // it would return parent, and bind would search and cast the wrong view. When attachToParent
    // is true, parent must be non-null because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks out of this block, skipping the remaining
    // lookups and the constructor. Only the first absent view is reported, in field order. For
    // example, if backView and versionName are both missing, the message names backView.
    missingId: {
      id = R.id.aboutUsAppImage;
      // findViewById searches rootView itself and its descendants and returns the first match. If
      // a layout repeats an id, only that first view is bound.
      ImageView aboutUsAppImage = rootView.findViewById(id);
      if (aboutUsAppImage == null) {
        missingId = "aboutUsAppImage";
        break missingId;
      }

      id = R.id.aboutUsImageView;
      ImageView aboutUsImageView = rootView.findViewById(id);
      if (aboutUsImageView == null) {
        missingId = "aboutUsImageView";
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        // The message uses the field name, not the resource name. A layout lacking
        // R.id.app_name_text fails with "appNameText".
        missingId = "appNameText";
        break missingId;
      }

      id = R.id.appUpdateTipsView;
      ImageView appUpdateTipsView = rootView.findViewById(id);
      if (appUpdateTipsView == null) {
        missingId = "appUpdateTipsView";
        break missingId;
      }

      // This id comes from the ej.tallalio.common resources rather than this module's R. The layout
      // must therefore contain a view carrying that shared id.
      id = ej.tallalio.common.R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        missingId = "backView";
        break missingId;
      }

      id = R.id.beianButton;
      TextView beianButton = rootView.findViewById(id);
      if (beianButton == null) {
        missingId = "beianButton";
        break missingId;
      }

      id = R.id.contactUs;
      LinearLayout contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        missingId = "contactUs";
        break missingId;
      }

      id = R.id.deviceIdView;
      TextView deviceIdView = rootView.findViewById(id);
      if (deviceIdView == null) {
        missingId = "deviceIdView";
        break missingId;
      }

      id = R.id.goQqView;
      LinearLayout goQqView = rootView.findViewById(id);
      if (goQqView == null) {
        missingId = "goQqView";
        break missingId;
      }

      id = R.id.onlineOurView;
      LinearLayout onlineOurView = rootView.findViewById(id);
      if (onlineOurView == null) {
        missingId = "onlineOurView";
        break missingId;
      }

      id = R.id.ourWebView;
      LinearLayout ourWebView = rootView.findViewById(id);
      if (ourWebView == null) {
        missingId = "ourWebView";
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        missingId = "privacyPolicy";
        break missingId;
      }

      id = R.id.saveUsButton;
      FrameLayout saveUsButton = rootView.findViewById(id);
      if (saveUsButton == null) {
        missingId = "saveUsButton";
        break missingId;
      }

      id = R.id.updateAppGroup;
      LinearLayout updateAppGroup = rootView.findViewById(id);
      if (updateAppGroup == null) {
        missingId = "updateAppGroup";
        break missingId;
      }

      id = R.id.userAgreement;
      LinearLayout userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        missingId = "userAgreement";
        break missingId;
      }

      id = R.id.userIdView;
      TextView userIdView = rootView.findViewById(id);
      if (userIdView == null) {
        missingId = "userIdView";
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        missingId = "versionName";
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type throws ClassCastException
      // here, after all the lookups have passed.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsAppImage,
              aboutUsImageView, appNameText, appUpdateTipsView, backView, beianButton, contactUs,
              deviceIdView, goQqView, onlineOurView, ourWebView, privacyPolicy, saveUsButton,
              updateAppGroup, userAgreement, userIdView, versionName);
    }
    // Reached only through a break, so missingId is always assigned by this point. The numeric id
    // of the failed lookup is not included in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
