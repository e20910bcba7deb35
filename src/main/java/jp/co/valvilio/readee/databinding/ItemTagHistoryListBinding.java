package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the item_tag_history_list layout.
 */
public abstract class ItemTagHistoryListBinding extends ViewDataBinding {

    public final TextView tagNameText;

    protected ItemTagHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagNameText = tagNameText;
    }

    public static ItemTagHistoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTagHistoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemTagHistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tag_history_list, root, attachToRoot, component);
    }

    public static ItemTagHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTagHistoryListBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemTagHistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tag_history_list, null, false, component);
    }

    public static ItemTagHistoryListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTagHistoryListBinding bind(View view, Object component) {
        return (ItemTagHistoryListBinding) ViewDataBinding.bind(component, view, R.layout.item_tag_history_list);
    }
}
