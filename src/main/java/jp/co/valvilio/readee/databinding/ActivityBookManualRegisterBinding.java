/*
 * Holds typed references to 43 views and one included toolbar binding of
 * activity_book_manual_register, a layout of book fields such as title, author, publisher, price
 * and ISBN, plus cover and camera images. Most fields come in groups of three: a RelativeLayout
 * row and two TextViews, one named ...Title or ...View and one named ...Text, for example
 * isbnLayout, isbnTitle and isbnText. The static inflate and bind factories fill in
 * DataBindingUtil.getDefaultComponent() when none is given, and only the deprecated overloads pass
 * the layout id to ViewDataBinding. All fields are final and are set once by the protected
 * constructor, which the shown subclass calls with views taken from its mapped array.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookManualRegisterBinding extends ViewDataBinding {

    /**
     * The author kana group: authorKanaLayout with authorKanaText and authorKanaTitle; the other
     * groups follow the same Layout, Text, Title naming.
     */
    @NonNull
    public final RelativeLayout authorKanaLayout;

    @NonNull
    public final TextView authorKanaText;

    @NonNull
    public final TextView authorKanaTitle;

    @NonNull
    public final RelativeLayout authorLayout;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView authorTitle;

    /**
     * cameraImage, coverImage and coverImage2 are standalone ImageViews and belong to no row
     * group.
     */
    @NonNull
    public final ImageView cameraImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView coverImage2;

    @NonNull
    public final RelativeLayout isbnLayout;

    @NonNull
    public final TextView isbnText;

    @NonNull
    public final TextView isbnTitle;

    @NonNull
    public final RelativeLayout itemCaptionLayout;

    @NonNull
    public final TextView itemCaptionText;

    @NonNull
    public final TextView itemCaptionTitle;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final RelativeLayout publisherLayout;

    @NonNull
    public final TextView publisherText;

    @NonNull
    public final TextView publisherTitle;

    @NonNull
    public final RelativeLayout releaseDateLayout;

    @NonNull
    public final TextView releaseDateText;

    @NonNull
    public final TextView releaseDateTitle;

    /**
     * A CoordinatorLayout found by id, not the binding's root view; the subclass keeps the root
     * RelativeLayout privately.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final RelativeLayout sellerLayout;

    @NonNull
    public final TextView sellerText;

    @NonNull
    public final TextView sellerTitle;

    @NonNull
    public final RelativeLayout seriesNameNewLayout;

    @NonNull
    public final TextView seriesNameNewText;

    @NonNull
    public final TextView seriesNameNewTitle;

    /**
     * In the subclass mapping this LinearLayout is the view that contains the included toolbar
     * layout.
     */
    @NonNull
    public final LinearLayout statusBarLayout;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final RelativeLayout subtitleLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * subtitleView, titleKanaView and titleView are TextViews despite the View suffix, and each
     * pairs with the matching ...Text field.
     */
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RelativeLayout titleKanaLayout;

    @NonNull
    public final TextView titleKanaText;

    @NonNull
    public final TextView titleKanaView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleView;

    /**
     * A nested binding for the included layout_setting_bookshelf_list_toolbar, not a View; its own
     * fields hold the toolbar's views, and its getRoot() returns the toolbar's root.
     */
    @NonNull
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    /**
     * Parameters follow alphabetical field order: 43 views, then toolbar. The subclass passes 1 as
     * _localFieldCount because it observes the toolbar binding as a local field.
     */
    protected ActivityBookManualRegisterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout authorKanaLayout, TextView authorKanaText,
        TextView authorKanaTitle, RelativeLayout authorLayout, TextView authorText,
        TextView authorTitle, ImageView cameraImage, ImageView coverImage, ImageView coverImage2,
        RelativeLayout isbnLayout, TextView isbnText, TextView isbnTitle,
        RelativeLayout itemCaptionLayout, TextView itemCaptionText, TextView itemCaptionTitle,
        RelativeLayout priceLayout, TextView priceText, TextView priceTitle,
        RelativeLayout publisherLayout, TextView publisherText, TextView publisherTitle,
        RelativeLayout releaseDateLayout, TextView releaseDateText, TextView releaseDateTitle,
        CoordinatorLayout rootLayout, RelativeLayout sellerLayout, TextView sellerText,
        TextView sellerTitle, RelativeLayout seriesNameNewLayout, TextView seriesNameNewText,
        TextView seriesNameNewTitle, LinearLayout statusBarLayout, View statusBarView,
        RelativeLayout subtitleLayout, TextView subtitleText, TextView subtitleView,
        RelativeLayout titleKanaLayout, TextView titleKanaText, TextView titleKanaView,
        RelativeLayout titleLayout, TextView titleText, TextView titleView,
        LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorKanaLayout = authorKanaLayout;
        this.authorKanaText = authorKanaText;
        this.authorKanaTitle = authorKanaTitle;
        this.authorLayout = authorLayout;
        this.authorText = authorText;
        this.authorTitle = authorTitle;
        this.cameraImage = cameraImage;
        this.coverImage = coverImage;
        this.coverImage2 = coverImage2;
        this.isbnLayout = isbnLayout;
        this.isbnText = isbnText;
        this.isbnTitle = isbnTitle;
        this.itemCaptionLayout = itemCaptionLayout;
        this.itemCaptionText = itemCaptionText;
        this.itemCaptionTitle = itemCaptionTitle;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.priceTitle = priceTitle;
        this.publisherLayout = publisherLayout;
        this.publisherText = publisherText;
        this.publisherTitle = publisherTitle;
        this.releaseDateLayout = releaseDateLayout;
        this.releaseDateText = releaseDateText;
        this.releaseDateTitle = releaseDateTitle;
        this.rootLayout = rootLayout;
        this.sellerLayout = sellerLayout;
        this.sellerText = sellerText;
        this.sellerTitle = sellerTitle;
        this.seriesNameNewLayout = seriesNameNewLayout;
        this.seriesNameNewText = seriesNameNewText;
        this.seriesNameNewTitle = seriesNameNewTitle;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.subtitleLayout = subtitleLayout;
        this.subtitleText = subtitleText;
        this.subtitleView = subtitleView;
        this.titleKanaLayout = titleKanaLayout;
        this.titleKanaText = titleKanaText;
        this.titleKanaView = titleKanaView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityBookManualRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBookManualRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ActivityBookManualRegisterBinding>inflateInternal(inflater, R.layout.activity_book_manual_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBookManualRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; see the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBookManualRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached until the caller adds
        // getRoot() to a container.
        return ViewDataBinding.<ActivityBookManualRegisterBinding>inflateInternal(inflater, R.layout.activity_book_manual_register, null, false, component);
    }

    public static ActivityBookManualRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookManualRegisterBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast to this type holds only for a view inflated from activity_book_manual_register.
        return (ActivityBookManualRegisterBinding)bind(component, view, R.layout.activity_book_manual_register);
    }
}
