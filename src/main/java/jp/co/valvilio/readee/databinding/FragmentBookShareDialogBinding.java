/*
 * Gives typed access to the views of the fragment_book_share_dialog layout. Nine final fields, set
 * once in the protected constructor, hold the cancel button, the share, Twitter, Facebook and LINE
 * icons, and four layout containers. Static inflate overloads build the view tree from that layout
 * resource through ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view
 * that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so every inflate path and every
 * bind path ends in one of two base-class calls.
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

public abstract class FragmentBookShareDialogBinding extends ViewDataBinding {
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
  public final ImageView iconTwitter;

  @NonNull
  public final RelativeLayout lineLayout;

  @NonNull
  public final LinearLayout shareFrame;

  @NonNull
  public final LinearLayout twitterLayout;

  /**
   * Parameters arrive sorted by field name, not in layout order, so a subclass must pass each view
   * in exactly this sequence; _localFieldCount goes straight to the ViewDataBinding constructor.
   */
  protected FragmentBookShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, LinearLayout facebookLayout, ImageView iconFacebook, ImageView iconLine,
      ImageView iconShare, ImageView iconTwitter, RelativeLayout lineLayout, LinearLayout shareFrame,
      LinearLayout twitterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.facebookLayout = facebookLayout;
    this.iconFacebook = iconFacebook;
    this.iconLine = iconLine;
    this.iconShare = iconShare;
    this.iconTwitter = iconTwitter;
    this.lineLayout = lineLayout;
    this.shareFrame = shareFrame;
    this.twitterLayout = twitterLayout;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentBookShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookShareDialogBinding>inflateInternal(inflater, R.layout.fragment_book_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached tree whose root layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentBookShareDialogBinding>inflateInternal(inflater, R.layout.fragment_book_share_dialog, null, false, component);
  }

  public static FragmentBookShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookShareDialogBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The base-class bind returns a ViewDataBinding for this layout id, which is cast to this
    // type.
    return (FragmentBookShareDialogBinding)bind(component, view, R.layout.fragment_book_share_dialog);
  }
}
