package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_main layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final FrameLayout contentView;
    public final DrawerLayout drawer;
    public final ImageView finalView;
    public final NavigationView navView;
    public final CoordinatorLayout rootLayout;
    public final View statusBarView;
    public final Toolbar toolbar;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentView, DrawerLayout drawer, ImageView finalView, NavigationView navView, CoordinatorLayout rootLayout, View statusBarView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.drawer = drawer;
        this.finalView = finalView;
        this.navView = navView;
        this.rootLayout = rootLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(View view, Object component) {
        return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }

}
