package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.DragListView;

/**
 * View references for the activity_bookshelf_edit_tree layout.
 */
public abstract class ActivityBookshelfEditTreeBinding extends ViewDataBinding {

    public final ScrollView emptySettingParent;
    public final TextView faqTextView;
    public final DragListView list;
    public final LinearLayout llNoList;
    public final Button shelfNewCreateButton;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfToolbarBinding toolbar;

    protected ActivityBookshelfEditTreeBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView emptySettingParent, TextView faqTextView, DragListView list, LinearLayout llNoList, Button shelfNewCreateButton, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptySettingParent = emptySettingParent;
        this.faqTextView = faqTextView;
        this.list = list;
        this.llNoList = llNoList;
        this.shelfNewCreateButton = shelfNewCreateButton;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityBookshelfEditTreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfEditTreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookshelfEditTreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookshelf_edit_tree, root, attachToRoot, component);
    }

    public static ActivityBookshelfEditTreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfEditTreeBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookshelfEditTreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookshelf_edit_tree, null, false, component);
    }

    public static ActivityBookshelfEditTreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfEditTreeBinding bind(View view, Object component) {
        return (ActivityBookshelfEditTreeBinding) ViewDataBinding.bind(component, view, R.layout.activity_bookshelf_edit_tree);
    }

}
