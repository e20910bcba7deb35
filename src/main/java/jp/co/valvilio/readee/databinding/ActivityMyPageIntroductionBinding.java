/*
 * Holds final references to the four views of the activity_my_page_introduction layout (a
 * TextView, a Toolbar, and a status-bar LinearLayout with its inner View) and offers static
 * factories that produce a binding for them. The inflate overloads build a new view tree from the
 * layout. The bind overloads wrap a tree that already exists. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * counterpart, which does the actual call into ViewDataBinding.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityMyPageIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final TextView myPageIntroduction;

  @NonNull
  public final Toolbar myPageIntroductionToolbar;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * A concrete subclass calls this with views it has already found in the tree. Each view is
   * stored unchanged, so the parameter order here fixes the order in which the subclass must pass
   * them.
   */
  protected ActivityMyPageIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView myPageIntroduction, Toolbar myPageIntroductionToolbar, LinearLayout statusBarLayout,
      View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPageIntroduction = myPageIntroduction;
    this.myPageIntroductionToolbar = myPageIntroductionToolbar;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static ActivityMyPageIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyPageIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_page_introduction. root may be null; when attachToRoot is
    // false, root only lends layout parameters and the new tree is not added to it.
    return ViewDataBinding.<ActivityMyPageIntroductionBinding>inflateInternal(inflater, R.layout.activity_my_page_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPageIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyPageIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree has no parent and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivityMyPageIntroductionBinding>inflateInternal(inflater, R.layout.activity_my_page_introduction, null, false, component);
  }

  public static ActivityMyPageIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @Deprecated
  public static ActivityMyPageIntroductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_my_page_introduction,
    // since that layout id is what ViewDataBinding.bind is given.
    return (ActivityMyPageIntroductionBinding)bind(component, view, R.layout.activity_my_page_introduction);
  }
}
