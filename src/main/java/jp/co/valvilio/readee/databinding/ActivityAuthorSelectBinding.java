/*
 * Holds typed references to the six views of the activity_author_select layout: a header with
 * close and decision controls, a list and a status bar view. All inflate and bind overloads reach
 * ViewDataBinding's inflateInternal or bind with this layout id, and the subclass supplies the
 * views through the protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityAuthorSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout buttonDecision;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ListView listView;

  @NonNull
  public final View statusBarView;

  /**
   * Assigns each final field once; _localFieldCount is passed up for observed-field tracking and
   * is 0 in the subclass.
   */
  protected ActivityAuthorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonClose, RelativeLayout buttonDecision, RelativeLayout contentView,
      RelativeLayout header, ListView listView, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonDecision = buttonDecision;
    this.contentView = contentView;
    this.header = header;
    this.listView = listView;
    this.statusBarView = statusBarView;
  }

  /**
   * Uses the default component; attachToRoot picks between adding the tree to root and only taking
   * layout parameters from it.
   */
  @NonNull
  public static ActivityAuthorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_author_select and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorSelectBinding>inflateInternal(inflater, R.layout.activity_author_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and false, the root comes back detached.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorSelectBinding>inflateInternal(inflater, R.layout.activity_author_select, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with the default component.
   */
  public static ActivityAuthorSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the superclass bind.
    return (ActivityAuthorSelectBinding)bind(component, view, R.layout.activity_author_select);
  }
}
