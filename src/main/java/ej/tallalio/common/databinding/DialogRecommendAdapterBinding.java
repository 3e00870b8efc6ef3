/*
 * Binds the dialog_recommend_adapter layout to typed fields. inflate builds the tree, attaches it
 * if asked and passes it to bind. bind requires five views by ID and stores them together with the
 * LinearLayout root. The root is kept in rootView_ because the field rootView holds the child with
 * ID root_view.
 */
package ej.tallalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.common.R;

public final class DialogRecommendAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView installButton;

  /**
   * Child found by R.id.root_view. findViewById also checks the view it is called on, so this can
   * be the same object as rootView_ when the root itself carries that ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipsView;

  private DialogRecommendAdapterBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView appNameView, @NonNull ImageView iconView, @NonNull TextView installButton,
      @NonNull LinearLayout rootView, @NonNull TextView tipsView) {
    this.rootView_ = rootView_;
    this.appNameView = appNameView;
    this.iconView = iconView;
    this.installButton = installButton;
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root held in rootView_, not the rootView field.
    return rootView_;
  }

  @NonNull
  public static DialogRecommendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommend_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; on the first miss that name is reported.
    String missingId;
    missingId: {
      missingId = "appNameView";
      TextView appNameView = rootView.findViewById(R.id.app_name_view);
      if (appNameView == null) {
        break missingId;
      }

      missingId = "iconView";
      ImageView iconView = rootView.findViewById(R.id.icon_view);
      if (iconView == null) {
        break missingId;
      }

      missingId = "installButton";
      TextView installButton = rootView.findViewById(R.id.install_button);
      if (installButton == null) {
        break missingId;
      }

      missingId = "rootView";
      // Named rootView1 because the parameter already uses rootView; it becomes the rootView
      // field, while the parameter becomes rootView_.
      LinearLayout rootView1 = rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "tipsView";
      TextView tipsView = rootView.findViewById(R.id.tips_view);
      if (tipsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all five
      // views were found.
      return new DialogRecommendAdapterBinding((LinearLayout) rootView, appNameView, iconView,
          installButton, rootView1, tipsView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
