/*
 * Declares the view fields for the second finish-read-year filter layout: two radio buttons, a
 * default-item row with its check image, a row with a text and a spinner, a list, status-bar views
 * and the included toolbar binding. Static inflate and bind overloads hand this layout's resource
 * id to ViewDataBinding, and a subclass constructor assigns every final field once. The class
 * keeps no state beyond these view references.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookFilterFinishReadYear2Binding extends ViewDataBinding {
    @NonNull
    public final RadioButton checkAnd;
    @NonNull
    public final RadioButton checkOr;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout defaultItem;
    @NonNull
    public final ImageView defaultItemCheck;
    @NonNull
    public final ListView listView;
    @NonNull
    public final RelativeLayout notSetting;
    @NonNull
    public final Spinner notSettingSpinner;
    @NonNull
    public final LinearLayout statusBarLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView text;
    @NonNull
    public final LayoutSettingBookshelfListToolbarBinding toolbar;
    /**
     * The parameters follow field-name order (checkAnd, checkOr, contentView and so on), not the
     * order of positions in the layout. A subclass must therefore match each argument to the right
     * slot by name; swapping two of the same type, such as the radio buttons or the LinearLayouts,
     * would still compile.
     */
    protected ActivityBookFilterFinishReadYear2Binding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton checkAnd, RadioButton checkOr, LinearLayout contentView, LinearLayout defaultItem, ImageView defaultItemCheck, ListView listView, RelativeLayout notSetting, Spinner notSettingSpinner, LinearLayout statusBarLayout, View statusBarView, TextView text, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAnd = checkAnd;
        this.checkOr = checkOr;
        this.contentView = contentView;
        this.defaultItem = defaultItem;
        this.defaultItemCheck = defaultItemCheck;
        this.listView = listView;
        this.notSetting = notSetting;
        this.notSettingSpinner = notSettingSpinner;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.text = text;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityBookFilterFinishReadYear2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadYear2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new root to root, which then must be non-null; false only
        // borrows root's layout params.
        return ViewDataBinding.<ActivityBookFilterFinishReadYear2Binding>inflateInternal(inflater, R.layout.activity_book_filter_finish_read_year2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBookFilterFinishReadYear2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadYear2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the result, as setContentView does.
        return ViewDataBinding.<ActivityBookFilterFinishReadYear2Binding>inflateInternal(inflater, R.layout.activity_book_filter_finish_read_year2, null, false, component);
    }
    @NonNull
    public static ActivityBookFilterFinishReadYear2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadYear2Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_book_filter_finish_read_year2; the cast
        // assumes the binding created for that layout is this type.
        return (ActivityBookFilterFinishReadYear2Binding)bind(component, view, R.layout.activity_book_filter_finish_read_year2);
    }
}
