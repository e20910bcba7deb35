/*
 * Exposes the views of the activity_book_my_review layout as typed fields and offers two ways to
 * obtain them: inflate builds a new view tree from that layout, and bind wraps a tree already
 * inflated from it. Each non-deprecated overload fills in DataBindingUtil's default component and
 * forwards to its deprecated twin, which is the only place the layout id is passed on to
 * ViewDataBinding. A subclass supplies every field by casting entries of the mapped view array
 * into the protected constructor, so the fields are fixed once construction ends. The class
 * declares no binding variables, so it serves purely as a typed view lookup.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookMyReviewBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and points at the layout view whose id matches
   * its name; for example appBarLayout holds the view with id app_bar_layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout backColor;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView bookAmount;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final FrameLayout cameraImage;

  @NonNull
  public final ImageView facebookLink;

  @NonNull
  public final ImageView facebookLink2;

  @NonNull
  public final LinearLayout followArea;

  @NonNull
  public final TextView followMe;

  @NonNull
  public final TextView followPeople;

  @NonNull
  public final LinearLayout followedArea;

  @NonNull
  public final RelativeLayout header;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so inflating this layout
   * needs that library on the classpath.
   */
  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final ImageView iconReview;

  @NonNull
  public final ImageView imgStaff;

  @NonNull
  public final TextView imgText;

  @NonNull
  public final RelativeLayout linkArea;

  @NonNull
  public final View linkAreaLine;

  @NonNull
  public final ImageView rankLink;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final View ratingLayoutLine;

  @NonNull
  public final RelativeLayout recentlyReview;

  @NonNull
  public final View recentlyReviewLine;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relative3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView resultNoRecycler;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final TextView reviewMore;

  @NonNull
  public final RelativeLayout setLayout;

  /**
   * setToolbar and toolbar are two separate Toolbar instances, taken from the ids set_toolbar and
   * toolbar.
   */
  @NonNull
  public final Toolbar setToolbar;

  @NonNull
  public final View setTouch;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final CollapsingToolbarLayout topArea;

  @NonNull
  public final ImageView twitterLink;

  @NonNull
  public final TextView userIntroduction;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the fields in alphabetical order, and callers must pass the views in exactly
   * that order. Many share a type, such as the ImageView and RelativeLayout groups, so swapping
   * two of them would still compile but bind the wrong view. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ActivityBookMyReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView backButton, RelativeLayout backColor,
      ImageView backImage, TextView bookAmount, ImageView btnFollow, FrameLayout cameraImage,
      ImageView facebookLink, ImageView facebookLink2, LinearLayout followArea, TextView followMe,
      TextView followPeople, LinearLayout followedArea, RelativeLayout header,
      CircleImageView headerImage, ImageView iconReview, ImageView imgStaff, TextView imgText,
      RelativeLayout linkArea, View linkAreaLine, ImageView rankLink, RelativeLayout ratingLayout,
      View ratingLayoutLine, RelativeLayout recentlyReview, View recentlyReviewLine,
      RelativeLayout relative, RelativeLayout relative3, RelativeLayout relativeLayout2,
      TextView resultNoRecycler, RecyclerView resultRecycler, TextView reviewMore,
      RelativeLayout setLayout, Toolbar setToolbar, View setTouch, TextView title, Toolbar toolbar,
      LinearLayout toolbarContainer, CollapsingToolbarLayout topArea, ImageView twitterLink,
      TextView userIntroduction, TextView userName) {
    // The base class has to be initialised with the root and component before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.backColor = backColor;
    this.backImage = backImage;
    this.bookAmount = bookAmount;
    this.btnFollow = btnFollow;
    this.cameraImage = cameraImage;
    this.facebookLink = facebookLink;
    this.facebookLink2 = facebookLink2;
    this.followArea = followArea;
    this.followMe = followMe;
    this.followPeople = followPeople;
    this.followedArea = followedArea;
    this.header = header;
    this.headerImage = headerImage;
    this.iconReview = iconReview;
    this.imgStaff = imgStaff;
    this.imgText = imgText;
    this.linkArea = linkArea;
    this.linkAreaLine = linkAreaLine;
    this.rankLink = rankLink;
    this.ratingLayout = ratingLayout;
    this.ratingLayoutLine = ratingLayoutLine;
    this.recentlyReview = recentlyReview;
    this.recentlyReviewLine = recentlyReviewLine;
    this.relative = relative;
    this.relative3 = relative3;
    this.relativeLayout2 = relativeLayout2;
    this.resultNoRecycler = resultNoRecycler;
    this.resultRecycler = resultRecycler;
    this.reviewMore = reviewMore;
    this.setLayout = setLayout;
    this.setToolbar = setToolbar;
    this.setTouch = setTouch;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.topArea = topArea;
    this.twitterLink = twitterLink;
    this.userIntroduction = userIntroduction;
    this.userName = userName;
  }

  /**
   * With attachToParent true the new tree is added to root. With false, root only supplies layout
   * parameters and the tree stays detached. root may be null, in which case nothing is attached.
   */
  @NonNull
  public static ActivityBookMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_book_my_review and returns the binding created
    // for that layout. The type argument fixes the return type without a cast.
    return ViewDataBinding.<ActivityBookMyReviewBinding>inflateInternal(inflater, R.layout.activity_book_my_review, root, attachToParent, component);
  }

  /**
   * Same as passing a null root and attachToParent false, so the returned tree has no parent.
   */
  @NonNull
  public static ActivityBookMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the root view gets no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityBookMyReviewBinding>inflateInternal(inflater, R.layout.activity_book_my_review, null, false, component);
  }

  /**
   * Use this when the view tree was inflated without data binding, for example by the activity's
   * own setContentView.
   */
  public static ActivityBookMyReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBookMyReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so a cast is needed. The layout id tells it
    // which binding class to build for the given root view.
    return (ActivityBookMyReviewBinding)bind(component, view, R.layout.activity_book_my_review);
  }
}
