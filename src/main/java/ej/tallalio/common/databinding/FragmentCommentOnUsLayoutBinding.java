/*
 * Binds the fragment_comment_on_us_layout layout to typed fields. inflate builds the tree, adds it
 * to a parent if asked and calls bind. bind finds four views by ID, casts the root to LinearLayout
 * and stores them all. The first absent view stops binding with a NullPointerException that names
 * it.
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

public final class FragmentCommentOnUsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelButton and confirmButton are TextViews and closeButton is an ImageView; the typed locals
   * in bind enforce these classes through their casts.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView exitDialogText;

  /**
   * Private; only bind constructs instances, and only after all four lookups succeed.
   */
  private FragmentCommentOnUsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView closeButton,
      @NonNull TextView confirmButton, @NonNull TextView exitDialogText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.exitDialogText = exitDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentOnUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the tree has no parent and no layout parameters
    // taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentOnUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment_on_us_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then needs a non-null parent; the view stays
      // attached even if bind later throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentOnUsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; on the first miss that name is reported.
    String missingId;
    // Order decides the message: with close_button and exit_dialog_text both absent, the exception
    // names closeButton.
    missingId: {
      missingId = "cancelButton";
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "closeButton";
      ImageView closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "exitDialogText";
      TextView exitDialogText = rootView.findViewById(R.id.exit_dialog_text);
      if (exitDialogText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCommentOnUsLayoutBinding((LinearLayout) rootView, cancelButton,
          closeButton, confirmButton, exitDialogText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
