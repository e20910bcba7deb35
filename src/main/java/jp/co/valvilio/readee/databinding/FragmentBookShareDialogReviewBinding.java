/*
 * Gives typed access to the seven views of the fragment_book_share_dialog_review layout: a cancel
 * button, the share, Facebook and LINE icons, and three containers. Each view is held in a final
 * field set once by the protected constructor. The inflate and bind entry points match those of
 * the plain share dialog binding; the differences are the layout resource and the absence of
 * Twitter views. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call ViewDataBinding.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class FragmentBookShareDialogReviewBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final ImageView iconFacebook;

  @NonNull
  public final ImageView iconLine;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final RelativeLayout lineLayout;

  @NonNull
  public final LinearLayout shareFrame;

  /**
   * Views must arrive in this field-name order; FragmentBookShareDialogReviewBindingImpl maps its
   * slot array onto it, for example iconShare from slot 1.
   */
  protected FragmentBookShareDialogReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, LinearLayout facebookLayout, ImageView iconFacebook,
      ImageView iconLine, ImageView iconShare, RelativeLayout lineLayout,
      LinearLayout shareFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.facebookLayout = facebookLayout;
    this.iconFacebook = iconFacebook;
    this.iconLine = iconLine;
    this.iconShare = iconShare;
    this.lineLayout = lineLayout;
    this.shareFrame = shareFrame;
  }

  @NonNull
  public static FragmentBookShareDialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets the caller pick a parent and decide whether the new tree is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookShareDialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookShareDialogReviewBinding>inflateInternal(inflater, R.layout.fragment_book_share_dialog_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookShareDialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookShareDialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the new tree detached from any container.
    return ViewDataBinding.<FragmentBookShareDialogReviewBinding>inflateInternal(inflater, R.layout.fragment_book_share_dialog_review, null, false, component);
  }

  public static FragmentBookShareDialogReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookShareDialogReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the base bind result for fragment_book_share_dialog_review, narrowed to this type.
    return (FragmentBookShareDialogReviewBinding)bind(component, view, R.layout.fragment_book_share_dialog_review);
  }
}
