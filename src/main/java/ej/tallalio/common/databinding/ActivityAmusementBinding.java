/*
 * Binds the activity_amusement layout to typed fields. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and hands the root to bind. bind looks up
 * eighteen child views by ID and requires each one to be present. It then builds an instance that
 * holds them in public final fields. The root must be a LinearLayout, because bind casts it.
 * Callers reach the views through the fields and the tree through getRoot; no view is looked up
 * again after construction.
 */
package ej.tallalio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ej.tallalio.common.R;

public final class ActivityAmusementBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view object that was given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicationView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Each numbered divider, group and title view is bound to the layout ID with the same number,
   * such as title_divider_1 for titleDivider1 and title_group_3 for titleGroup3.
   */
  @NonNull
  public final View titleDivider1;

  @NonNull
  public final View titleDivider2;

  @NonNull
  public final View titleDivider3;

  @NonNull
  public final View titleDivider4;

  @NonNull
  public final LinearLayout titleGroup1;

  @NonNull
  public final LinearLayout titleGroup2;

  @NonNull
  public final LinearLayout titleGroup3;

  @NonNull
  public final LinearLayout titleGroup4;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleView1;

  @NonNull
  public final TextView titleView2;

  @NonNull
  public final TextView titleView3;

  @NonNull
  public final TextView titleView4;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after every view has been found; the
   * arguments are stored as given.
   */
  private ActivityAmusementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicationView, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull FrameLayout titleBar, @NonNull View titleDivider1,
      @NonNull View titleDivider2, @NonNull View titleDivider3, @NonNull View titleDivider4,
      @NonNull LinearLayout titleGroup1, @NonNull LinearLayout titleGroup2,
      @NonNull LinearLayout titleGroup3, @NonNull LinearLayout titleGroup4,
      @NonNull TextView titleView, @NonNull TextView titleView1, @NonNull TextView titleView2,
      @NonNull TextView titleView3, @NonNull TextView titleView4, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicationView = indicationView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleBar = titleBar;
    this.titleDivider1 = titleDivider1;
    this.titleDivider2 = titleDivider2;
    this.titleDivider3 = titleDivider3;
    this.titleDivider4 = titleDivider4;
    this.titleGroup1 = titleGroup1;
    this.titleGroup2 = titleGroup2;
    this.titleGroup3 = titleGroup3;
    this.titleGroup4 = titleGroup4;
    this.titleView = titleView;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.titleView4 = titleView4;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent, so it is not
   * attached and gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take the root's layout parameters from it
    // without adding the view; attaching happens below, only when requested.
    View root = inflater.inflate(R.layout.activity_amusement, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. The view is added before bind runs, so it stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmusementBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; on the first miss that name is reported.
    String missingId;
    // The labeled block lets any failed lookup jump past the constructor to the throw; only the
    // path where every view is found returns from inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; for example, with both title_bar and view_pager absent the message names
      // titleBar.
      missingId = "indicationView";
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // casts it, so a view with this ID but of another class fails with ClassCastException.
      LinearLayout indicationView = rootView.findViewById(R.id.indication_view);
      if (indicationView == null) {
        break missingId;
      }

      missingId = "leftButton";
      ImageView leftButton = rootView.findViewById(R.id.left_button);
      if (leftButton == null) {
        break missingId;
      }

      missingId = "rightButton";
      ImageView rightButton = rootView.findViewById(R.id.right_button);
      if (rightButton == null) {
        break missingId;
      }

      missingId = "titleBar";
      FrameLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "titleDivider1";
      View titleDivider1 = rootView.findViewById(R.id.title_divider_1);
      if (titleDivider1 == null) {
        break missingId;
      }

      missingId = "titleDivider2";
      View titleDivider2 = rootView.findViewById(R.id.title_divider_2);
      if (titleDivider2 == null) {
        break missingId;
      }

      missingId = "titleDivider3";
      View titleDivider3 = rootView.findViewById(R.id.title_divider_3);
      if (titleDivider3 == null) {
        break missingId;
      }

      missingId = "titleDivider4";
      View titleDivider4 = rootView.findViewById(R.id.title_divider_4);
      if (titleDivider4 == null) {
        break missingId;
      }

      missingId = "titleGroup1";
      LinearLayout titleGroup1 = rootView.findViewById(R.id.title_group_1);
      if (titleGroup1 == null) {
        break missingId;
      }

      missingId = "titleGroup2";
      LinearLayout titleGroup2 = rootView.findViewById(R.id.title_group_2);
      if (titleGroup2 == null) {
        break missingId;
      }

      missingId = "titleGroup3";
      LinearLayout titleGroup3 = rootView.findViewById(R.id.title_group_3);
      if (titleGroup3 == null) {
        break missingId;
      }

      missingId = "titleGroup4";
      LinearLayout titleGroup4 = rootView.findViewById(R.id.title_group_4);
      if (titleGroup4 == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "titleView1";
      TextView titleView1 = rootView.findViewById(R.id.title_view_1);
      if (titleView1 == null) {
        break missingId;
      }

      missingId = "titleView2";
      TextView titleView2 = rootView.findViewById(R.id.title_view_2);
      if (titleView2 == null) {
        break missingId;
      }

      missingId = "titleView3";
      TextView titleView3 = rootView.findViewById(R.id.title_view_3);
      if (titleView3 == null) {
        break missingId;
      }

      missingId = "titleView4";
      TextView titleView4 = rootView.findViewById(R.id.title_view_4);
      if (titleView4 == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException even when every child is found.
      return new ActivityAmusementBinding((LinearLayout) rootView, indicationView, leftButton,
          rightButton, titleBar, titleDivider1, titleDivider2, titleDivider3, titleDivider4,
          titleGroup1, titleGroup2, titleGroup3, titleGroup4, titleView, titleView1, titleView2,
          titleView3, titleView4, viewPager);
    }
    // Reached only by a break; a missing view_pager, for example, gives "Missing required view
    // with ID: viewPager", which names the field and not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
