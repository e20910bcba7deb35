/*
 * Holds typed references to the views of the activity_book_edit layout and to the binding of its
 * included toolbar layout, so callers reach those views through fields. The static inflate
 * overloads inflate that layout and return the binding. The bind overloads wrap a view tree that
 * was already inflated from it. Overloads without a component argument pass DataBindingUtil's
 * default component, and the layout resource is fixed, so every entry point yields a binding for
 * activity_book_edit only. The concrete subclass locates the views and hands them to the protected
 * constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * Abstract so that view lookup and rebind logic live in a subclass. Every field is final and
 * assigned once in the constructor, so each keeps pointing at the same view for the life of the
 * binding.
 */
public abstract class ActivityBookEditBinding extends ViewDataBinding {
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
  public final RelativeLayout newSeriesLayout;

  @NonNull
  public final TextView newSeriesText;

  @NonNull
  public final TextView newSeriesTitle;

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

  /**
   * The CoordinatorLayout found by id inside the layout. It is not the root passed to the
   * constructor, which the subclass keeps as a separate LinearLayout.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout sellerLayout;

  @NonNull
  public final TextView seriesText;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final View statusBarView;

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
   * This is the binding of the included toolbar layout, not a View. Its views are reached through
   * its own fields, and its root view through toolbar.getRoot().
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Takes the root view, the number of observed local fields, and one argument per field in
   * declaration order. Neighbouring parameters share types, so swapping two would still compile
   * but wire the wrong view to a field.
   */
  protected ActivityBookEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout authorKanaLayout, TextView authorKanaText, TextView authorKanaTitle,
      RelativeLayout authorLayout, TextView authorText, TextView authorTitle, ImageView cameraImage,
      ImageView coverImage, RelativeLayout isbnLayout, TextView isbnText, TextView isbnTitle,
      RelativeLayout itemCaptionLayout, TextView itemCaptionText, TextView itemCaptionTitle,
      RelativeLayout newSeriesLayout, TextView newSeriesText, TextView newSeriesTitle,
      RelativeLayout priceLayout, TextView priceText, TextView priceTitle,
      RelativeLayout publisherLayout, TextView publisherText, TextView publisherTitle,
      RelativeLayout releaseDateLayout, TextView releaseDateText, TextView releaseDateTitle,
      CoordinatorLayout rootLayout, RelativeLayout sellerLayout, TextView seriesText,
      TextView seriesTitle, View statusBarView, RelativeLayout subtitleLayout, TextView subtitleText,
      TextView subtitleView, RelativeLayout titleKanaLayout, TextView titleKanaText,
      TextView titleKanaView, RelativeLayout titleLayout, TextView titleText, TextView titleView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    // The base class keeps the component, the root and the local field count, which sizes its
    // table of observed objects. The subclass passes 1, for the toolbar.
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
    this.newSeriesLayout = newSeriesLayout;
    this.newSeriesText = newSeriesText;
    this.newSeriesTitle = newSeriesTitle;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.priceTitle = priceTitle;
    this.publisherLayout = publisherLayout;
    this.publisherText = publisherText;
    this.publisherTitle = publisherTitle;
    this.releaseDateLayout = releaseDateLayout;
    this.releaseDateText = releaseDateText;
    this.releaseDateTitle = releaseDateTitle;
    this.rootLayout = rootLayout;
    this.sellerLayout = sellerLayout;
    this.seriesText = seriesText;
    this.seriesTitle = seriesTitle;
    this.statusBarView = statusBarView;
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

  /**
   * Inflates activity_book_edit with the default component. As with LayoutInflater.inflate, root
   * supplies layout parameters, and when attachToRoot is true the inflated tree is also added to
   * root.
   */
  @NonNull
  public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component. A null component is accepted, and
   * DataBindingUtil.getDefaultComponent() returns null unless one was set.
   */
  @Deprecated
  @NonNull
  public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookEditBinding>inflateInternal(inflater, R.layout.activity_book_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for callers that attach the root themselves or pass it to
   * setContentView.
   */
  @NonNull
  public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityBookEditBinding>inflateInternal(inflater, R.layout.activity_book_edit, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_book_edit. view must be the root of that
   * tree.
   */
  public static ActivityBookEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binder up by layout id and returns a plain ViewDataBinding, hence
    // the cast.
    return (ActivityBookEditBinding)bind(component, view, R.layout.activity_book_edit);
  }
}
