/*
 * Declares the typed view fields for the book caption detail screen and the static factories that
 * create them. Each inflate overload without a component argument passes DataBindingUtil's default
 * component to an overload that calls inflateInternal with R.layout.activity_book_caption_detail.
 * bind does the same for a view tree that already exists. The concrete subclass supplies the views
 * through the constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookCaptionDetailBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RelativeLayout activityBookCaptionDetail;
  @NonNull
  public final TextView captionText;
  @NonNull
  public final RelativeLayout closeButton;
  @NonNull
  public final TextView headerTitleText;
  @NonNull
  public final View statusBarView;
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in the alphabetical order of the field names, and each is stored in its final
   * field as given. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityBookCaptionDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout activityBookCaptionDetail,
      @NonNull TextView captionText, @NonNull RelativeLayout closeButton,
      @NonNull TextView headerTitleText, @NonNull View statusBarView, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBookCaptionDetail = activityBookCaptionDetail;
    this.captionText = captionText;
    this.closeButton = closeButton;
    this.headerTitleText = headerTitleText;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookCaptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookCaptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookCaptionDetailBinding>inflateInternal(inflater, R.layout.activity_book_caption_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBookCaptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is attached to nothing, matching the null and false
    // passed by the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookCaptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookCaptionDetailBinding>inflateInternal(inflater, R.layout.activity_book_caption_detail, null, false, component);
  }

  public static ActivityBookCaptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookCaptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general binding for the view and layout id. The cast holds only when
    // the view was inflated from this layout.
    return (ActivityBookCaptionDetailBinding)bind(component, view, R.layout.activity_book_caption_detail);
  }
}
