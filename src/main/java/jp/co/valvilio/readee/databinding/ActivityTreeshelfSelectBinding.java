package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_treeshelf_select layout.
 */
public abstract class ActivityTreeshelfSelectBinding extends ViewDataBinding {

    public final FrameLayout bookShelfEmptyLayout;
    public final LinearLayout layoutList;
    public final ListView list;
    public final Button shelfNewCreateButton;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final TextView textMessage;
    public final LayoutTreeshelfListToolbarBinding toolbar;

    protected ActivityTreeshelfSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bookShelfEmptyLayout, LinearLayout layoutList, ListView list, Button shelfNewCreateButton, LinearLayout statusBarLayout, View statusBarView, TextView textMessage, LayoutTreeshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookShelfEmptyLayout = bookShelfEmptyLayout;
        this.layoutList = layoutList;
        this.list = list;
        this.shelfNewCreateButton = shelfNewCreateButton;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.textMessage = textMessage;
        this.toolbar = toolbar;
    }

    public static ActivityTreeshelfSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTreeshelfSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityTreeshelfSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_treeshelf_select, root, attachToRoot, component);
    }

    public static ActivityTreeshelfSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTreeshelfSelectBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityTreeshelfSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_treeshelf_select, null, false, component);
    }

    public static ActivityTreeshelfSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTreeshelfSelectBinding bind(View view, Object component) {
        return (ActivityTreeshelfSelectBinding) ViewDataBinding.bind(component, view, R.layout.activity_treeshelf_select);
    }

}
