/*
 * Gives typed access to the views of the activity_author_select2 layout, including the and/or
 * radio buttons, a default item with its check image and a list. The static inflate and bind
 * overloads all resolve to ViewDataBinding's inflateInternal or bind with this one layout id, and
 * the subclass for the layout supplies every view through the protected constructor. Callers keep
 * the returned binding and use its final fields rather than id lookups.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityAuthorSelect2Binding extends ViewDataBinding {
  @NonNull
  public final View authorLine;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout buttonDecision;

  @NonNull
  public final RadioButton checkAnd;

  @NonNull
  public final RadioButton checkOr;

  /**
   * In the subclass this is slot 0, the layout's root view, not a child found by id.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout defaultItem;

  @NonNull
  public final ImageView defaultItemCheck;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View lineRadioBtBelow;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout radioBtLl;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView title;

  /**
   * Stores each view once in a final field; _localFieldCount goes to the superclass to size its
   * observed-field tracking, and the subclass passes 0.
   */
  protected ActivityAuthorSelect2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View authorLine, ImageView buttonClose, RelativeLayout buttonDecision, RadioButton checkAnd,
      RadioButton checkOr, RelativeLayout contentView, LinearLayout defaultItem,
      ImageView defaultItemCheck, RelativeLayout header, View lineRadioBtBelow, ListView listView,
      LinearLayout radioBtLl, View statusBarView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorLine = authorLine;
    this.buttonClose = buttonClose;
    this.buttonDecision = buttonDecision;
    this.checkAnd = checkAnd;
    this.checkOr = checkOr;
    this.contentView = contentView;
    this.defaultItem = defaultItem;
    this.defaultItemCheck = defaultItemCheck;
    this.header = header;
    this.lineRadioBtBelow = lineRadioBtBelow;
    this.listView = listView;
    this.radioBtLl = radioBtLl;
    this.statusBarView = statusBarView;
    this.title = title;
  }

  /**
   * Forwards with the default component; attachToRoot decides whether the tree is added to root or
   * root only lends layout parameters.
   */
  @NonNull
  public static ActivityAuthorSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_author_select2 and returns the matching binding instance.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthorSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorSelect2Binding>inflateInternal(inflater, R.layout.activity_author_select2, root, attachToRoot, component);
  }

  /**
   * For inflation without a parent, forwarding with the default component.
   */
  @NonNull
  public static ActivityAuthorSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false mean the returned root is detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthorSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorSelect2Binding>inflateInternal(inflater, R.layout.activity_author_select2, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityAuthorSelect2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorSelect2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the superclass returns for this layout id.
    return (ActivityAuthorSelect2Binding)bind(component, view, R.layout.activity_author_select2);
  }
}
