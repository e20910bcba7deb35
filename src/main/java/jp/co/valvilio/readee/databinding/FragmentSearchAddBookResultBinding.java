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
 * View references for the fragment_search_add_book_result layout.
 */
public abstract class FragmentSearchAddBookResultBinding extends ViewDataBinding {

    public final TextView author;
    public final Button backBookShelf;
    public final Button barcodeScan;
    public final ImageView buttonClose;
    public final LinearLayout contentView;
    public final TextView detailSetting;
    public final TextView editTextBookshelf;
    public final LinearLayout layoutBookDetail;
    public final TextView shelf;
    public final TextView status;
    public final ImageView thumbnailImage;
    public final TextView title;

    protected FragmentSearchAddBookResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView author, Button backBookShelf, Button barcodeScan, ImageView buttonClose, LinearLayout contentView, TextView detailSetting, TextView editTextBookshelf, LinearLayout layoutBookDetail, TextView shelf, TextView status, ImageView thumbnailImage, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.backBookShelf = backBookShelf;
        this.barcodeScan = barcodeScan;
        this.buttonClose = buttonClose;
        this.contentView = contentView;
        this.detailSetting = detailSetting;
        this.editTextBookshelf = editTextBookshelf;
        this.layoutBookDetail = layoutBookDetail;
        this.shelf = shelf;
        this.status = status;
        this.thumbnailImage = thumbnailImage;
        this.title = title;
    }

    public static FragmentSearchAddBookResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchAddBookResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSearchAddBookResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_add_book_result, root, attachToRoot, component);
    }

    public static FragmentSearchAddBookResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchAddBookResultBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSearchAddBookResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_add_book_result, null, false, component);
    }

    public static FragmentSearchAddBookResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchAddBookResultBinding bind(View view, Object component) {
        return (FragmentSearchAddBookResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_add_book_result);
    }
}
