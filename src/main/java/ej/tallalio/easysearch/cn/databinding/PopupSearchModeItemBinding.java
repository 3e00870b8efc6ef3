/*
 * Binds one popup_search_mode_item layout: an ImageView and a TextView under a root LinearLayout.
 * Each inflate call makes a new, independent tree and binding, so it can be called again and again
 * to build several items. bind resolves select_image, then select_title, and throws a
 * NullPointerException naming the first one missing.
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

public final class PopupSearchModeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView selectTitle;

  private PopupSearchModeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectImage, @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attachment. With attachToParent true, addView appends
    // the new item after the parent's existing children.
    View root = inflater.inflate(R.layout.popup_search_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchModeItemBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // If select_image is absent, the block exits at once and select_title is never looked up.
    missingId: {
      id = R.id.select_image;
      missingName = "selectImage";
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_title;
      missingName = "selectTitle";
      TextView selectTitle = rootView.findViewById(id);
      if (selectTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupSearchModeItemBinding((LinearLayout) rootView, selectImage, selectTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
