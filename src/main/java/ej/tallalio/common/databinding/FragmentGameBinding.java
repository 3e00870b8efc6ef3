/*
 * Binds the fragment_game layout to typed fields. inflate builds the tree and attaches it if
 * asked. bind requires a CustomFrameLayout1 with ID root_view and a WebView with ID web_view, and
 * stores them with the FrameLayout root. The layout root sits in rootView_ because the rootView
 * field holds the child.
 */
package ej.tallalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.common.R;
import ej.tallalio.common.amusement.CustomFrameLayout1;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Found by R.id.root_view. findViewById also checks the root itself, so this may be the same
   * object as rootView_ if the root carries that ID.
   */
  @NonNull
  public final CustomFrameLayout1 rootView;

  @NonNull
  public final WebView webView;

  private FragmentGameBinding(@NonNull FrameLayout rootView_,
      @NonNull CustomFrameLayout1 rootView, @NonNull WebView webView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Adding happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; on the first miss that name is reported.
    String missingId;
    missingId: {
      missingId = "rootView";
      // Named rootView1 to avoid the parameter name. A view with this ID that is not a
      // CustomFrameLayout1 fails the cast with ClassCastException.
      CustomFrameLayout1 rootView1 = rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException here.
      return new FragmentGameBinding((FrameLayout) rootView, rootView1, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
