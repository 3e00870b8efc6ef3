/*
 * Binds the web_history tree: a LinearLayout root holding an ImageView found by
 * delete_history_btn, a HistorySearchLayout from the aggregationsearch view package, and two
 * LinearLayouts found by history_search_title_layout and web_history. inflate produces the tree
 * and passes it to bind, which resolves the four IDs in order and throws naming the first one
 * missing. The HistorySearchLayout field is already typed, so callers need no cast of their own.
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

import ej.tallalio.aggregationsearch.view.HistorySearchLayout;
import ej.tallalio.easysearch.cn.R;

/**
 * All five fields are final and set once in the private constructor, which only bind calls.
 */
public final class WebHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteHistoryBtn;

  /**
   * Typed as HistorySearchLayout, a view class from another package. bind casts to it, so the view
   * at history_search_layout must be an instance of that class.
   */
  @NonNull
  public final HistorySearchLayout historySearchLayout;

  @NonNull
  public final LinearLayout historySearchTitleLayout;

  /**
   * Looked up by ID like the other fields. If the root itself carried the web_history ID, this
   * field and rootView would be the same object.
   */
  @NonNull
  public final LinearLayout webHistory;

  private WebHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteHistoryBtn,
      @NonNull HistorySearchLayout historySearchLayout,
      @NonNull LinearLayout historySearchTitleLayout, @NonNull LinearLayout webHistory) {
    this.rootView = rootView;
    this.deleteHistoryBtn = deleteHistoryBtn;
    this.historySearchLayout = historySearchLayout;
    this.historySearchTitleLayout = historySearchTitleLayout;
    this.webHistory = webHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below attaches it before bind runs and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.web_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // Any break skips the return and reaches the throw. missingId always holds the name of the
    // most recent lookup, which is the one that failed.
    missingId: {
      missingId = "deleteHistoryBtn";
      ImageView deleteHistoryBtn = (ImageView) rootView.findViewById(R.id.delete_history_btn);
      if (deleteHistoryBtn == null) {
        break missingId;
      }

      missingId = "historySearchLayout";
      // The cast is checked at run time. A different view class at this ID throws
      // ClassCastException, not the missing-view NullPointerException.
      HistorySearchLayout historySearchLayout =
          (HistorySearchLayout) rootView.findViewById(R.id.history_search_layout);
      if (historySearchLayout == null) {
        break missingId;
      }

      missingId = "historySearchTitleLayout";
      LinearLayout historySearchTitleLayout =
          (LinearLayout) rootView.findViewById(R.id.history_search_title_layout);
      if (historySearchTitleLayout == null) {
        break missingId;
      }

      missingId = "webHistory";
      LinearLayout webHistory = (LinearLayout) rootView.findViewById(R.id.web_history);
      if (webHistory == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new WebHistoryBinding((LinearLayout) rootView, deleteHistoryBtn, historySearchLayout,
          historySearchTitleLayout, webHistory);
    }
    // Example: if delete_history_btn is present but history_search_layout is absent, missingId
    // holds historySearchLayout when the break runs. The message is then "Missing required view
    // with ID: historySearchLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
