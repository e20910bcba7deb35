/*
 * Exposes the views of the activity_setting_book_import layout as final fields and holds the
 * DropboxImportViewModel variable bound to that layout. Callers get an instance through the static
 * inflate or bind factories, which pass the layout resource to the data binding runtime and cast
 * what it returns to this type. setViewModel is left abstract for the concrete subclass. The
 * toolbar field is a nested binding for an included layout rather than a plain view.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.DropboxImportViewModel;

public abstract class ActivitySettingBookImportBinding extends ViewDataBinding {

    public final RelativeLayout buttonImport;

    public final RelativeLayout buttonLogin;

    public final RelativeLayout buttonLogout;

    public final RelativeLayout coverImport;

    public final ImageView imageDropbox;

    public final ImageView imageImport;

    public final LinearLayout statusBarLayout;

    public final View statusBarView;

    public final TextView textImport;

    public final TextView textImportTime;

    public final TextView toFaqCsv;

    @Bindable
    protected DropboxImportViewModel mViewModel;

    /**
     * This is the binding of the included toolbar layout, not a View; reach its root view through
     * toolbar.getRoot().
     */
    @NonNull
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    /**
     * Each argument is the view, or included binding, found for one layout position;
     * _localFieldCount tells the base class how many observable fields it must track.
     */
    protected ActivitySettingBookImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout buttonImport, RelativeLayout buttonLogin, RelativeLayout buttonLogout,
            RelativeLayout coverImport, ImageView imageDropbox, ImageView imageImport, LinearLayout statusBarLayout,
            View statusBarView, TextView textImport, TextView textImportTime, TextView toFaqCsv,
            LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonImport = buttonImport;
        this.buttonLogin = buttonLogin;
        this.buttonLogout = buttonLogout;
        this.coverImport = coverImport;
        this.imageDropbox = imageDropbox;
        this.imageImport = imageImport;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.textImport = textImport;
        this.textImportTime = textImportTime;
        this.toFaqCsv = toFaqCsv;
        this.toolbar = toolbar;
    }

    /**
     * Null is accepted and clears the reference; whether assigning a new model triggers a rebind
     * is up to the implementation.
     */
    public abstract void setViewModel(@Nullable DropboxImportViewModel viewModel);

    @Nullable
    public DropboxImportViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component. When attachToRoot is false the caller must add
     * getRoot() to a parent itself, and root then only supplies layout parameters.
     */
    public static ActivitySettingBookImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_setting_book_import; the runtime returns the binding registered
     * for that layout, typed as this class.
     */
    @Deprecated
    public static ActivitySettingBookImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_book_import, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied; this
     * suits passing getRoot() to setContentView.
     */
    public static ActivitySettingBookImportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBookImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBookImportBinding>inflateInternal(inflater, R.layout.activity_setting_book_import, null, false, component);
    }

    /**
     * Wraps a view that was already inflated; the layout id passed on is fixed, so the view must
     * come from this layout.
     */
    public static ActivitySettingBookImportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBookImportBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns ViewDataBinding, hence the explicit downcast.
        return (ActivitySettingBookImportBinding)bind(component, view, R.layout.activity_setting_book_import);
    }
}
