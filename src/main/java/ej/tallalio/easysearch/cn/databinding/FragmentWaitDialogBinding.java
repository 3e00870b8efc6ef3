/*
 * Binds the fragment_wait_dialog layout, whose root LinearLayout must contain an ImageView with ID
 * wait_view. inflate builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming waitView when that view is absent.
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

import ej.tallalio.easysearch.cn.R;

public final class FragmentWaitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView waitView;

  private FragmentWaitDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView waitView) {
    this.rootView = rootView;
    this.waitView = waitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, missingName can only be "waitView" when the throw is reached.
   */
  @NonNull
  public static FragmentWaitDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.wait_view;
      missingName = "waitView";
      ImageView waitView = rootView.findViewById(id);
      if (waitView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWaitDialogBinding((LinearLayout) rootView, waitView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
