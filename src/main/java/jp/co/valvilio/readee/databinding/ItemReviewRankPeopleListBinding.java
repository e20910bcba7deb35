/*
 * Holds the views of the item_review_rank_people_list layout as final public fields and supplies
 * static inflate and bind factories for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. Every path therefore yields a subclass instance whose
 * constructor fills all thirteen fields once. The layout's root is not one of these fields;
 * ItemReviewRankPeopleListBindingImpl keeps it separately.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;

public abstract class ItemReviewRankPeopleListBinding extends ViewDataBinding {
    @NonNull
    public final TextView hasLoginedBook;
    @NonNull
    public final TextView hasLoginedBookValue;
    @NonNull
    public final TextView itemRankMeText;
    @NonNull
    public final TextView itemRankMeValue;
    @NonNull
    public final TextView itemRankText;
    @NonNull
    public final TextView itemRankValue;
    @NonNull
    public final ImageView ivNo;
    @NonNull
    public final TextView name;
    @NonNull
    public final CircleImageView rankImage;
    @NonNull
    public final ImageView rankStatus;
    @NonNull
    public final LinearLayout rightArea;
    @NonNull
    public final LinearLayout rightSide;
    @NonNull
    public final TextView tvNo;

    /**
     * Parameters come in alphabetical field order (hasLoginedBook through tvNo), not layout order.
     * Eight of them are TextView, so a swapped pair compiles silently, and the subclass must cast
     * its slots in exactly this order.
     */
    protected ItemReviewRankPeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hasLoginedBook, TextView hasLoginedBookValue, TextView itemRankMeText, TextView itemRankMeValue,
            TextView itemRankText, TextView itemRankValue, ImageView ivNo, TextView name,
            CircleImageView rankImage, ImageView rankStatus, LinearLayout rightArea, LinearLayout rightSide,
            TextView tvNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hasLoginedBook = hasLoginedBook;
        this.hasLoginedBookValue = hasLoginedBookValue;
        this.itemRankMeText = itemRankMeText;
        this.itemRankMeValue = itemRankMeValue;
        this.itemRankText = itemRankText;
        this.itemRankValue = itemRankValue;
        this.ivNo = ivNo;
        this.name = name;
        this.rankImage = rankImage;
        this.rankStatus = rankStatus;
        this.rightArea = rightArea;
        this.rightSide = rightSide;
        this.tvNo = tvNo;
    }

    /**
     * The default component is whatever the library last had installed, and it may be null.
     */
    @NonNull
    public static ItemReviewRankPeopleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A given root supplies layout parameters, and attachToRoot true also adds the inflated tree
     * to it, as LayoutInflater does.
     */
    @Deprecated
    @NonNull
    public static ItemReviewRankPeopleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReviewRankPeopleListBinding>inflateInternal(inflater, R.layout.item_review_rank_people_list, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout_* attributes on the root are ignored until the view is attached.
     */
    @NonNull
    public static ItemReviewRankPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReviewRankPeopleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemReviewRankPeopleListBinding>inflateInternal(inflater, R.layout.item_review_rank_people_list, null, false, component);
    }

    /**
     * For a view already inflated from item_review_rank_people_list. The layout id below, not the
     * view, picks the binding class that is built.
     */
    public static ItemReviewRankPeopleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReviewRankPeopleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReviewRankPeopleListBinding)bind(component, view, R.layout.item_review_rank_people_list);
    }
}
