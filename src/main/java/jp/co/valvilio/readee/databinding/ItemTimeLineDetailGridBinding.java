package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

/**
 * View references for the item_time_line_detail_grid layout.
 */
public abstract class ItemTimeLineDetailGridBinding extends ViewDataBinding {

    public final ImageView coverImage;
    public final CircleImageView followImage;
    public final ImageView imageReadStatus;
    public final TextView name;
    public final TextView publishTime;
    public final ReadeeRatingBar rating;
    public final TextView ratingText;
    public final LinearLayout reviewArea;
    public final TextView reviewContent;
    public final TextView reviewNetabare;
    public final TextView reviewTitle;
    public final LinearLayout statusArea;
    public final TextView textReadStatus;
    public final LinearLayout userArea;

    protected ItemTimeLineDetailGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, CircleImageView followImage, ImageView imageReadStatus, TextView name, TextView publishTime, ReadeeRatingBar rating, TextView ratingText, LinearLayout reviewArea, TextView reviewContent, TextView reviewNetabare, TextView reviewTitle, LinearLayout statusArea, TextView textReadStatus, LinearLayout userArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.followImage = followImage;
        this.imageReadStatus = imageReadStatus;
        this.name = name;
        this.publishTime = publishTime;
        this.rating = rating;
        this.ratingText = ratingText;
        this.reviewArea = reviewArea;
        this.reviewContent = reviewContent;
        this.reviewNetabare = reviewNetabare;
        this.reviewTitle = reviewTitle;
        this.statusArea = statusArea;
        this.textReadStatus = textReadStatus;
        this.userArea = userArea;
    }

    public static ItemTimeLineDetailGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimeLineDetailGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemTimeLineDetailGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_time_line_detail_grid, root, attachToRoot, component);
    }

    public static ItemTimeLineDetailGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimeLineDetailGridBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemTimeLineDetailGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_time_line_detail_grid, null, false, component);
    }

    public static ItemTimeLineDetailGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimeLineDetailGridBinding bind(View view, Object component) {
        return (ItemTimeLineDetailGridBinding) ViewDataBinding.bind(component, view, R.layout.item_time_line_detail_grid);
    }
}
