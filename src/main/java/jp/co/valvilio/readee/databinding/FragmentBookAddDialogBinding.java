package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_book_add_dialog layout.
 */
public abstract class FragmentBookAddDialogBinding extends ViewDataBinding {

    public final TextView authorText;
    public final Button buttonRegisterBook;
    public final RelativeLayout calilLayout;
    public final Button cancelButton;
    public final TextView descriptionText;
    public final View dummySpacer;
    public final TextView priceText;
    public final TextView publisherText;
    public final RelativeLayout rakutenBooksLayout;
    public final RelativeLayout rakutenLayout;
    public final LinearLayout readStatusReadLayout;
    public final LinearLayout readStatusReadingLayout;
    public final LinearLayout readStatusUnreadLayout;
    public final LinearLayout readStatusWantLayout;
    public final RelativeLayout rlSeries;
    public final ImageView seriesIconImage;
    public final TextView seriesText;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    protected FragmentBookAddDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorText, Button buttonRegisterBook, RelativeLayout calilLayout, Button cancelButton, TextView descriptionText, View dummySpacer, TextView priceText, TextView publisherText, RelativeLayout rakutenBooksLayout, RelativeLayout rakutenLayout, LinearLayout readStatusReadLayout, LinearLayout readStatusReadingLayout, LinearLayout readStatusUnreadLayout, LinearLayout readStatusWantLayout, RelativeLayout rlSeries, ImageView seriesIconImage, TextView seriesText, ImageView thumbnailImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.buttonRegisterBook = buttonRegisterBook;
        this.calilLayout = calilLayout;
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.dummySpacer = dummySpacer;
        this.priceText = priceText;
        this.publisherText = publisherText;
        this.rakutenBooksLayout = rakutenBooksLayout;
        this.rakutenLayout = rakutenLayout;
        this.readStatusReadLayout = readStatusReadLayout;
        this.readStatusReadingLayout = readStatusReadingLayout;
        this.readStatusUnreadLayout = readStatusUnreadLayout;
        this.readStatusWantLayout = readStatusWantLayout;
        this.rlSeries = rlSeries;
        this.seriesIconImage = seriesIconImage;
        this.seriesText = seriesText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    public static FragmentBookAddDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAddDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBookAddDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_add_dialog, root, attachToRoot, component);
    }

    public static FragmentBookAddDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAddDialogBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentBookAddDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_add_dialog, null, false, component);
    }

    public static FragmentBookAddDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAddDialogBinding bind(View view, Object component) {
        return (FragmentBookAddDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_book_add_dialog);
    }
}
