/*
 * Exposes the four TextViews of the popup_hint layout under its root LinearLayout. inflate
 * produces the tree and may add it to a parent. bind locates delete_text, hint_popup_title,
 * left_button and right_button in that order. It builds the binding only if every one is present;
 * otherwise it throws a NullPointerException with the first missing field name.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class PopupHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView hintPopupTitle;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  private PopupHintBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView hintPopupTitle, @NonNull TextView leftButton,
      @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.hintPopupTitle = hintPopupTitle;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated with no parent, so the caller gets a detached tree and decides where to add it.
   */
  @NonNull
  public static PopupHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater. When attachment is asked for, addView does it, so bind
    // still gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.popup_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHintBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Example: a layout lacking both left_button and right_button stops at left_button and reports
    // "leftButton".
    missingId: {
      id = R.id.delete_text;
      missingName = "deleteText";
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.hint_popup_title;
      missingName = "hintPopupTitle";
      TextView hintPopupTitle = rootView.findViewById(id);
      if (hintPopupTitle == null) {
        break missingId;
      }

      id = R.id.left_button;
      missingName = "leftButton";
      TextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      missingName = "rightButton";
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupHintBinding((LinearLayout) rootView, deleteText, hintPopupTitle, leftButton,
          rightButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
