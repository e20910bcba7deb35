package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_book_already_search_registered layout.
 */
public abstract class FragmentBookAlreadySearchRegisteredBinding extends ViewDataBinding {

    public final TextView authorText;
    public final Button buttonClose;
    public final LinearLayout contentView;
    public final TextView iconSetting;
    public final LinearLayout layoutBookshelfDetail;
    public final TextView purchaseDate;
    public final TextView registerDate;
    public final TextView status;
    public final TextView textMessage;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    protected FragmentBookAlreadySearchRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorText, Button buttonClose, LinearLayout contentView, TextView iconSetting, LinearLayout layoutBookshelfDetail, TextView purchaseDate, TextView registerDate, TextView status, TextView textMessage, ImageView thumbnailImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.buttonClose = buttonClose;
        this.contentView = contentView;
        this.iconSetting = iconSetting;
        this.layoutBookshelfDetail = layoutBookshelfDetail;
        this.purchaseDate = purchaseDate;
        this.registerDate = registerDate;
        this.status = status;
        this.textMessage = textMessage;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    public static FragmentBookAlreadySearchRegisteredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAlreadySearchRegisteredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBookAlreadySearchRegisteredBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_already_search_registered, root, attachToRoot, component);
    }

    public static FragmentBookAlreadySearchRegisteredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAlreadySearchRegisteredBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentBookAlreadySearchRegisteredBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_already_search_registered, null, false, component);
    }

    public static FragmentBookAlreadySearchRegisteredBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAlreadySearchRegisteredBinding bind(View view, Object component) {
        return (FragmentBookAlreadySearchRegisteredBinding) ViewDataBinding.bind(component, view, R.layout.fragment_book_already_search_registered);
    }
}
