/*
 * Binds the warn_dialog_view tree: a LinearLayout root with a Button found by confirm and two
 * TextViews found by warn_message and warn_title. inflate creates the tree and hands it to bind.
 * bind checks the three IDs in the order confirm, warnMessage, warnTitle and throws naming the
 * first one missing, so a returned binding always has all three fields set.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class WarnDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView warnMessage;

  @NonNull
  public final TextView warnTitle;

  /**
   * The message comes before the title, matching the order bind passes them. The two TextView
   * parameters sit side by side, so swapping them would compile without error.
   */
  private WarnDialogViewBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull TextView warnMessage, @NonNull TextView warnTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.warnMessage = warnMessage;
    this.warnTitle = warnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarnDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarnDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it when asked and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.warn_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarnDialogViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // A break from this labelled block jumps to the throw. missingId is reassigned before each
    // lookup, so it names the view that was not found.
    missingId: {
      missingId = "confirm";
      // The cast throws ClassCastException if the view with ID confirm is not a Button.
      Button confirm = (Button) rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "warnMessage";
      TextView warnMessage = (TextView) rootView.findViewById(R.id.warn_message);
      if (warnMessage == null) {
        break missingId;
      }

      missingId = "warnTitle";
      TextView warnTitle = (TextView) rootView.findViewById(R.id.warn_title);
      if (warnTitle == null) {
        break missingId;
      }

      return new WarnDialogViewBinding((LinearLayout) rootView, confirm, warnMessage, warnTitle);
    }
    // Example: if both confirm and warn_title are missing, only confirm is reported, because the
    // first failed lookup breaks out before the later ones run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
