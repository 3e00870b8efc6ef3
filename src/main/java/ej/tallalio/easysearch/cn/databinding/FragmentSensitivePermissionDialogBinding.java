/*
 * Binds the three child views of the fragment_sensitive_permission_dialog layout: a TextView and
 * two ImageViews. inflate creates the view tree and forwards its root to bind. bind fetches each
 * child by ID in declaration order and either builds the binding with the root as a LinearLayout
 * or throws a NullPointerException naming the first child it could not find.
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

public final class FragmentSensitivePermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView locationStateView;

  @NonNull
  public final ImageView storageStateView;

  /**
   * Called only from bind, once all three lookups have returned non-null views.
   */
  private FragmentSensitivePermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView locationStateView,
      @NonNull ImageView storageStateView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.locationStateView = locationStateView;
    this.storageStateView = storageStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching is done by addView, so the
    // returned root is the inflated view itself, not the parent as inflate with true would return.
    View root = inflater.inflate(R.layout.fragment_sensitive_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A null lookup leaves the block early. For example, if storage_state_view is absent but the
    // other two exist, missingName ends as "storageStateView" and the throw below reports it.
    missingId: {
      id = R.id.confirm_button;
      missingName = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.location_state_view;
      missingName = "locationStateView";
      ImageView locationStateView = rootView.findViewById(id);
      if (locationStateView == null) {
        break missingId;
      }

      id = R.id.storage_state_view;
      missingName = "storageStateView";
      ImageView storageStateView = rootView.findViewById(id);
      if (storageStateView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentSensitivePermissionDialogBinding((LinearLayout) rootView, confirmButton,
          locationStateView, storageStateView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
