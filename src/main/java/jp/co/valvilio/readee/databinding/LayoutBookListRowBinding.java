package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

/**
 * View references for the layout_book_list_row layout.
 */
public abstract class LayoutBookListRowBinding extends ViewDataBinding {

    public final TextView author;
    public final ImageView buttonListDrag;
    public final ImageView imageView;
    public final ImageView ivLockRed;
    public final ReadeeRatingBar rating;
    public final TextView ratingText;
    public final TextView series;
    public final TextView seriesDisplayAuthor;
    public final TextView seriesDisplayCount;
    public final LinearLayout seriesDisplayUnit;
    public final TextView seriesTitle;
    public final ImageView statusIcon;
    public final TextView statusName;
    public final TextView title;

    protected LayoutBookListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView author, ImageView buttonListDrag, ImageView imageView, ImageView ivLockRed, ReadeeRatingBar rating, TextView ratingText, TextView series, TextView seriesDisplayAuthor, TextView seriesDisplayCount, LinearLayout seriesDisplayUnit, TextView seriesTitle, ImageView statusIcon, TextView statusName, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.buttonListDrag = buttonListDrag;
        this.imageView = imageView;
        this.ivLockRed = ivLockRed;
        this.rating = rating;
        this.ratingText = ratingText;
        this.series = series;
        this.seriesDisplayAuthor = seriesDisplayAuthor;
        this.seriesDisplayCount = seriesDisplayCount;
        this.seriesDisplayUnit = seriesDisplayUnit;
        this.seriesTitle = seriesTitle;
        this.statusIcon = statusIcon;
        this.statusName = statusName;
        this.title = title;
    }

    public static LayoutBookListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBookListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_list_row, root, attachToRoot, component);
    }

    public static LayoutBookListRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookListRowBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutBookListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_list_row, null, false, component);
    }

    public static LayoutBookListRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookListRowBinding bind(View view, Object component) {
        return (LayoutBookListRowBinding) ViewDataBinding.bind(component, view, R.layout.layout_book_list_row);
    }
}
