/*
 * Declares the typed view fields of the book detail screen, from its app bar and cover image to
 * the tab pager and store button, along with the static inflate and bind factories. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call into ViewDataBinding with R.layout.activity_book_detail. The concrete subclass resolves
 * each view and passes it to the protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.util.WarpLinearLayout;
import jp.co.valvilio.readee.widget.IgnoreTouchViewPager;

/**
 * Holds references only; nothing here sets text or images, so screen code writes to these views
 * directly.
 */
public abstract class ActivityBookDetailBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final ImageView authorIconImage;
  @NonNull
  public final TextView authorText;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final LinearLayout captionLayout;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView finalView;
  @NonNull
  public final TextView genreText;
  @NonNull
  public final RelativeLayout header;
  @NonNull
  public final TextView isbnText;
  @NonNull
  public final TextView itemCaptionText;
  @NonNull
  public final FrameLayout layoutCoverImage;
  @NonNull
  public final RelativeLayout layoutDetailSection1;
  @NonNull
  public final LinearLayout loadingUnit;
  @NonNull
  public final RelativeLayout menuLayout;
  @NonNull
  public final Toolbar menuToolbar;
  @NonNull
  public final ImageView openImage;
  /**
   * IgnoreTouchViewPager comes from the app's widget package, so the view under R.id.pager has to
   * be of that class for the subclass's cast to pass.
   */
  @NonNull
  public final IgnoreTouchViewPager pager;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView publisherText;
  @NonNull
  public final TextView releaseDateText;
  /**
   * A WarpLinearLayout from the app's util package rather than a platform layout, so the
   * constructor argument must be cast to that exact type.
   */
  @NonNull
  public final WarpLinearLayout rlAuthor;
  @NonNull
  public final LinearLayout rlSeries;
  /**
   * This CoordinatorLayout is not the outermost view; the subclass keeps the outer
   * ConstraintLayout in its own private field.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;
  @NonNull
  public final TextView sellerText;
  @NonNull
  public final ImageView seriesIconImage;
  @NonNull
  public final TextView seriesText;
  @NonNull
  public final ImageView shareImage;
  @NonNull
  public final LinearLayout storePageButton;
  @NonNull
  public final TextView subTitleText;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final LinearLayout textUnit;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LinearLayout toolbarContainer;
  @NonNull
  public final View touchInterceptor;

  /**
   * The 36 view parameters follow the alphabetical order of the field names, from appBarLayout to
   * touchInterceptor. A subclass must pass views in exactly that order, because views of the same
   * type would not be caught by a cast if misplaced.
   */
  protected ActivityBookDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView authorIconImage, @NonNull TextView authorText,
      @NonNull ImageView backButton, @NonNull LinearLayout captionLayout,
      @NonNull ImageView coverImage, @NonNull ImageView finalView, @NonNull TextView genreText,
      @NonNull RelativeLayout header, @NonNull TextView isbnText, @NonNull TextView itemCaptionText,
      @NonNull FrameLayout layoutCoverImage, @NonNull RelativeLayout layoutDetailSection1,
      @NonNull LinearLayout loadingUnit, @NonNull RelativeLayout menuLayout,
      @NonNull Toolbar menuToolbar, @NonNull ImageView openImage,
      @NonNull IgnoreTouchViewPager pager, @NonNull TextView priceText,
      @NonNull TextView publisherText, @NonNull TextView releaseDateText,
      @NonNull WarpLinearLayout rlAuthor, @NonNull LinearLayout rlSeries,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView sellerText,
      @NonNull ImageView seriesIconImage, @NonNull TextView seriesText,
      @NonNull ImageView shareImage, @NonNull LinearLayout storePageButton,
      @NonNull TextView subTitleText, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout textUnit, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarContainer, @NonNull View touchInterceptor) {
    // Every view is assigned once to a final field, so the references stay fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.authorIconImage = authorIconImage;
    this.authorText = authorText;
    this.backButton = backButton;
    this.captionLayout = captionLayout;
    this.coverImage = coverImage;
    this.finalView = finalView;
    this.genreText = genreText;
    this.header = header;
    this.isbnText = isbnText;
    this.itemCaptionText = itemCaptionText;
    this.layoutCoverImage = layoutCoverImage;
    this.layoutDetailSection1 = layoutDetailSection1;
    this.loadingUnit = loadingUnit;
    this.menuLayout = menuLayout;
    this.menuToolbar = menuToolbar;
    this.openImage = openImage;
    this.pager = pager;
    this.priceText = priceText;
    this.publisherText = publisherText;
    this.releaseDateText = releaseDateText;
    this.rlAuthor = rlAuthor;
    this.rlSeries = rlSeries;
    this.rootLayout = rootLayout;
    this.sellerText = sellerText;
    this.seriesIconImage = seriesIconImage;
    this.seriesText = seriesText;
    this.shareImage = shareImage;
    this.storePageButton = storePageButton;
    this.subTitleText = subTitleText;
    this.tabLayout = tabLayout;
    this.textUnit = textUnit;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.touchInterceptor = touchInterceptor;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. Passing attachToParent true adds the inflated root to
    // parent; when it is false, parent still supplies the layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here or in the parentless variant below, so a change of layout id has
    // to be made in both places and in bind.
    return ViewDataBinding.<ActivityBookDetailBinding>inflateInternal(inflater, R.layout.activity_book_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityBookDetailBinding>inflateInternal(inflater, R.layout.activity_book_detail, null, false, component);
  }

  public static ActivityBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view tree that already exists. The cast to ActivityBookDetailBinding holds only
    // when the view was inflated from R.layout.activity_book_detail.
    return (ActivityBookDetailBinding)bind(component, view, R.layout.activity_book_detail);
  }
}
