/*
 * Holds typed references to the views of the activity_setting_web_view layout: a WebView with a
 * progress bar, a title area, a plain Toolbar and a separate panel with an error text and a
 * button. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated versions, which inflate or bind with this layout's id. All thirteen fields are final
 * and assigned once in the protected constructor, so a subclass has to supply every view when it
 * is built. Unlike the tag screens, no nested binding is held here.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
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

public abstract class ActivitySettingWebViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNetwork;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final RelativeLayout layoutBookTitle;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textBookTitle;

  @NonNull
  public final TextView textBookUrl;

  /**
   * An androidx Toolbar widget itself, not an included layout binding, so no child binding has to
   * be managed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleWeb;

  /**
   * The WebView sits in the tree beside noNetwork; which of them is shown is left to the code that
   * uses this binding.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Protected for subclasses; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivitySettingWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNetwork, TextView errorCode, RelativeLayout layoutBookTitle, LinearLayout llWeb,
      LinearLayout noNetwork, LinearLayout statusBarLayout, View statusBarView,
      TextView textBookTitle, TextView textBookUrl, Toolbar toolbar, TextView tvTitleWeb,
      WebView webView, ProgressBar webviewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNetwork = btnNetwork;
    this.errorCode = errorCode;
    this.layoutBookTitle = layoutBookTitle;
    this.llWeb = llWeb;
    this.noNetwork = noNetwork;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.textBookTitle = textBookTitle;
    this.textBookUrl = textBookUrl;
    this.toolbar = toolbar;
    this.tvTitleWeb = tvTitleWeb;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
  }

  @NonNull
  public static ActivitySettingWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation routes end here or in the no-parent overload, both with
    // R.layout.activity_setting_web_view.
    return inflateInternal(inflater, R.layout.activity_setting_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return inflateInternal(inflater, R.layout.activity_setting_web_view, null, false, component);
  }

  public static ActivitySettingWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_setting_web_view, whose id is passed
    // to bind.
    return (ActivitySettingWebViewBinding)bind(component, view, R.layout.activity_setting_web_view);
  }
}
