/*
 * Binds the view_image_with_text tree: a LinearLayout root with an ImageView found by
 * item_image_icon and a TextView found by item_text_name. inflate creates the tree and passes it
 * to bind. bind also works on an existing tree as long as both IDs are present, and it throws on
 * the first one absent.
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

public final class ViewImageWithTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImageIcon;

  @NonNull
  public final TextView itemTextName;

  /**
   * Called only from bind, after both lookups have returned non-null.
   */
  private ViewImageWithTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImageIcon, @NonNull TextView itemTextName) {
    this.rootView = rootView;
    this.itemImageIcon = itemImageIcon;
    this.itemTextName = itemTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done by the addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_image_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageWithTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // A break from this block skips the return and lands on the throw. missingId is set before
    // each lookup, so it names the one that failed.
    missingId: {
      missingId = "itemImageIcon";
      ImageView itemImageIcon = (ImageView) rootView.findViewById(R.id.item_image_icon);
      if (itemImageIcon == null) {
        break missingId;
      }

      missingId = "itemTextName";
      TextView itemTextName = (TextView) rootView.findViewById(R.id.item_text_name);
      if (itemTextName == null) {
        break missingId;
      }

      // Both children were found. The root is then cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ViewImageWithTextBinding((LinearLayout) rootView, itemImageIcon, itemTextName);
    }
    // Example: a tree that has item_image_icon but no item_text_name passes the first check, sets
    // missingId to itemTextName, breaks, and throws with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
