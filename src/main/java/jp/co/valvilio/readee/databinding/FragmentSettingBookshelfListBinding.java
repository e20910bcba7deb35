/*
 * Declares the typed binding for the fragment_setting_bookshelf_list layout, with three views held
 * as final fields and a bindable view model slot. The static inflate and bind methods all end in
 * ViewDataBinding, which builds the binding for this layout; the result is then cast back to this
 * type. The overloads without a component pass DataBindingUtil's default component.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.SettingBookShelfListViewModel;

public abstract class FragmentSettingBookshelfListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonBack;
    @NonNull
    public final TextView buttonEdit;
    @NonNull
    public final RelativeLayout header;
    /**
     * Kept here so that getViewModel works for any subclass; only a subclass's setViewModel writes
     * it.
     */
    @Bindable
    protected SettingBookShelfListViewModel mViewModel;

    protected FragmentSettingBookshelfListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonBack, TextView buttonEdit, RelativeLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonEdit = buttonEdit;
        this.header = header;
    }

    public abstract void setViewModel(@Nullable SettingBookShelfListViewModel viewModel);

    @Nullable
    public SettingBookShelfListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the parent and the attach choice straight through to the component overload, using
     * the default component.
     */
    @NonNull
    public static FragmentSettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout resource producing a binding of this type.
        return (FragmentSettingBookshelfListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_bookshelf_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return (FragmentSettingBookshelfListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_bookshelf_list, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentSettingBookshelfListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBookshelfListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingBookshelfListBinding) bind(component, view, R.layout.fragment_setting_bookshelf_list);
    }
}
