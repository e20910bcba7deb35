/*
 * Exposes the three views of item_book_read_notes_gridview, a RelativeLayout container and two
 * TextViews, as final fields. Instances are made by inflating that layout or by binding an
 * existing view of it. Overloads without a component parameter forward to the versions that take
 * one, passing DataBindingUtil.getDefaultComponent(). The component-taking versions do the work
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind, always with
 * R.layout.item_book_read_notes_gridview.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ItemBookReadNotesGridviewBinding extends ViewDataBinding {

  /**
   * The concrete subclass fills this from slot 0, so it is the root view of the inflated layout.
   */
  @NonNull
  public final RelativeLayout readBookNotesLayout;

  @NonNull
  public final TextView readBookNotesTapText;

  @NonNull
  public final TextView readBookNotesText;

  /**
   * The parameter order (layout, tap text, text) is the order in which subclasses must pass views;
   * both texts are TextViews, so a swap would compile but assign the wrong view.
   */
  protected ItemBookReadNotesGridviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout readBookNotesLayout, TextView readBookNotesTapText,
      TextView readBookNotesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readBookNotesLayout = readBookNotesLayout;
    this.readBookNotesTapText = readBookNotesTapText;
    this.readBookNotesText = readBookNotesText;
  }

  @NonNull
  public static ItemBookReadNotesGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookReadNotesGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookReadNotesGridviewBinding>inflateInternal(inflater, R.layout.item_book_read_notes_gridview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookReadNotesGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookReadNotesGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without container layout parameters and is left
    // unattached.
    return ViewDataBinding.<ItemBookReadNotesGridviewBinding>inflateInternal(inflater, R.layout.item_book_read_notes_gridview, null, false, component);
  }

  public static ItemBookReadNotesGridviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookReadNotesGridviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding found for this layout id back to this class.
    return (ItemBookReadNotesGridviewBinding)bind(component, view, R.layout.item_book_read_notes_gridview);
  }
}
