/*
 * Holds direct references to the views of the item_review_list_bookstore layout and offers static
 * factories that produce them. Callers either inflate the layout through the inflate overloads,
 * which all end in ViewDataBinding.inflateInternal with R.layout.item_review_list_bookstore, or
 * wrap a root that is already inflated through the bind overloads, which end in
 * ViewDataBinding.bind with the same id. Both paths yield an instance of a concrete subclass,
 * whose constructor fills every field exactly once. The fields are final, so a binding stays tied
 * to the one view tree it was built from for its whole life.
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
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.widget.netbalai.NetExpandableTextView;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;
import jp.co.valvilio.readee.widget.expandabletextview.ExpandableTextView;

public abstract class ItemReviewListBookstoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final FrameLayout imageArea;
    @NonNull
    public final CircleImageView imagePersonIcon;
    @NonNull
    public final ImageView imageReadStatus1;
    @NonNull
    public final ImageView imgFollowed;
    /**
     * Receives the layout's root view, which is slot 0 of the mapped view array in
     * ItemReviewListBookstoreBindingImpl, so it is the same LinearLayout that was handed to the
     * constructor as _root.
     */
    @NonNull
    public final LinearLayout itemBackground;
    @NonNull
    public final ImageView ivShoper;
    @NonNull
    public final RelativeLayout layoutUserName;
    @NonNull
    public final ImageView likeNumBackground;
    @NonNull
    public final ActionMenuView menu;
    @NonNull
    public final LinearLayout rankLinearLayout;
    @NonNull
    public final ReadeeRatingBar rating;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final NetExpandableTextView reviewBodyNetbalaiText;
    @NonNull
    public final ExpandableTextView reviewBodyText;
    @NonNull
    public final TextView reviewTitleText;
    @NonNull
    public final RelativeLayout reviewUser;
    @NonNull
    public final TextView reviewerNameText;
    @NonNull
    public final View separateLine;
    @NonNull
    public final TextView textLikeNum;
    @NonNull
    public final TextView textRating;
    @NonNull
    public final TextView tvShoper;
    @NonNull
    public final TextView webShoperUrl;

    /**
     * Takes views that a subclass has already found and cast, in this fixed parameter order; many
     * parameters share the type TextView, so a swapped pair still compiles but stores a view under
     * the wrong name. _localFieldCount is the number of observed fields, and the subclass shown
     * passes 0.
     */
    protected ItemReviewListBookstoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, FrameLayout imageArea, CircleImageView imagePersonIcon, ImageView imageReadStatus1,
            ImageView imgFollowed, LinearLayout itemBackground, ImageView ivShoper, RelativeLayout layoutUserName,
            ImageView likeNumBackground, ActionMenuView menu, LinearLayout rankLinearLayout, ReadeeRatingBar rating,
            RelativeLayout relativeLayout, NetExpandableTextView reviewBodyNetbalaiText,
            ExpandableTextView reviewBodyText, TextView reviewTitleText, RelativeLayout reviewUser,
            TextView reviewerNameText, View separateLine, TextView textLikeNum, TextView textRating, TextView tvShoper,
            TextView webShoperUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.imageArea = imageArea;
        this.imagePersonIcon = imagePersonIcon;
        this.imageReadStatus1 = imageReadStatus1;
        this.imgFollowed = imgFollowed;
        this.itemBackground = itemBackground;
        this.ivShoper = ivShoper;
        this.layoutUserName = layoutUserName;
        this.likeNumBackground = likeNumBackground;
        this.menu = menu;
        this.rankLinearLayout = rankLinearLayout;
        this.rating = rating;
        this.relativeLayout = relativeLayout;
        this.reviewBodyNetbalaiText = reviewBodyNetbalaiText;
        this.reviewBodyText = reviewBodyText;
        this.reviewTitleText = reviewTitleText;
        this.reviewUser = reviewUser;
        this.reviewerNameText = reviewerNameText;
        this.separateLine = separateLine;
        this.textLikeNum = textLikeNum;
        this.textRating = textRating;
        this.tvShoper = tvShoper;
        this.webShoperUrl = webShoperUrl;
    }

    /**
     * Fills in the library default component, which is whatever was last installed with
     * DataBindingUtil.setDefaultComponent and may be null.
     */
    @NonNull
    public static ItemReviewListBookstoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
     * parameters, while true also adds the new tree to root straight away.
     */
    @Deprecated
    @NonNull
    public static ItemReviewListBookstoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReviewListBookstoreBinding>inflateInternal(inflater, R.layout.item_review_list_bookstore, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the layout_* attributes on the layout's
     * root are dropped until the view is added somewhere.
     */
    @NonNull
    public static ItemReviewListBookstoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReviewListBookstoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemReviewListBookstoreBinding>inflateInternal(inflater, R.layout.item_review_list_bookstore, null, false, component);
    }

    /**
     * For a view already inflated from item_review_list_bookstore; the view should be that
     * layout's root.
     */
    public static ItemReviewListBookstoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReviewListBookstoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here, not the view's own type, selects which binding class
        // ViewDataBinding.bind builds, which is why the cast to this type holds.
        return (ItemReviewListBookstoreBinding)bind(component, view, R.layout.item_review_list_bookstore);
    }
}
