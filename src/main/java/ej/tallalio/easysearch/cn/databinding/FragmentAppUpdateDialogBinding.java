/*
 * Gives typed access to the views of the fragment_app_update_dialog layout. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up twelve child views by resource ID
 * and passes them, with the root cast to LinearLayout, to the private constructor. Callers read
 * the views through the public final fields and get the top-level view from getRoot. Lookups run
 * in a fixed order and stop at the first absent view, whose field name goes into a
 * NullPointerException.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class FragmentAppUpdateDialogBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  /**
   * The checked state lives in the widget itself; the binding stores nothing but view references.
   */
  @NonNull
  public final CheckBox noAgainCheckButton;

  @NonNull
  public final LinearLayout noAgainGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView updateTimeView;

  @NonNull
  public final TextView updateTipsView;

  @NonNull
  public final TextView versionNameView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private FragmentAppUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonGroup, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView messageView,
      @NonNull CheckBox noAgainCheckButton, @NonNull LinearLayout noAgainGroup,
      @NonNull ScrollView scrollView, @NonNull TextView titleView, @NonNull TextView updateButton,
      @NonNull TextView updateTimeView, @NonNull TextView updateTipsView,
      @NonNull TextView versionNameView) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.noAgainCheckButton = noAgainCheckButton;
    this.noAgainGroup = noAgainGroup;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.updateButton = updateButton;
    this.updateTimeView = updateTimeView;
    this.updateTipsView = updateTipsView;
    this.versionNameView = versionNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root, but false is
    // passed and attaching is done by hand below. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_app_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Labeled block: each failed lookup breaks out to the throw below and skips construction. id
    // and missingName are set before each findViewById, so after a break they describe the view
    // that was not found.
    missingId: {
      id = R.id.button_group;
      missingName = "buttonGroup";
      // findViewById searches rootView and its descendants. A view with this ID but another type
      // fails the implicit cast with ClassCastException instead of reaching the null check.
      LinearLayout buttonGroup = rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      missingName = "cancelButton";
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      missingName = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      missingName = "messageView";
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.no_again_check_button;
      missingName = "noAgainCheckButton";
      CheckBox noAgainCheckButton = rootView.findViewById(id);
      if (noAgainCheckButton == null) {
        break missingId;
      }

      id = R.id.no_again_group;
      missingName = "noAgainGroup";
      LinearLayout noAgainGroup = rootView.findViewById(id);
      if (noAgainGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      missingName = "scrollView";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingName = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.update_button;
      missingName = "updateButton";
      TextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_time_view;
      missingName = "updateTimeView";
      TextView updateTimeView = rootView.findViewById(id);
      if (updateTimeView == null) {
        break missingId;
      }

      id = R.id.update_tips_view;
      missingName = "updateTipsView";
      TextView updateTipsView = rootView.findViewById(id);
      if (updateTipsView == null) {
        break missingId;
      }

      // Last lookup. The order decides which name is reported: if both message_view and title_view
      // were absent, the message would read "Missing required view with ID: messageView", because
      // messageView is checked first.
      id = R.id.version_name_view;
      missingName = "versionNameView";
      TextView versionNameView = rootView.findViewById(id);
      if (versionNameView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAppUpdateDialogBinding((LinearLayout) rootView, buttonGroup, cancelButton,
          confirmButton, messageView, noAgainCheckButton, noAgainGroup, scrollView, titleView,
          updateButton, updateTimeView, updateTipsView, versionNameView);
    }
    // Reached only through a break, so missingName always holds the field name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
