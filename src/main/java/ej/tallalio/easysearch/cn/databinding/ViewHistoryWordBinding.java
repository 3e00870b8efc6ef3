/*
 * Binds the view_history_word tree: a ScrollView root with one required LinearLayout found by
 * history_layout. Both inflate overloads finish in bind, which checks that ID before building the
 * binding.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

public final class ViewHistoryWordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout historyLayout;

  private ViewHistoryWordBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout historyLayout) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_history_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryWordBinding bind(@NonNull View rootView) {
    LinearLayout historyLayout = (LinearLayout) rootView.findViewById(R.id.history_layout);
    if (historyLayout == null) {
      // The message names the field, historyLayout, not the resource ID history_layout.
      throw new NullPointerException("Missing required view with ID: ".concat("historyLayout"));
    }

    // The root cast throws ClassCastException if the tree's top view is not a ScrollView.
    return new ViewHistoryWordBinding((ScrollView) rootView, historyLayout);
  }
}
