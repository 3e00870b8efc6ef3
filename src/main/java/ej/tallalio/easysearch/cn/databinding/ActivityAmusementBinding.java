/*
 * Binds the amusement screen layout to final, typed references to fifteen child views and its
 * LinearLayout root. The children are three numbered title groups, each with a text view and a
 * divider, plus a title bar, a title view, left and right buttons, an indication layout and a
 * ViewPager. Instances come from one of the two inflate overloads or from bind on an existing
 * root. bind checks every view in field order and throws a NullPointerException naming the first
 * missing one.
 */
package ej.tallalio.easysearch.cn.databinding;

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

import ej.tallalio.easysearch.cn.R;

public final class ActivityAmusementBinding implements ViewBinding {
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
   * The dividers are typed as plain View, so the layout may use any view class for them.
   */
  @NonNull
  public final View titleDivider1;

  @NonNull
  public final View titleDivider2;

  @NonNull
  public final View titleDivider3;

  @NonNull
  public final LinearLayout titleGroup1;

  @NonNull
  public final LinearLayout titleGroup2;

  @NonNull
  public final LinearLayout titleGroup3;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleView1;

  @NonNull
  public final TextView titleView2;

  @NonNull
  public final TextView titleView3;

  /**
   * findViewById casts its result to the assigned type, so a view with this id that is not an
   * androidx ViewPager throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityAmusementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicationView, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull FrameLayout titleBar, @NonNull View titleDivider1,
      @NonNull View titleDivider2, @NonNull View titleDivider3, @NonNull LinearLayout titleGroup1,
      @NonNull LinearLayout titleGroup2, @NonNull LinearLayout titleGroup3,
      @NonNull TextView titleView, @NonNull TextView titleView1, @NonNull TextView titleView2,
      @NonNull TextView titleView3, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicationView = indicationView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleBar = titleBar;
    this.titleDivider1 = titleDivider1;
    this.titleDivider2 = titleDivider2;
    this.titleDivider3 = titleDivider3;
    this.titleGroup1 = titleGroup1;
    this.titleGroup2 = titleGroup2;
    this.titleGroup3 = titleGroup3;
    this.titleView = titleView;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller must add getRoot to a container, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches manually afterward. This keeps root as the
    // layout's top view for bind, while parent still supplies layout params. With attachToParent
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_amusement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmusementBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.indication_view;
      LinearLayout indicationView = rootView.findViewById(id);
      if (indicationView == null) {
        missingId = "indicationView";
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        missingId = "leftButton";
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        missingId = "rightButton";
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // Resource ids are snake_case while the reported names are the camelCase field names. A
      // missing title_divider_1 is reported as "titleDivider1".
      id = R.id.title_divider_1;
      View titleDivider1 = rootView.findViewById(id);
      if (titleDivider1 == null) {
        missingId = "titleDivider1";
        break missingId;
      }

      id = R.id.title_divider_2;
      View titleDivider2 = rootView.findViewById(id);
      if (titleDivider2 == null) {
        missingId = "titleDivider2";
        break missingId;
      }

      id = R.id.title_divider_3;
      View titleDivider3 = rootView.findViewById(id);
      if (titleDivider3 == null) {
        missingId = "titleDivider3";
        break missingId;
      }

      id = R.id.title_group_1;
      LinearLayout titleGroup1 = rootView.findViewById(id);
      if (titleGroup1 == null) {
        missingId = "titleGroup1";
        break missingId;
      }

      id = R.id.title_group_2;
      LinearLayout titleGroup2 = rootView.findViewById(id);
      if (titleGroup2 == null) {
        missingId = "titleGroup2";
        break missingId;
      }

      id = R.id.title_group_3;
      LinearLayout titleGroup3 = rootView.findViewById(id);
      if (titleGroup3 == null) {
        missingId = "titleGroup3";
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      // The numbered lookups run in order 1, 2, 3. If title_view_1 and title_view_3 are both
      // absent, only "titleView1" appears in the message.
      id = R.id.title_view_1;
      TextView titleView1 = rootView.findViewById(id);
      if (titleView1 == null) {
        missingId = "titleView1";
        break missingId;
      }

      id = R.id.title_view_2;
      TextView titleView2 = rootView.findViewById(id);
      if (titleView2 == null) {
        missingId = "titleView2";
        break missingId;
      }

      id = R.id.title_view_3;
      TextView titleView3 = rootView.findViewById(id);
      if (titleView3 == null) {
        missingId = "titleView3";
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // All fifteen lookups have succeeded by this point. The cast requires the root passed to
      // bind to be a LinearLayout and otherwise throws ClassCastException.
      return new ActivityAmusementBinding((LinearLayout) rootView, indicationView, leftButton,
              rightButton, titleBar, titleDivider1, titleDivider2, titleDivider3, titleGroup1,
              titleGroup2, titleGroup3, titleView, titleView1, titleView2, titleView3, viewPager);
    }
    // Reached only after a break, so missingId holds the field name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
