/*
 * Binds the popup_research layout: a nested LinearLayout, an EditText and a Button under a root
 * LinearLayout. inflate builds the tree and hands it to bind. bind resolves the three children by
 * ID and either returns the binding or throws a NullPointerException naming the first child not
 * found.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class PopupResearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reSearchLayout;

  @NonNull
  public final EditText searchText;

  /**
   * A view with this ID but an unrelated type fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final Button selectSearchMode;

  private PopupResearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reSearchLayout, @NonNull EditText searchText,
      @NonNull Button selectSearchMode) {
    this.rootView = rootView;
    this.reSearchLayout = reSearchLayout;
    this.searchText = searchText;
    this.selectSearchMode = selectSearchMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies layout params. Attaching is done separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResearchBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step records its ID and name before the lookup, so a break leaves the failed view's
    // name for the throw.
    missingId: {
      id = R.id.re_search_layout;
      missingName = "reSearchLayout";
      LinearLayout reSearchLayout = rootView.findViewById(id);
      if (reSearchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      missingName = "searchText";
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.select_search_mode;
      missingName = "selectSearchMode";
      Button selectSearchMode = rootView.findViewById(id);
      if (selectSearchMode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupResearchBinding((LinearLayout) rootView, reSearchLayout, searchText,
          selectSearchMode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
