/*
 * Gives typed access to the views of the layout_bookshelf_item2 layout. Callers get an instance
 * from an inflate overload, which builds a new view tree, or from bind, which wraps a tree that
 * already exists. They then read the public final view fields directly. A concrete subclass looks
 * up each view and passes it in through the protected constructor, so every field is set once and
 * never changes. The overloads that take no component fetch DataBindingUtil's default component
 * and delegate, so every path ends at one of two library calls keyed by the same layout id.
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
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

@SuppressWarnings("unchecked")
public abstract class LayoutBookshelfItem2Binding extends ViewDataBinding {
  /**
   * The view fields below are each marked non-null and assigned once in the constructor, so they
   * can be read without null checks once an instance exists.
   */
  @NonNull
  public final RelativeLayout four;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageMove;

  @NonNull
  public final ImageView ivLockRed;

  @NonNull
  public final ActionMenuView menu;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final LinearLayout rating3;

  @NonNull
  public final LinearLayout rating4;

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
   * Parameters follow alphabetical field order, and the subclass must pass views in that same
   * order. Swapping two arguments of the same type would still compile but would store the wrong
   * views. The component, root and observed-field count go to the base binding before any view is
   * stored.
   */
  protected LayoutBookshelfItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout four, ImageView image, ImageView imageMove, ImageView ivLockRed,
      ActionMenuView menu, RelativeLayout one, LinearLayout rating3, LinearLayout rating4,
      TextView selfPubicText2, TextView selfPubicText3, TextView selfPubicText4, TextView selfText1,
      TextView selfText2, TextView selfText3, LinearLayout set, TextView shelf1,
      TextView shelf1Public, TextView shelf2, TextView shelf3, TextView shelf4, RelativeLayout three,
      RelativeLayout two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.four = four;
    this.image = image;
    this.imageMove = imageMove;
    this.ivLockRed = ivLockRed;
    this.menu = menu;
    this.one = one;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.selfPubicText2 = selfPubicText2;
    this.selfPubicText3 = selfPubicText3;
    this.selfPubicText4 = selfPubicText4;
    this.selfText1 = selfText1;
    this.selfText2 = selfText2;
    this.selfText3 = selfText3;
    this.set = set;
    this.shelf1 = shelf1;
    this.shelf1Public = shelf1Public;
    this.shelf2 = shelf2;
    this.shelf3 = shelf3;
    this.shelf4 = shelf4;
    this.three = three;
    this.two = two;
  }

  /**
   * With attachToRoot true the inflated row is added to root. With false, root is only used to
   * build the row's layout parameters.
   */
  @NonNull
  public static LayoutBookshelfItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookshelfItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookshelfItem2Binding>inflateInternal(inflater, R.layout.layout_bookshelf_item2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookshelfItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookshelfItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's own layout attributes are not turned into layout
    // parameters, so the caller must supply them when it adds the view.
    return ViewDataBinding.<LayoutBookshelfItem2Binding>inflateInternal(inflater, R.layout.layout_bookshelf_item2, null, false, component);
  }

  public static LayoutBookshelfItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookshelfItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from layout_bookshelf_item2.
    return (LayoutBookshelfItem2Binding)bind(component, view, R.layout.layout_bookshelf_item2);
  }
}
