/*
 * Binds the search_switch_title tree: a LinearLayout root and fourteen required children, made of
 * seven LinearLayout fields each paired with a plain View field whose name ends in Line. Both
 * inflate overloads build the tree and pass it to bind. bind resolves every child by resource ID
 * once and throws on the first one missing, so a returned binding never has a null field. Code
 * using the binding reads those fields directly instead of searching the tree again.
 */
package ej.tallalio.easysearch.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.tallalio.easysearch.cn.R;

/**
 * Instances can only come from bind through the private constructor; all fields are final.
 */
public final class SearchSwitchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout switch360;

  /**
   * The Line fields are typed as plain View, so bind stores them without a cast and any view class
   * is accepted at those IDs.
   */
  @NonNull
  public final View switch360Line;

  @NonNull
  public final LinearLayout switchBaidu;

  @NonNull
  public final View switchBaiduLine;

  @NonNull
  public final LinearLayout switchBing;

  @NonNull
  public final View switchBingLine;

  @NonNull
  public final LinearLayout switchGoogle;

  @NonNull
  public final View switchGoogleLine;

  @NonNull
  public final LinearLayout switchSougou;

  @NonNull
  public final View switchSougouLine;

  @NonNull
  public final LinearLayout switchToutiao;

  @NonNull
  public final View switchToutiaoLine;

  @NonNull
  public final LinearLayout switchYahoo;

  @NonNull
  public final View switchYahooLine;

  /**
   * Argument order must match the call in bind. LinearLayout and View arguments alternate, so
   * swapping two arguments of the same type would still compile but bind the wrong views.
   */
  private SearchSwitchTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout switch360, @NonNull View switch360Line,
      @NonNull LinearLayout switchBaidu, @NonNull View switchBaiduLine,
      @NonNull LinearLayout switchBing, @NonNull View switchBingLine,
      @NonNull LinearLayout switchGoogle, @NonNull View switchGoogleLine,
      @NonNull LinearLayout switchSougou, @NonNull View switchSougouLine,
      @NonNull LinearLayout switchToutiao, @NonNull View switchToutiaoLine,
      @NonNull LinearLayout switchYahoo, @NonNull View switchYahooLine) {
    this.rootView = rootView;
    this.switch360 = switch360;
    this.switch360Line = switch360Line;
    this.switchBaidu = switchBaidu;
    this.switchBaiduLine = switchBaiduLine;
    this.switchBing = switchBing;
    this.switchBingLine = switchBingLine;
    this.switchGoogle = switchGoogle;
    this.switchGoogleLine = switchGoogleLine;
    this.switchSougou = switchSougou;
    this.switchSougouLine = switchSougouLine;
    this.switchToutiao = switchToutiao;
    this.switchToutiaoLine = switchToutiaoLine;
    this.switchYahoo = switchYahoo;
    this.switchYahooLine = switchYahooLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSwitchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSwitchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The explicit addView below runs before bind, so the root is already in
    // parent even if bind then throws.
    View root = inflater.inflate(R.layout.search_switch_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSwitchTitleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // A break from this block skips the return and reaches the throw. missingId is set before each
    // lookup, so at that point it holds the name of the lookup that failed.
    missingId: {
      missingId = "switch360";
      LinearLayout switch360 = (LinearLayout) rootView.findViewById(R.id.switch_360);
      if (switch360 == null) {
        break missingId;
      }

      missingId = "switch360Line";
      // There is no cast here, so this lookup can fail only by returning null. The LinearLayout
      // lookups can also fail with ClassCastException.
      View switch360Line = rootView.findViewById(R.id.switch_360_line);
      if (switch360Line == null) {
        break missingId;
      }

      missingId = "switchBaidu";
      LinearLayout switchBaidu = (LinearLayout) rootView.findViewById(R.id.switch_baidu);
      if (switchBaidu == null) {
        break missingId;
      }

      missingId = "switchBaiduLine";
      View switchBaiduLine = rootView.findViewById(R.id.switch_baidu_line);
      if (switchBaiduLine == null) {
        break missingId;
      }

      missingId = "switchBing";
      LinearLayout switchBing = (LinearLayout) rootView.findViewById(R.id.switch_bing);
      if (switchBing == null) {
        break missingId;
      }

      missingId = "switchBingLine";
      View switchBingLine = rootView.findViewById(R.id.switch_bing_line);
      if (switchBingLine == null) {
        break missingId;
      }

      missingId = "switchGoogle";
      LinearLayout switchGoogle = (LinearLayout) rootView.findViewById(R.id.switch_google);
      if (switchGoogle == null) {
        break missingId;
      }

      missingId = "switchGoogleLine";
      View switchGoogleLine = rootView.findViewById(R.id.switch_google_line);
      if (switchGoogleLine == null) {
        break missingId;
      }

      missingId = "switchSougou";
      LinearLayout switchSougou = (LinearLayout) rootView.findViewById(R.id.switch_sougou);
      if (switchSougou == null) {
        break missingId;
      }

      missingId = "switchSougouLine";
      View switchSougouLine = rootView.findViewById(R.id.switch_sougou_line);
      if (switchSougouLine == null) {
        break missingId;
      }

      missingId = "switchToutiao";
      LinearLayout switchToutiao = (LinearLayout) rootView.findViewById(R.id.switch_toutiao);
      if (switchToutiao == null) {
        break missingId;
      }

      missingId = "switchToutiaoLine";
      View switchToutiaoLine = rootView.findViewById(R.id.switch_toutiao_line);
      if (switchToutiaoLine == null) {
        break missingId;
      }

      missingId = "switchYahoo";
      LinearLayout switchYahoo = (LinearLayout) rootView.findViewById(R.id.switch_yahoo);
      if (switchYahoo == null) {
        break missingId;
      }

      missingId = "switchYahooLine";
      View switchYahooLine = rootView.findViewById(R.id.switch_yahoo_line);
      if (switchYahooLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root must be a LinearLayout
      // or the cast throws.
      return new SearchSwitchTitleBinding((LinearLayout) rootView, switch360, switch360Line,
          switchBaidu, switchBaiduLine, switchBing, switchBingLine, switchGoogle, switchGoogleLine,
          switchSougou, switchSougouLine, switchToutiao, switchToutiaoLine, switchYahoo,
          switchYahooLine);
    }
    // Example: if R.id.switch_google_line is absent, the lookups through switchGoogle succeed,
    // missingId then holds switchGoogleLine, and the exception message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
