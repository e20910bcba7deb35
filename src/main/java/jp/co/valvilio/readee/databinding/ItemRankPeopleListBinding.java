package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the item_rank_people_list layout.
 */
public abstract class ItemRankPeopleListBinding extends ViewDataBinding {

    public final TextView tvContent;
    public final TextView tvDelete;
    public final TextView tvNumber;
    public final TextView tvTitle;

    protected ItemRankPeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvDelete, TextView tvNumber, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    public static ItemRankPeopleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRankPeopleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemRankPeopleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rank_people_list, root, attachToRoot, component);
    }

    public static ItemRankPeopleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRankPeopleListBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemRankPeopleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rank_people_list, null, false, component);
    }

    public static ItemRankPeopleListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRankPeopleListBinding bind(View view, Object component) {
        return (ItemRankPeopleListBinding) ViewDataBinding.bind(component, view, R.layout.item_rank_people_list);
    }
}
