/*
 * Gives typed access to the 27 views of the fragment_review_tab layout, among them three
 * RecyclerView lists, a Spinner, a CardView, a ReadeeRatingBar and several icons and counter
 * texts. The static inflate overloads build a new tree from that layout and bind wraps one built
 * already; overloads without a component take DataBindingUtil's default and forward to the ones
 * that accept it. A subclass locates each view and hands all 27 to the protected constructor,
 * which stores them in final fields.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public abstract class FragmentReviewTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView finishReadCountText;

    @NonNull
    public final FrameLayout layoutRatingText;

    /**
     * Each of the three RecyclerView fields needs its own adapter and layout manager before it
     * shows items.
     */
    @NonNull
    public final RecyclerView myReviewRecycler;

    @NonNull
    public final RecyclerView myReviewRecyclerClick;

    @NonNull
    public final ReadeeRatingBar rating;

    /**
     * A CardView, from the androidx cardview library, draws its children on a raised card.
     */
    @NonNull
    public final CardView ratingLayout;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView ratingTextNothing;

    @NonNull
    public final ImageView readIconImage;

    @NonNull
    public final RelativeLayout readStatusLayout;

    @NonNull
    public final TextView readWantCountText;

    @NonNull
    public final TextView readingCountText;

    @NonNull
    public final ImageView readingIconImage;

    @NonNull
    public final RecyclerView reviewRecycler;

    /**
     * A Spinner shows choices only once an adapter is set on it.
     */
    @NonNull
    public final Spinner reviewStatusSpinner;

    @NonNull
    public final TextView reviewTotalText;

    @NonNull
    public final RelativeLayout rlEveryReview;

    /**
     * Declared as plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View separateLine;

    @NonNull
    public final View separateLineReview;

    @NonNull
    public final TextView storePiece;

    @NonNull
    public final RelativeLayout storeReview;

    @NonNull
    public final TextView tvEveryReview;

    @NonNull
    public final TextView tvStoreReview;

    @NonNull
    public final ImageView userIconImage;

    /**
     * A Space takes room in the layout but draws nothing.
     */
    @NonNull
    public final Space view;

    @NonNull
    public final ImageView wantIconImage;

    /**
     * Parameters run in the fields' name order by character code, so readStatusLayout and
     * readWantCountText come before readingCountText; with ten TextView parameters among them, a
     * subclass that swaps two still compiles.
     */
    protected FragmentReviewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyText, TextView finishReadCountText, FrameLayout layoutRatingText,
        RecyclerView myReviewRecycler, RecyclerView myReviewRecyclerClick, ReadeeRatingBar rating,
        CardView ratingLayout, TextView ratingText, TextView ratingTextNothing,
        ImageView readIconImage, RelativeLayout readStatusLayout, TextView readWantCountText,
        TextView readingCountText, ImageView readingIconImage, RecyclerView reviewRecycler,
        Spinner reviewStatusSpinner, TextView reviewTotalText, RelativeLayout rlEveryReview,
        View separateLine, View separateLineReview, TextView storePiece,
        RelativeLayout storeReview, TextView tvEveryReview, TextView tvStoreReview,
        ImageView userIconImage, Space view, ImageView wantIconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.finishReadCountText = finishReadCountText;
        this.layoutRatingText = layoutRatingText;
        this.myReviewRecycler = myReviewRecycler;
        this.myReviewRecyclerClick = myReviewRecyclerClick;
        this.rating = rating;
        this.ratingLayout = ratingLayout;
        this.ratingText = ratingText;
        this.ratingTextNothing = ratingTextNothing;
        this.readIconImage = readIconImage;
        this.readStatusLayout = readStatusLayout;
        this.readWantCountText = readWantCountText;
        this.readingCountText = readingCountText;
        this.readingIconImage = readingIconImage;
        this.reviewRecycler = reviewRecycler;
        this.reviewStatusSpinner = reviewStatusSpinner;
        this.reviewTotalText = reviewTotalText;
        this.rlEveryReview = rlEveryReview;
        this.separateLine = separateLine;
        this.separateLineReview = separateLineReview;
        this.storePiece = storePiece;
        this.storeReview = storeReview;
        this.tvEveryReview = tvEveryReview;
        this.tvStoreReview = tvStoreReview;
        this.userIconImage = userIconImage;
        this.view = view;
        this.wantIconImage = wantIconImage;
    }

    @NonNull
    public static FragmentReviewTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree joins root or only borrows its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal receives the fragment_review_tab id and returns the binding created for
        // it.
        return ViewDataBinding.<FragmentReviewTabBinding>inflateInternal(inflater, R.layout.fragment_review_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReviewTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root view is returned without a parent.
        return ViewDataBinding.<FragmentReviewTabBinding>inflateInternal(inflater, R.layout.fragment_review_tab, null, false, component);
    }

    public static FragmentReviewTabBinding bind(@NonNull View view) {
        // Use when the layout was inflated elsewhere and only the binding is needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReviewTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view belongs to fragment_review_tab.
        return (FragmentReviewTabBinding)bind(component, view, R.layout.fragment_review_tab);
    }
}
