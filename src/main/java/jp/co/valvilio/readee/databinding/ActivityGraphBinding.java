/*
 * Gives typed access to thirteen views of the activity_graph layout. These include an app bar with
 * a toolbar, three icon-and-text pairs, and two TabLayout-and-ViewPager pairs, one for registered
 * and one for read. The static factories inflate or wrap that layout through the data binding
 * library and cast the result to this type. The Impl class below finds the views and passes them
 * to the protected constructor. Nothing here links a TabLayout to its ViewPager; the fields only
 * hold references.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;

public abstract class ActivityGraphBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final TextView authorCountText;
    public final ImageView authorIconImage;
    public final TextView bookCountText;
    public final TextView bookShelfRatioText;
    public final ImageView rationIconImage;
    public final ViewPager readPager;
    public final TabLayout readTabLayout;
    public final ImageView registerIconImage;
    public final ViewPager registeredPager;
    public final TabLayout registeredTabLayout;
    public final View statusBarView;
    public final Toolbar toolbar;

    /**
     * The parameters follow alphabetical field order, not layout order, and the Impl constructor
     * matches this order slot by slot. The two ViewPagers, the two TabLayouts, the three
     * ImageViews and the three TextViews share types, so a swap would compile and silently mix up
     * the fields.
     */
    protected ActivityGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TextView authorCountText, ImageView authorIconImage, TextView bookCountText, TextView bookShelfRatioText, ImageView rationIconImage, ViewPager readPager, TabLayout readTabLayout, ImageView registerIconImage, ViewPager registeredPager, TabLayout registeredTabLayout, View statusBarView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.authorCountText = authorCountText;
        this.authorIconImage = authorIconImage;
        this.bookCountText = bookCountText;
        this.bookShelfRatioText = bookShelfRatioText;
        this.rationIconImage = rationIconImage;
        this.readPager = readPager;
        this.readTabLayout = readTabLayout;
        this.registerIconImage = registerIconImage;
        this.registeredPager = registeredPager;
        this.registeredTabLayout = registeredTabLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot true the view joins root; with false, root only shapes layout parameters,
     * as LayoutInflater does.
     */
    public static ActivityGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // R.layout.activity_graph picks the layout the library inflates, and the result is cast to
        // this binding type.
        return (ActivityGraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_graph, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view.
     */
    public static ActivityGraphBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGraphBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityGraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_graph, null, false, component);
    }

    /**
     * Binds an existing activity_graph tree without inflating.
     */
    public static ActivityGraphBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGraphBinding bind(View view, Object component) {
        return (ActivityGraphBinding) ViewDataBinding.bind(component, view, R.layout.activity_graph);
    }

}
