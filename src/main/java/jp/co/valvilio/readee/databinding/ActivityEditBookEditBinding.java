/*
 * Holds typed references to the views of the activity_edit_book_edit layout, so callers can reach
 * them without lookups by id, plus the binding of the included toolbar layout. The static inflate
 * methods build the view tree from that layout, and bind wraps a tree already inflated from it. In
 * both cases ViewDataBinding.inflateInternal or bind picks the concrete subclass, which fills
 * every final field once through the protected constructor. Overloads without a component argument
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * Callers work with this abstract type and its static factories, while the concrete subclass maps
 * the views and tracks rebinds.
 */
public abstract class ActivityEditBookEditBinding extends ViewDataBinding {
  /**
   * Most fields come in groups of a RelativeLayout row with a title TextView and a value TextView,
   * such as authorKanaLayout, authorKanaTitle and authorKanaText. All are final and set once in
   * the constructor.
   */
  @NonNull
  public final RelativeLayout authorKanaLayout;

  @NonNull
  public final TextView authorKanaText;

  @NonNull
  public final TextView authorKanaTitle;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout isbnLayout;

  @NonNull
  public final TextView isbnText;

  @NonNull
  public final TextView isbnTitle;

  @NonNull
  public final RelativeLayout itemCaptionLayout;

  @NonNull
  public final TextView itemCaptionText;

  @NonNull
  public final TextView itemCaptionTitle;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout publisherLayout;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final TextView publisherTitle;

  @NonNull
  public final RelativeLayout releaseDateLayout;

  @NonNull
  public final TextView releaseDateText;

  @NonNull
  public final TextView releaseDateTitle;

  @NonNull
  public final RelativeLayout sellerLayout;

  @NonNull
  public final TextView seriesText;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final RelativeLayout subtitleLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout titleKanaLayout;

  @NonNull
  public final TextView titleKanaText;

  @NonNull
  public final TextView titleKanaView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  /**
   * This is the binding of the included toolbar layout, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed local fields, and the subclass passes 1 here for
   * the toolbar binding. The parameters run in alphabetical field order and must stay in step with
   * the order of the subclass's arguments.
   */
  protected ActivityEditBookEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout authorKanaLayout, TextView authorKanaText, TextView authorKanaTitle,
      RelativeLayout authorLayout, TextView authorText, TextView authorTitle, ImageView cameraImage,
      ImageView coverImage, RelativeLayout isbnLayout, TextView isbnText, TextView isbnTitle,
      RelativeLayout itemCaptionLayout, TextView itemCaptionText, TextView itemCaptionTitle,
      RelativeLayout priceLayout, TextView priceText, TextView priceTitle,
      RelativeLayout publisherLayout, TextView publisherText, TextView publisherTitle,
      RelativeLayout releaseDateLayout, TextView releaseDateText, TextView releaseDateTitle,
      RelativeLayout sellerLayout, TextView seriesText, TextView seriesTitle,
      RelativeLayout subtitleLayout, TextView subtitleText, TextView subtitleView,
      RelativeLayout titleKanaLayout, TextView titleKanaText, TextView titleKanaView,
      RelativeLayout titleLayout, TextView titleText, TextView titleView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorKanaLayout = authorKanaLayout;
    this.authorKanaText = authorKanaText;
    this.authorKanaTitle = authorKanaTitle;
    this.authorLayout = authorLayout;
    this.authorText = authorText;
    this.authorTitle = authorTitle;
    this.cameraImage = cameraImage;
    this.coverImage = coverImage;
    this.isbnLayout = isbnLayout;
    this.isbnText = isbnText;
    this.isbnTitle = isbnTitle;
    this.itemCaptionLayout = itemCaptionLayout;
    this.itemCaptionText = itemCaptionText;
    this.itemCaptionTitle = itemCaptionTitle;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.priceTitle = priceTitle;
    this.publisherLayout = publisherLayout;
    this.publisherText = publisherText;
    this.publisherTitle = publisherTitle;
    this.releaseDateLayout = releaseDateLayout;
    this.releaseDateText = releaseDateText;
    this.releaseDateTitle = releaseDateTitle;
    this.sellerLayout = sellerLayout;
    this.seriesText = seriesText;
    this.seriesTitle = seriesTitle;
    this.subtitleLayout = subtitleLayout;
    this.subtitleText = subtitleText;
    this.subtitleView = subtitleView;
    this.titleKanaLayout = titleKanaLayout;
    this.titleKanaText = titleKanaText;
    this.titleKanaView = titleKanaView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_edit_book_edit and returns the binding created for it, typed by
    // the type argument.
    return ViewDataBinding.<ActivityEditBookEditBinding>inflateInternal(inflater, R.layout.activity_edit_book_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not resolved against a container, so
    // the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityEditBookEditBinding>inflateInternal(inflater, R.layout.activity_edit_book_edit, null, false, component);
  }

  public static ActivityEditBookEditBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from this layout, such as one set with
    // setContentView. The view must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditBookEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding for the
    // given layout id.
    return (ActivityEditBookEditBinding)bind(component, view, R.layout.activity_edit_book_edit);
  }
}
