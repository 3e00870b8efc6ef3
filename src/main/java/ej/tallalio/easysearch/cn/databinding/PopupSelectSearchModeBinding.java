/*
 * Binds the popup_select_search_mode layout, a root LinearLayout that holds another LinearLayout
 * with ID select_root_layout. inflate builds the tree and passes it to bind. bind returns the
 * binding, or throws a NullPointerException naming selectRootLayout when that child is absent.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class PopupSelectSearchModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not the same view as getRoot returns: this one is found by ID inside the root.
   */
  @NonNull
  public final LinearLayout selectRootLayout;

  private PopupSelectSearchModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectRootLayout) {
    this.rootView = rootView;
    this.selectRootLayout = selectRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectSearchModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectSearchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_select_search_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectSearchModeBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // findViewById also checks rootView itself, so if the root carried this ID, the root would
      // be returned here.
      id = R.id.select_root_layout;
      missingName = "selectRootLayout";
      LinearLayout selectRootLayout = rootView.findViewById(id);
      if (selectRootLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupSelectSearchModeBinding((LinearLayout) rootView, selectRootLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
