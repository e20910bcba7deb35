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
 * View references for the fragment_book_already_added_dialog layout.
 */
public abstract class FragmentBookAlreadyAddedDialogBinding extends ViewDataBinding {

    public final TextView authorText;
    public final Button closeButton;
    public final LinearLayout layoutBookDetail;
    public final TextView purchaseDateText;
    public final TextView readStatusText;
    public final TextView registerDateText;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    protected FragmentBookAlreadyAddedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorText, Button closeButton, LinearLayout layoutBookDetail, TextView purchaseDateText, TextView readStatusText, TextView registerDateText, ImageView thumbnailImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.closeButton = closeButton;
        this.layoutBookDetail = layoutBookDetail;
        this.purchaseDateText = purchaseDateText;
        this.readStatusText = readStatusText;
        this.registerDateText = registerDateText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    public static FragmentBookAlreadyAddedDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAlreadyAddedDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBookAlreadyAddedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_already_added_dialog, root, attachToRoot, component);
    }

    public static FragmentBookAlreadyAddedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAlreadyAddedDialogBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentBookAlreadyAddedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_already_added_dialog, null, false, component);
    }

    public static FragmentBookAlreadyAddedDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookAlreadyAddedDialogBinding bind(View view, Object component) {
        return (FragmentBookAlreadyAddedDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_book_already_added_dialog);
    }
}
