/*
 * Binds the fragment_coupon layout, a FrameLayout root with one WebView. inflate builds the tree
 * and attaches it if asked, and bind requires the WebView and wraps it with the root.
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

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentCouponBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters; it receives the view below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // With one required view the throw is immediate, with the message "Missing required view with
    // ID: webView".
    WebView webView = rootView.findViewById(R.id.web_view);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("webView"));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentCouponBinding((FrameLayout) rootView, webView);
  }
}
