package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the item_shop_name_history_list layout.
 */
public abstract class ItemShopNameHistoryListBinding extends ViewDataBinding {

    public final ImageView deleteButton;
    public final TextView keywordText;

    protected ItemShopNameHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deleteButton, TextView keywordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.keywordText = keywordText;
    }

    public static ItemShopNameHistoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShopNameHistoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemShopNameHistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_name_history_list, root, attachToRoot, component);
    }

    public static ItemShopNameHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShopNameHistoryListBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemShopNameHistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_name_history_list, null, false, component);
    }

    public static ItemShopNameHistoryListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShopNameHistoryListBinding bind(View view, Object component) {
        return (ItemShopNameHistoryListBinding) ViewDataBinding.bind(component, view, R.layout.item_shop_name_history_list);
    }
}
