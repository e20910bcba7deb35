/*
 * Declares typed view handles for the inquiry settings screen and static ways to get one from the
 * activity_setting_inquiry layout. Subclasses pass every view into the constructor, which stores
 * each one in a public final field, so callers reach views without looking them up. The inflate
 * overloads build a new view tree, while the bind overloads wrap a tree that already exists. The
 * short overloads supply the default binding component and forward to the longer ones.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivitySettingInquiryBinding extends ViewDataBinding {
  @NonNull
  public final EditText body;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView copyUrl;

  @NonNull
  public final RelativeLayout inquiryContent;

  @NonNull
  public final LinearLayout inquiryMessage;

  @NonNull
  public final TextView inquiryMessageTextContent;

  @NonNull
  public final TextView inquiryMessageTextContentTwo;

  @NonNull
  public final TextView inquiryMessageTextTitle;

  @NonNull
  public final TextView inquiryMessageUrl;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * This is a plain Toolbar widget, not an included binding, so it has no bindings of its own to
   * run.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView type;

  /**
   * The local field count goes to the base class, which sizes its table of observed fields from
   * it. The views are stored here exactly as given.
   */
  protected ActivitySettingInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText body, Button buttonConfirm, LinearLayout contentView, ImageView copyUrl,
      RelativeLayout inquiryContent, LinearLayout inquiryMessage,
      TextView inquiryMessageTextContent, TextView inquiryMessageTextContentTwo,
      TextView inquiryMessageTextTitle, TextView inquiryMessageUrl, LinearLayout statusBarLayout,
      View statusBarView, Toolbar toolbar, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.buttonConfirm = buttonConfirm;
    this.contentView = contentView;
    this.copyUrl = copyUrl;
    this.inquiryContent = inquiryContent;
    this.inquiryMessage = inquiryMessage;
    this.inquiryMessageTextContent = inquiryMessageTextContent;
    this.inquiryMessageTextContentTwo = inquiryMessageTextContentTwo;
    this.inquiryMessageTextTitle = inquiryMessageTextTitle;
    this.inquiryMessageUrl = inquiryMessageUrl;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.type = type;
  }

  @NonNull
  public static ActivitySettingInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() has the static type DataBindingComponent, so this call
    // resolves to the two-argument overload that takes Object and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards to the four-argument overload with the default component. With a null root, the new
    // tree is returned without being attached anywhere.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding happen in one step, and the result is typed as this class for the
    // activity_setting_inquiry layout.
    return ViewDataBinding.<ActivitySettingInquiryBinding>inflateInternal(inflater, R.layout.activity_setting_inquiry, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachment turned off.
    return ViewDataBinding.<ActivitySettingInquiryBinding>inflateInternal(inflater, R.layout.activity_setting_inquiry, null, false, component);
  }

  @NonNull
  public static ActivitySettingInquiryBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and view, and the cast fixes the
    // result to this class.
    return (ActivitySettingInquiryBinding)bind(component, view, R.layout.activity_setting_inquiry);
  }
}
