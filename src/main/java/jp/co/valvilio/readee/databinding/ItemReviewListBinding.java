package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.widget.netbalai.NetExpandableTextView;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;
import jp.co.valvilio.readee.widget.expandabletextview.ExpandableTextView;

/**
 * View references for the item_review_list layout.
 */
public abstract class ItemReviewListBinding extends ViewDataBinding {

    public final TextView dateText;
    public final CircleImageView imagePersonIcon;
    public final ImageView imgFollowed;
    public final LinearLayout itemBackground;
    public final ImageView likeNumBackground;
    public final ActionMenuView menu;
    public final ReadeeRatingBar rating;
    public final RelativeLayout relativeLayout;
    public final NetExpandableTextView reviewBodyNetbalaiText;
    public final ExpandableTextView reviewBodyText;
    public final TextView reviewTitleText;
    public final RelativeLayout reviewUser;
    public final TextView reviewerNameText;
    public final View separateLine;
    public final TextView textLikeNum;
    public final TextView textRating;
    public final TextView tvShoper;
    public final TextView webShoperUrl;

    protected ItemReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, CircleImageView imagePersonIcon, ImageView imgFollowed, LinearLayout itemBackground, ImageView likeNumBackground, ActionMenuView menu, ReadeeRatingBar rating, RelativeLayout relativeLayout, NetExpandableTextView reviewBodyNetbalaiText, ExpandableTextView reviewBodyText, TextView reviewTitleText, RelativeLayout reviewUser, TextView reviewerNameText, View separateLine, TextView textLikeNum, TextView textRating, TextView tvShoper, TextView webShoperUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.imagePersonIcon = imagePersonIcon;
        this.imgFollowed = imgFollowed;
        this.itemBackground = itemBackground;
        this.likeNumBackground = likeNumBackground;
        this.menu = menu;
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

    public static ItemReviewListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReviewListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemReviewListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_list, root, attachToRoot, component);
    }

    public static ItemReviewListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReviewListBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemReviewListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_list, null, false, component);
    }

    public static ItemReviewListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReviewListBinding bind(View view, Object component) {
        return (ItemReviewListBinding) ViewDataBinding.bind(component, view, R.layout.item_review_list);
    }
}
