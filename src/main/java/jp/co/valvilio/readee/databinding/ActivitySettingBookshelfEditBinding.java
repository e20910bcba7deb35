/*
 * Gives typed access to the views of the activity_setting_bookshelf_edit layout and carries its
 * SettingBookShelfEditViewModel variable. Instances come from the static inflate and bind
 * factories, which hand the layout resource to the data binding runtime and cast the result; the
 * concrete subclass supplies setViewModel. Fields are assigned once in the constructor from the
 * view slots the runtime found, so each reference stays fixed for the life of the binding. toolbar
 * is the nested binding of an included layout, not a view.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.SettingBookShelfEditViewModel;

public abstract class ActivitySettingBookshelfEditBinding extends ViewDataBinding {

    public final RelativeLayout automaticRegistration;

    public final LinearLayout condition;

    public final FrameLayout conditionFragment;

    /**
     * Plain EditText reference: this binding sets up no two-way binding for it, so the caller
     * reads and writes its text directly.
     */
    public final EditText editTextBookshelf;

    /**
     * Only a ScrollView reference; its visibility is not driven by any binding expression, so
     * showing or hiding it is left to the caller.
     */
    public final ScrollView emptyConditionParent;

    public final TextView faqTextView;

    public final ImageView image;

    public final ImageView imageBookshelf;

    public final RelativeLayout memoBookshelfPublic;

    public final TextView registration;

    public final TextView registrationText;

    public final RelativeLayout rlIndividualPrivateSettings;

    public final RelativeLayout shelfAdd;

    public final TextView shelfName;

    public final LinearLayout statusBarLayout;

    public final View statusBarView;

    /**
     * The checked state of this ToggleButton is not bound to the view model; any listener is
     * attached outside this class.
     */
    public final ToggleButton switchConditions;

    /**
     * This toggle is also unbound, so its state and listeners are handled by the caller.
     */
    public final ToggleButton switchIndividualPrivateSettings;

    public final TextView switchIndividualPrivateSettingsText;

    public final TextView text;

    public final TextView text2;

    public final TextView textBookshelf;

    public final TextView textBookshelfDescription;

    public final TextView textBookshelfPublicSettings;

    public final TextView textViewCompletionReminder;

    @Bindable
    protected SettingBookShelfEditViewModel mViewModel;

    /**
     * Binding for the included toolbar layout; its views are reached through its own fields and
     * its root through getRoot().
     */
    @NonNull
    public final LayoutSettingBookshelfEditToolbarBinding toolbar;

    public final TextView tv;

    public final TextView tvIndividualPrivateSettings;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View view;

    /**
     * The argument order must match the subclass's call, which passes slots by position.
     * Reordering either side silently wires the wrong view, or throws ClassCastException where the
     * types differ.
     */
    protected ActivitySettingBookshelfEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout automaticRegistration, LinearLayout condition, FrameLayout conditionFragment,
            EditText editTextBookshelf, ScrollView emptyConditionParent, TextView faqTextView, ImageView image,
            ImageView imageBookshelf, RelativeLayout memoBookshelfPublic, TextView registration,
            TextView registrationText, RelativeLayout rlIndividualPrivateSettings, RelativeLayout shelfAdd,
            TextView shelfName, LinearLayout statusBarLayout, View statusBarView, ToggleButton switchConditions,
            ToggleButton switchIndividualPrivateSettings, TextView switchIndividualPrivateSettingsText, TextView text,
            TextView text2, TextView textBookshelf, TextView textBookshelfDescription,
            TextView textBookshelfPublicSettings, TextView textViewCompletionReminder,
            LayoutSettingBookshelfEditToolbarBinding toolbar, TextView tv, TextView tvIndividualPrivateSettings,
            View view) {
        // The base class needs the root and the local field count before any field is usable.
        super(_bindingComponent, _root, _localFieldCount);
        this.automaticRegistration = automaticRegistration;
        this.condition = condition;
        this.conditionFragment = conditionFragment;
        this.editTextBookshelf = editTextBookshelf;
        this.emptyConditionParent = emptyConditionParent;
        this.faqTextView = faqTextView;
        this.image = image;
        this.imageBookshelf = imageBookshelf;
        this.memoBookshelfPublic = memoBookshelfPublic;
        this.registration = registration;
        this.registrationText = registrationText;
        this.rlIndividualPrivateSettings = rlIndividualPrivateSettings;
        this.shelfAdd = shelfAdd;
        this.shelfName = shelfName;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.switchConditions = switchConditions;
        this.switchIndividualPrivateSettings = switchIndividualPrivateSettings;
        this.switchIndividualPrivateSettingsText = switchIndividualPrivateSettingsText;
        this.text = text;
        this.text2 = text2;
        this.textBookshelf = textBookshelf;
        this.textBookshelfDescription = textBookshelfDescription;
        this.textBookshelfPublicSettings = textBookshelfPublicSettings;
        this.textViewCompletionReminder = textViewCompletionReminder;
        this.toolbar = toolbar;
        this.tv = tv;
        this.tvIndividualPrivateSettings = tvIndividualPrivateSettings;
        this.view = view;
    }

    /**
     * Null is accepted; whether a new model causes a rebind is the subclass's choice.
     */
    public abstract void setViewModel(@Nullable SettingBookShelfEditViewModel viewModel);

    @Nullable
    public SettingBookShelfEditViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot false the caller must add getRoot() to
     * a parent itself, and root only provides layout parameters.
     */
    public static ActivitySettingBookshelfEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit component; the layout id is still fixed to
     * activity_setting_bookshelf_edit.
     */
    @Deprecated
    public static ActivitySettingBookshelfEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_bookshelf_edit, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root carries no parent layout params until it is attached.
     */
    public static ActivitySettingBookshelfEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the parentless inflate but with an explicit component; the type argument fixes the
     * return type without a cast.
     */
    @Deprecated
    public static ActivitySettingBookshelfEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBookshelfEditBinding>inflateInternal(inflater, R.layout.activity_setting_bookshelf_edit, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static ActivitySettingBookshelfEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBookshelfEditBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the runtime which binding to build for the view; the result is
        // downcast from ViewDataBinding.
        return (ActivitySettingBookshelfEditBinding)bind(component, view, R.layout.activity_setting_bookshelf_edit);
    }
}
