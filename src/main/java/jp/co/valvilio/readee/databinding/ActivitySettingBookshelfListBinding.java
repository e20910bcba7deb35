/*
 * Typed holder for the views of the activity_setting_bookshelf_list layout plus its
 * SettingBookShelfListViewModel variable. The static factories inflate or bind that layout through
 * the data binding runtime and cast the result to this type, while setViewModel is left to the
 * concrete subclass. toolbar is the binding of an included layout rather than a view.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.SettingBookShelfListViewModel;

public abstract class ActivitySettingBookshelfListBinding extends ViewDataBinding {

    public final View bookshelfListHeader;

    /**
     * Only the RecyclerView reference is held; no adapter or layout manager is assigned here, so
     * the caller must set both before any items appear.
     */
    public final RecyclerView bookshelfRecycler;

    public final FrameLayout layoutAddBookshelf;

    public final LinearLayout statusBarLayout;

    public final View statusBarView;

    /**
     * Included toolbar binding; its root view is toolbar.getRoot().
     */
    @NonNull
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    @Bindable
    protected SettingBookShelfListViewModel mViewModel;

    /**
     * Arguments are taken by position from the subclass's slot array, so their order must stay in
     * step with that call.
     */
    protected ActivitySettingBookshelfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bookshelfListHeader, RecyclerView bookshelfRecycler, FrameLayout layoutAddBookshelf,
            LinearLayout statusBarLayout, View statusBarView,
            LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookshelfListHeader = bookshelfListHeader;
        this.bookshelfRecycler = bookshelfRecycler;
        this.layoutAddBookshelf = layoutAddBookshelf;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SettingBookShelfListViewModel viewModel);

    @Nullable
    public SettingBookShelfListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component; with attachToRoot false the caller attaches getRoot()
     * itself.
     */
    public static ActivitySettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed to activity_setting_bookshelf_list; the component argument replaces
     * the default.
     */
    @Deprecated
    public static ActivitySettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_bookshelf_list, root, attachToRoot, component);
    }

    /**
     * Parentless inflate, for example to pass getRoot() to setContentView.
     */
    public static ActivitySettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBookshelfListBinding>inflateInternal(inflater, R.layout.activity_setting_bookshelf_list, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivitySettingBookshelfListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBookshelfListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // A downcast is needed because the base bind returns ViewDataBinding.
        return (ActivitySettingBookshelfListBinding)bind(component, view, R.layout.activity_setting_bookshelf_list);
    }
}
