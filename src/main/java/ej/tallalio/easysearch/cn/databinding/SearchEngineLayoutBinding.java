/*
 * Wraps the inflated search_engine_layout tree in an object that holds the LinearLayout root plus
 * typed references to fourteen child views: seven ImageView fields and seven LinearLayout fields,
 * paired by name. Callers either inflate a fresh tree through one of the two inflate overloads,
 * which both end in bind, or call bind directly on a tree they already have. bind resolves every
 * child by resource ID once, so later code reads the public fields instead of repeating
 * findViewById. If any ID is absent, bind throws rather than returning a partly filled binding.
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

import ej.tallalio.easysearch.cn.R;

/**
 * Instances can only come from bind, because the constructor is private and every field is final
 * and set exactly once.
 */
public final class SearchEngineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each entry in the layout is held as a pair of fields, an ImageView and a LinearLayout, and
   * bind requires all fourteen to exist.
   */
  @NonNull
  public final ImageView baiduImageView;

  @NonNull
  public final LinearLayout baiduView;

  @NonNull
  public final ImageView biyingCnImageView;

  @NonNull
  public final LinearLayout biyingCnView;

  @NonNull
  public final ImageView biyingImageView;

  @NonNull
  public final LinearLayout biyingView;

  @NonNull
  public final ImageView qihuImageView;

  @NonNull
  public final LinearLayout qihuView;

  @NonNull
  public final ImageView sougImageView;

  @NonNull
  public final LinearLayout sougouView;

  @NonNull
  public final ImageView toutiaoImageView;

  @NonNull
  public final LinearLayout toutiaoView;

  @NonNull
  public final ImageView videoAdImageView;

  @NonNull
  public final LinearLayout videoAdView;

  /**
   * Private so that callers cannot skip the lookups in bind; arguments are stored exactly as
   * given, in the order bind passes them.
   */
  private SearchEngineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baiduImageView, @NonNull LinearLayout baiduView,
      @NonNull ImageView biyingCnImageView, @NonNull LinearLayout biyingCnView,
      @NonNull ImageView biyingImageView, @NonNull LinearLayout biyingView,
      @NonNull ImageView qihuImageView, @NonNull LinearLayout qihuView,
      @NonNull ImageView sougImageView, @NonNull LinearLayout sougouView,
      @NonNull ImageView toutiaoImageView, @NonNull LinearLayout toutiaoView,
      @NonNull ImageView videoAdImageView, @NonNull LinearLayout videoAdView) {
    this.rootView = rootView;
    this.baiduImageView = baiduImageView;
    this.baiduView = baiduView;
    this.biyingCnImageView = biyingCnImageView;
    this.biyingCnView = biyingCnView;
    this.biyingImageView = biyingImageView;
    this.biyingView = biyingView;
    this.qihuImageView = qihuImageView;
    this.qihuView = qihuView;
    this.sougImageView = sougImageView;
    this.sougouView = sougouView;
    this.toutiaoImageView = toutiaoImageView;
    this.toutiaoView = toutiaoView;
    this.videoAdImageView = videoAdImageView;
    this.videoAdView = videoAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEngineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEngineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout parameters;
    // attaching is done by hand below. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_engine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs, so if a required view is missing, the new root is
    // already in parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SearchEngineLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // Any break jumps out of this labelled block, past the return, straight to the throw. Because
    // missingId is reassigned just before each lookup, it always names the lookup that failed.
    missingId: {
      missingId = "baiduImageView";
      // findViewById searches rootView and all its descendants. The cast throws ClassCastException
      // if the view with this ID has another type.
      ImageView baiduImageView = (ImageView) rootView.findViewById(R.id.baidu_image_view);
      if (baiduImageView == null) {
        break missingId;
      }

      missingId = "baiduView";
      LinearLayout baiduView = (LinearLayout) rootView.findViewById(R.id.baidu_view);
      if (baiduView == null) {
        break missingId;
      }

      missingId = "biyingCnImageView";
      ImageView biyingCnImageView = (ImageView) rootView.findViewById(R.id.biying_cn_image_view);
      if (biyingCnImageView == null) {
        break missingId;
      }

      missingId = "biyingCnView";
      LinearLayout biyingCnView = (LinearLayout) rootView.findViewById(R.id.biying_cn_view);
      if (biyingCnView == null) {
        break missingId;
      }

      missingId = "biyingImageView";
      ImageView biyingImageView = (ImageView) rootView.findViewById(R.id.biying_image_view);
      if (biyingImageView == null) {
        break missingId;
      }

      missingId = "biyingView";
      LinearLayout biyingView = (LinearLayout) rootView.findViewById(R.id.biying_view);
      if (biyingView == null) {
        break missingId;
      }

      missingId = "qihuImageView";
      ImageView qihuImageView = (ImageView) rootView.findViewById(R.id.qihu_image_view);
      if (qihuImageView == null) {
        break missingId;
      }

      missingId = "qihuView";
      LinearLayout qihuView = (LinearLayout) rootView.findViewById(R.id.qihu_view);
      if (qihuView == null) {
        break missingId;
      }

      missingId = "sougImageView";
      ImageView sougImageView = (ImageView) rootView.findViewById(R.id.sougImageView);
      if (sougImageView == null) {
        break missingId;
      }

      missingId = "sougouView";
      LinearLayout sougouView = (LinearLayout) rootView.findViewById(R.id.sougouView);
      if (sougouView == null) {
        break missingId;
      }

      missingId = "toutiaoImageView";
      ImageView toutiaoImageView = (ImageView) rootView.findViewById(R.id.toutiaoImageView);
      if (toutiaoImageView == null) {
        break missingId;
      }

      missingId = "toutiaoView";
      LinearLayout toutiaoView = (LinearLayout) rootView.findViewById(R.id.toutiaoView);
      if (toutiaoView == null) {
        break missingId;
      }

      missingId = "videoAdImageView";
      ImageView videoAdImageView = (ImageView) rootView.findViewById(R.id.video_ad_image_view);
      if (videoAdImageView == null) {
        break missingId;
      }

      missingId = "videoAdView";
      LinearLayout videoAdView = (LinearLayout) rootView.findViewById(R.id.video_ad_view);
      if (videoAdView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the tree's top view is not a LinearLayout.
      return new SearchEngineLayoutBinding((LinearLayout) rootView, baiduImageView, baiduView,
          biyingCnImageView, biyingCnView, biyingImageView, biyingView, qihuImageView, qihuView,
          sougImageView, sougouView, toutiaoImageView, toutiaoView, videoAdImageView, videoAdView);
    }
    // Example: if R.id.baidu_view is absent, the first lookup succeeds, missingId becomes
    // baiduView, and the break lands here. The message is then "Missing required view with ID:
    // baiduView" and no binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
