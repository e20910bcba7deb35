package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_book_rating_edit layout.
 */
public abstract class ActivityBookRatingEditBinding extends ViewDataBinding {

    public final RatingBar rating;
    public final LinearLayout ratingSpinnerLayout;
    public final TextView ratingText;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookRatingEditBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingBar rating, LinearLayout ratingSpinnerLayout, TextView ratingText, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rating = rating;
        this.ratingSpinnerLayout = ratingSpinnerLayout;
        this.ratingText = ratingText;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityBookRatingEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookRatingEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookRatingEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_rating_edit, root, attachToRoot, component);
    }

    public static ActivityBookRatingEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookRatingEditBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookRatingEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_rating_edit, null, false, component);
    }

    public static ActivityBookRatingEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookRatingEditBinding bind(View view, Object component) {
        return (ActivityBookRatingEditBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_rating_edit);
    }

}
