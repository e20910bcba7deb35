/*
 * Exposes the views of the activity_book_my_review_web layout as typed fields: a header with
 * toolbars, a progress bar, a custom web view and a no-network panel with its button. inflate
 * builds a new tree from the layout, and bind wraps one already inflated. Every non-deprecated
 * overload adds DataBindingUtil's default component and forwards to a deprecated twin, which alone
 * passes the layout id to ViewDataBinding. A subclass fills the fields through the protected
 * constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.fragment.detail.SlidingConflictWebView;

public abstract class ActivityBookMyReviewWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnNetwork;

  @NonNull
  public final ImageView delToolbar;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final RelativeLayout setLayout;

  @NonNull
  public final Toolbar setToolbar;

  @NonNull
  public final View setTouch;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleWeb;

  /**
   * The web view uses the app's own SlidingConflictWebView type, so this layout must declare that
   * class rather than a plain WebView.
   */
  @NonNull
  public final SlidingConflictWebView webviewContentFl;

  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Views arrive in the alphabetical order of the fields. The two Toolbar parameters and the
   * several View and ImageView parameters share types, so a caller must keep the order exact.
   */
  protected ActivityBookMyReviewWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, Button btnNetwork, ImageView delToolbar,
      RelativeLayout header, LinearLayout noNetwork, RelativeLayout setLayout,
      Toolbar setToolbar, View setTouch, View statusBarView, TextView title, Toolbar toolbar,
      TextView tvTitleWeb, SlidingConflictWebView webviewContentFl, ProgressBar webviewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnNetwork = btnNetwork;
    this.delToolbar = delToolbar;
    this.header = header;
    this.noNetwork = noNetwork;
    this.setLayout = setLayout;
    this.setToolbar = setToolbar;
    this.setTouch = setTouch;
    this.statusBarView = statusBarView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTitleWeb = tvTitleWeb;
    this.webviewContentFl = webviewContentFl;
    this.webviewProgress = webviewProgress;
  }

  /**
   * With attachToParent true the tree is added to root. With false, root only provides layout
   * parameters. root may be null.
   */
  @NonNull
  public static ActivityBookMyReviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookMyReviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_book_my_review_web and returns the binding made for it.
    return ViewDataBinding.<ActivityBookMyReviewWebBinding>inflateInternal(inflater, R.layout.activity_book_my_review_web, root, attachToParent, component);
  }

  /**
   * Equivalent to a null root with attachToParent false, so the result has no parent.
   */
  @NonNull
  public static ActivityBookMyReviewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookMyReviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookMyReviewWebBinding>inflateInternal(inflater, R.layout.activity_book_my_review_web, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from activity_book_my_review_web, for example one set
   * by setContentView.
   */
  public static ActivityBookMyReviewWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBookMyReviewWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base return type. The layout id selects which binding class is built
    // for the view.
    return (ActivityBookMyReviewWebBinding)bind(component, view, R.layout.activity_book_my_review_web);
  }
}
