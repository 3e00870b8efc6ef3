/*
 * inflate builds the fragment_ad tree, adds it to a parent if asked, and passes the root to bind.
 * bind finds the containers by ID and builds the binding, or throws NullPointerException naming
 * the first container it cannot find.
 */
package ej.tallalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.common.R;

/**
 * Binds fragment_ad: a FrameLayout root and four ad containers, all required.
 */
public final class FragmentAdBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each container field holds the LinearLayout with the matching numbered ID, such as
   * ad_container_1 for adContainer1.
   */
  @NonNull
  public final LinearLayout adContainer1;

  @NonNull
  public final LinearLayout adContainer2;

  @NonNull
  public final LinearLayout adContainer3;

  @NonNull
  public final LinearLayout adContainer4;

  /**
   * Private, so instances exist only after bind has found all four containers.
   */
  private FragmentAdBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adContainer1,
      @NonNull LinearLayout adContainer2, @NonNull LinearLayout adContainer3,
      @NonNull LinearLayout adContainer4) {
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.adContainer4 = adContainer4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is neither attached nor
    // given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException. The view is added
    // before bind, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; on the first miss that name is reported.
    String missingId;
    // Containers are checked in order 1 to 4, and only the first missing one is named in the
    // exception.
    missingId: {
      missingId = "adContainer1";
      // Searches the root and its descendants; a view with this ID but of another class fails the
      // cast with ClassCastException.
      LinearLayout adContainer1 = rootView.findViewById(R.id.ad_container_1);
      if (adContainer1 == null) {
        break missingId;
      }

      missingId = "adContainer2";
      LinearLayout adContainer2 = rootView.findViewById(R.id.ad_container_2);
      if (adContainer2 == null) {
        break missingId;
      }

      missingId = "adContainer3";
      LinearLayout adContainer3 = rootView.findViewById(R.id.ad_container_3);
      if (adContainer3 == null) {
        break missingId;
      }

      missingId = "adContainer4";
      LinearLayout adContainer4 = rootView.findViewById(R.id.ad_container_4);
      if (adContainer4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all four
      // containers are present.
      return new FragmentAdBinding((FrameLayout) rootView, adContainer1, adContainer2,
          adContainer3, adContainer4);
    }
    // Reached only by a break; with ad_container_3 absent, for example, the message is "Missing
    // required view with ID: adContainer3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
