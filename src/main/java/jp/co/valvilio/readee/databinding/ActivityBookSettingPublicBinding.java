/*
 * Declares typed references to the views of the activity_book_setting_public layout: six
 * RadioButtons, many TextViews and RelativeLayouts, a LinearLayout and View for the status bar,
 * three plain Views, and the binding of an included toolbar. The protected constructor sets every
 * field exactly once, and ActivityBookSettingPublicBindingImpl calls it with the views it finds in
 * the inflated hierarchy. Callers get an instance in one of two ways: they inflate the layout
 * through an inflate overload, or they attach to an already inflated root with bind. Both paths
 * pass R.layout.activity_book_setting_public to ViewDataBinding, which returns the binding for
 * that layout.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * Abstract: it only declares view references and factory methods, while
 * ActivityBookSettingPublicBindingImpl maps the views and supplies invalidateAll, executeBindings
 * and the other methods ViewDataBinding leaves abstract.
 */
public abstract class ActivityBookSettingPublicBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout llDisplay;
    @NonNull
    public final TextView publicAllBookNoPublic;
    @NonNull
    public final RadioButton publicAllBookNoPublicBtn;
    @NonNull
    public final RelativeLayout publicAllLayout;
    @NonNull
    public final RelativeLayout publicAllNoPublicLayout;
    @NonNull
    public final TextView publicBookshelves;
    @NonNull
    public final RadioButton publicBookshelvesBtn;
    @NonNull
    public final TextView publicCompletelyPrivate;
    @NonNull
    public final TextView publicDesignatedPublic;
    @NonNull
    public final TextView publicFullDisclosure;
    @NonNull
    public final TextView publicOnlyOpenToUsersWhoFollowEachOther;
    @NonNull
    public final RadioButton publicOnlyOpenToUsersWhoFollowEachOtherBtn;
    @NonNull
    public final TextView publicOnlyTheSpecifiedBooks;
    @NonNull
    public final RadioButton publicOnlyTheSpecifiedBooksBtn;
    @NonNull
    public final RelativeLayout publicOpenAllLayout;
    @NonNull
    public final TextView publicOpenToAllUsers;
    @NonNull
    public final TextView publicPublisToAllUsers;
    @NonNull
    public final RadioButton publicPublisToAllUsersBtn;
    @NonNull
    public final RelativeLayout publicPublishFollowersLayout;
    @NonNull
    public final TextView publicPublishOnlyToFollowers;
    @NonNull
    public final TextView publicPublishOnlyToUsersWhoFollowYou;
    @NonNull
    public final RadioButton publicPublishOnlyToUsersWhoFollowYouBtn;
    @NonNull
    public final TextView publicPublishedToMutualFollowersOnly;
    @NonNull
    public final RelativeLayout publicSpecifyLayout;
    @NonNull
    public final RelativeLayout publishedLayout;
    /**
     * ActivityBookSettingPublicBindingImpl fills this from slot 1 of the mapped views, the slot
     * its sIncludes table marks as holding the layout_public_toolbar include.
     */
    @NonNull
    public final LinearLayout statusBarLayout;
    @NonNull
    public final View statusBarView;
    @Nullable
    public final LayoutPublicToolbarBinding toolbar;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    /**
     * _localFieldCount sizes ViewDataBinding's table of observed local fields;
     * ActivityBookSettingPublicBindingImpl passes 1, the one slot it uses for the toolbar binding.
     * The view arguments come in field order and are stored without checks.
     */
    protected ActivityBookSettingPublicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout llDisplay, TextView publicAllBookNoPublic, RadioButton publicAllBookNoPublicBtn,
        RelativeLayout publicAllLayout, RelativeLayout publicAllNoPublicLayout, TextView publicBookshelves,
        RadioButton publicBookshelvesBtn, TextView publicCompletelyPrivate, TextView publicDesignatedPublic,
        TextView publicFullDisclosure, TextView publicOnlyOpenToUsersWhoFollowEachOther,
        RadioButton publicOnlyOpenToUsersWhoFollowEachOtherBtn, TextView publicOnlyTheSpecifiedBooks,
        RadioButton publicOnlyTheSpecifiedBooksBtn, RelativeLayout publicOpenAllLayout, TextView publicOpenToAllUsers,
        TextView publicPublisToAllUsers, RadioButton publicPublisToAllUsersBtn, RelativeLayout publicPublishFollowersLayout,
        TextView publicPublishOnlyToFollowers, TextView publicPublishOnlyToUsersWhoFollowYou,
        RadioButton publicPublishOnlyToUsersWhoFollowYouBtn, TextView publicPublishedToMutualFollowersOnly,
        RelativeLayout publicSpecifyLayout, RelativeLayout publishedLayout, LinearLayout statusBarLayout,
        View statusBarView, LayoutPublicToolbarBinding toolbar, View view, View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDisplay = llDisplay;
        this.publicAllBookNoPublic = publicAllBookNoPublic;
        this.publicAllBookNoPublicBtn = publicAllBookNoPublicBtn;
        this.publicAllLayout = publicAllLayout;
        this.publicAllNoPublicLayout = publicAllNoPublicLayout;
        this.publicBookshelves = publicBookshelves;
        this.publicBookshelvesBtn = publicBookshelvesBtn;
        this.publicCompletelyPrivate = publicCompletelyPrivate;
        this.publicDesignatedPublic = publicDesignatedPublic;
        this.publicFullDisclosure = publicFullDisclosure;
        this.publicOnlyOpenToUsersWhoFollowEachOther = publicOnlyOpenToUsersWhoFollowEachOther;
        this.publicOnlyOpenToUsersWhoFollowEachOtherBtn = publicOnlyOpenToUsersWhoFollowEachOtherBtn;
        this.publicOnlyTheSpecifiedBooks = publicOnlyTheSpecifiedBooks;
        this.publicOnlyTheSpecifiedBooksBtn = publicOnlyTheSpecifiedBooksBtn;
        this.publicOpenAllLayout = publicOpenAllLayout;
        this.publicOpenToAllUsers = publicOpenToAllUsers;
        this.publicPublisToAllUsers = publicPublisToAllUsers;
        this.publicPublisToAllUsersBtn = publicPublisToAllUsersBtn;
        this.publicPublishFollowersLayout = publicPublishFollowersLayout;
        this.publicPublishOnlyToFollowers = publicPublishOnlyToFollowers;
        this.publicPublishOnlyToUsersWhoFollowYou = publicPublishOnlyToUsersWhoFollowYou;
        this.publicPublishOnlyToUsersWhoFollowYouBtn = publicPublishOnlyToUsersWhoFollowYouBtn;
        this.publicPublishedToMutualFollowersOnly = publicPublishedToMutualFollowersOnly;
        this.publicSpecifyLayout = publicSpecifyLayout;
        this.publishedLayout = publishedLayout;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }
    /**
     * Without attachToRoot, root only supplies layout parameters for the new hierarchy; with it,
     * the hierarchy is also added to root. The component comes from
     * DataBindingUtil.getDefaultComponent.
     */
    @NonNull
    public static ActivityBookSettingPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookSettingPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_book_setting_public and returns the binding
        // ViewDataBinding creates for it, typed through the explicit type argument.
        return ViewDataBinding.<ActivityBookSettingPublicBinding>inflateInternal(inflater, R.layout.activity_book_setting_public, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself, for example with setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityBookSettingPublicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookSettingPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookSettingPublicBinding>inflateInternal(inflater, R.layout.activity_book_setting_public, null, false, component);
    }
    /**
     * Attaches to a view already inflated from this layout instead of inflating a new hierarchy.
     */
    public static ActivityBookSettingPublicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBookSettingPublicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding for
        // R.layout.activity_book_setting_public.
        return (ActivityBookSettingPublicBinding)bind(component, view, R.layout.activity_book_setting_public);
    }
}
