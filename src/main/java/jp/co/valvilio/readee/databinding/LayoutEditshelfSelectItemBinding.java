/*
 * Declares the typed handle for the edit-shelf selection item layout, exposing twenty-two of its
 * views as public final fields: relative and linear containers, image views and text views.
 * Instances come from the static inflate and bind methods, which target
 * R.layout.layout_editshelf_select_item; the overloads without a component supply the default
 * component and forward to their deprecated versions. The protected constructor is the only place
 * the fields are set, so a subclass must pass every view in its declared order.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutEditshelfSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout four;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivLockRed;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final LinearLayout rating3;

  @NonNull
  public final LinearLayout rating4;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView selfPubicText2;

  @NonNull
  public final TextView selfPubicText3;

  @NonNull
  public final TextView selfPubicText4;

  @NonNull
  public final TextView selfText1;

  @NonNull
  public final TextView selfText2;

  @NonNull
  public final TextView selfText3;

  @NonNull
  public final LinearLayout set;

  @NonNull
  public final ImageView setCheck;

  @NonNull
  public final TextView shelf1;

  @NonNull
  public final TextView shelf1Public;

  @NonNull
  public final TextView shelf2;

  @NonNull
  public final TextView shelf3;

  @NonNull
  public final TextView shelf4;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final RelativeLayout two;

  /**
   * Parameters follow the alphabetical order of the field names. Eleven are TextViews, five
   * RelativeLayouts, three LinearLayouts and three ImageViews, so a caller that passes two
   * same-typed views in the wrong position still compiles and leaves the fields pointing at the
   * wrong views.
   */
  protected LayoutEditshelfSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout four, ImageView image, ImageView ivLockRed,
      RelativeLayout one, LinearLayout rating3, LinearLayout rating4, RelativeLayout rl,
      TextView selfPubicText2, TextView selfPubicText3, TextView selfPubicText4, TextView selfText1,
      TextView selfText2, TextView selfText3, LinearLayout set, ImageView setCheck, TextView shelf1,
      TextView shelf1Public, TextView shelf2, TextView shelf3, TextView shelf4,
      RelativeLayout three, RelativeLayout two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.four = four;
    this.image = image;
    this.ivLockRed = ivLockRed;
    this.one = one;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rl = rl;
    this.selfPubicText2 = selfPubicText2;
    this.selfPubicText3 = selfPubicText3;
    this.selfPubicText4 = selfPubicText4;
    this.selfText1 = selfText1;
    this.selfText2 = selfText2;
    this.selfText3 = selfText3;
    this.set = set;
    this.setCheck = setCheck;
    this.shelf1 = shelf1;
    this.shelf1Public = shelf1Public;
    this.shelf2 = shelf2;
    this.shelf3 = shelf3;
    this.shelf4 = shelf4;
    this.three = three;
    this.two = two;
  }

  @NonNull
  public static LayoutEditshelfSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component here means callers never need the deprecated overload
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditshelfSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the base class with this layout's resource id, and the type argument
    // makes the result come back as this binding type.
    return ViewDataBinding.<LayoutEditshelfSelectItemBinding>inflateInternal(inflater, R.layout.layout_editshelf_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditshelfSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditshelfSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditshelfSelectItemBinding>inflateInternal(inflater, R.layout.layout_editshelf_select_item, null, false, component);
  }

  public static LayoutEditshelfSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditshelfSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed through unchanged to the base bind, which looks up the binding for
    // this layout's resource id on the given view.
    return (LayoutEditshelfSelectItemBinding)bind(component, view, R.layout.layout_editshelf_select_item);
  }
}
