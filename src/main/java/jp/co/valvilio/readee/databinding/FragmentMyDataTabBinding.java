/*
 * Declares typed, public final references to the views of the fragment_my_data_tab layout, plus
 * the static factories that produce a binding for that layout. A subclass passes each view to the
 * protected constructor in parameter order, and the constructor stores each one in the field of
 * the same name. The inflate and bind factories go through ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_my_data_tab and cast the result to this type; the overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). No binding variables or
 * setters are declared here, so callers work with the views directly.
 */
package jp.co.valvilio.readee.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

/**
 * Abstract, so every instance is a subclass; the factories below return whatever object the data
 * binding library creates for the layout id, cast to this type.
 */
public abstract class FragmentMyDataTabBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView bookShelfHeaderText;

    /**
     * Typed as RelativeLayout rather than View, so callers can use layout-specific methods without
     * a cast; changing this view's class in the layout means changing this field and its
     * constructor parameter together.
     */
    @NonNull
    public final android.widget.RelativeLayout bookShelfLayout;

    @NonNull
    public final android.widget.TextView bookShelfOnTapText;

    @NonNull
    public final android.widget.TextView bookShelfText;

    @NonNull
    public final android.widget.TextView bookStoreHeaderText;

    @NonNull
    public final android.widget.TextView bookStoreTapText;

    @NonNull
    public final android.widget.RelativeLayout bookstoreLayout;

    @NonNull
    public final android.widget.TextView buttonEdit;

    @NonNull
    public final android.widget.TextView buttonEditBook;

    /**
     * Declared as plain android.view.View, so without a cast only View methods such as
     * setVisibility are available.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.LinearLayout imageLayout;

    @NonNull
    public final android.widget.LinearLayout imageLayoutAll;

    /**
     * Typed with the app's own widget class, so the view in the layout must be that class or a
     * subclass of it for the reference to be assignable.
     */
    @NonNull
    public final jp.co.valvilio.readee.widget.HackyHorizontalScrollView imageScrollView;

    @NonNull
    public final android.widget.ImageView ivIndividualNotPublic;

    @NonNull
    public final android.widget.TextView memoBookHeaderText;

    @NonNull
    public final android.widget.RelativeLayout memoBookLayout;

    @NonNull
    public final android.widget.TextView memoBookTapText;

    @NonNull
    public final android.widget.TextView memoHeaderText;

    @NonNull
    public final android.widget.RelativeLayout memoLayout;

    @NonNull
    public final android.widget.TextView memoTapText;

    @NonNull
    public final android.widget.TextView memoText;

    @NonNull
    public final android.widget.TextView memoTextBook;

    /**
     * A GridView is an AdapterView, so its items come from an adapter that calling code sets; this
     * binding supplies no data to it.
     */
    @NonNull
    public final android.widget.GridView notesGridText;

    /**
     * A custom list widget from the app's widget package; as with the grid above, nothing in this
     * class fills it.
     */
    @NonNull
    public final jp.co.valvilio.readee.widget.MyListView notesListText;

    @NonNull
    public final android.widget.RelativeLayout purchaseDateLayout;

    @NonNull
    public final android.widget.TextView purchaseDateText;

    @NonNull
    public final android.widget.TextView purchaseDateTitleText;

    /**
     * A custom rating bar type; this class reads and writes no rating value and leaves that to
     * callers.
     */
    @NonNull
    public final jp.co.valvilio.readee.widget.ReadeeRatingBar rating;

    @NonNull
    public final android.widget.LinearLayout ratingLayout;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final android.widget.RelativeLayout readBookNotesLayout;

    @NonNull
    public final android.widget.RelativeLayout readEndDateLayout;

    @NonNull
    public final android.widget.TextView readEndDateText;

    @NonNull
    public final android.widget.TextView readEndTitleText;

    @NonNull
    public final android.widget.RelativeLayout readNotesLayout;

    @NonNull
    public final android.widget.TextView readNotesOnTapText;

    @NonNull
    public final android.widget.TextView readNotesText;

    @NonNull
    public final android.widget.TextView readStartDateText;

    @NonNull
    public final android.widget.RelativeLayout readStartLayout;

    @NonNull
    public final android.widget.TextView readStartTitleText;

    @NonNull
    public final android.widget.LinearLayout readStatusLayout;

    @NonNull
    public final android.widget.RelativeLayout registerDateLayout;

    @NonNull
    public final android.widget.TextView registerDateText;

    @NonNull
    public final android.widget.TextView registerDateTitleText;

    @NonNull
    public final android.widget.TextView reviewDescriptionText;

    @NonNull
    public final android.widget.TextView reviewHeaderText;

    @NonNull
    public final android.widget.RelativeLayout reviewLayout;

    @NonNull
    public final android.widget.TextView reviewOnTapText;

    @NonNull
    public final android.widget.TextView reviewTitleText;

    @NonNull
    public final android.widget.RelativeLayout rlIndividualPrivateSettings;

    @NonNull
    public final android.widget.RelativeLayout rlTagLayout;

    /**
     * Held as NestedScrollView, so callers can scroll or read the scroll position through its own
     * methods without casting.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.TextView showAllMemoText;

    @NonNull
    public final android.widget.TextView showAllMemoTextBook;

    @NonNull
    public final android.widget.TextView showAllReviewText;

    @NonNull
    public final android.widget.ImageView statusIconImage;

    @NonNull
    public final android.widget.TextView statusNameText;

    /**
     * A ToggleButton, so its on/off state is read with isChecked and changed with setChecked; this
     * binding attaches no listener to it.
     */
    @NonNull
    public final android.widget.ToggleButton switchIndividualPrivateSettings;

    @NonNull
    public final android.widget.RelativeLayout syncStatusLayout;

    @NonNull
    public final android.widget.TextView syncStatusText;

    /**
     * Comes from the com.wefika.flowlayout library, so that dependency must be on the classpath
     * for this class to compile.
     */
    @NonNull
    public final com.wefika.flowlayout.FlowLayout tagCloudView;

    @NonNull
    public final android.widget.TextView tagHeaderText;

    @NonNull
    public final android.widget.RelativeLayout tagLayout;

    @NonNull
    public final android.widget.TextView tvIndividualPrivateSettings;

    @NonNull
    public final android.widget.TextView tvIndividualPrivateSettingsTitle;

    /**
     * Last field, matching the final constructor parameter; declared as plain View, like divider.
     */
    @NonNull
    public final android.view.View view;

    /**
     * The parameters are positional and many share the type TextView, so passing two in the wrong
     * order still compiles but wires fields to the wrong views; keep the parameter order in step
     * with the field list. _localFieldCount tells the base class how many observed local fields a
     * subclass may register.
     */
    protected FragmentMyDataTabBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView bookShelfHeaderText
        , android.widget.RelativeLayout bookShelfLayout
        , android.widget.TextView bookShelfOnTapText
        , android.widget.TextView bookShelfText
        , android.widget.TextView bookStoreHeaderText
        , android.widget.TextView bookStoreTapText
        , android.widget.RelativeLayout bookstoreLayout
        , android.widget.TextView buttonEdit
        , android.widget.TextView buttonEditBook
        , android.view.View divider
        , android.widget.LinearLayout imageLayout
        , android.widget.LinearLayout imageLayoutAll
        , jp.co.valvilio.readee.widget.HackyHorizontalScrollView imageScrollView
        , android.widget.ImageView ivIndividualNotPublic
        , android.widget.TextView memoBookHeaderText
        , android.widget.RelativeLayout memoBookLayout
        , android.widget.TextView memoBookTapText
        , android.widget.TextView memoHeaderText
        , android.widget.RelativeLayout memoLayout
        , android.widget.TextView memoTapText
        , android.widget.TextView memoText
        , android.widget.TextView memoTextBook
        , android.widget.GridView notesGridText
        , jp.co.valvilio.readee.widget.MyListView notesListText
        , android.widget.RelativeLayout purchaseDateLayout
        , android.widget.TextView purchaseDateText
        , android.widget.TextView purchaseDateTitleText
        , jp.co.valvilio.readee.widget.ReadeeRatingBar rating
        , android.widget.LinearLayout ratingLayout
        , android.widget.TextView ratingText
        , android.widget.RelativeLayout readBookNotesLayout
        , android.widget.RelativeLayout readEndDateLayout
        , android.widget.TextView readEndDateText
        , android.widget.TextView readEndTitleText
        , android.widget.RelativeLayout readNotesLayout
        , android.widget.TextView readNotesOnTapText
        , android.widget.TextView readNotesText
        , android.widget.TextView readStartDateText
        , android.widget.RelativeLayout readStartLayout
        , android.widget.TextView readStartTitleText
        , android.widget.LinearLayout readStatusLayout
        , android.widget.RelativeLayout registerDateLayout
        , android.widget.TextView registerDateText
        , android.widget.TextView registerDateTitleText
        , android.widget.TextView reviewDescriptionText
        , android.widget.TextView reviewHeaderText
        , android.widget.RelativeLayout reviewLayout
        , android.widget.TextView reviewOnTapText
        , android.widget.TextView reviewTitleText
        , android.widget.RelativeLayout rlIndividualPrivateSettings
        , android.widget.RelativeLayout rlTagLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView showAllMemoText
        , android.widget.TextView showAllMemoTextBook
        , android.widget.TextView showAllReviewText
        , android.widget.ImageView statusIconImage
        , android.widget.TextView statusNameText
        , android.widget.ToggleButton switchIndividualPrivateSettings
        , android.widget.RelativeLayout syncStatusLayout
        , android.widget.TextView syncStatusText
        , com.wefika.flowlayout.FlowLayout tagCloudView
        , android.widget.TextView tagHeaderText
        , android.widget.RelativeLayout tagLayout
        , android.widget.TextView tvIndividualPrivateSettings
        , android.widget.TextView tvIndividualPrivateSettingsTitle
        , android.view.View view
        ) {
        // The base class is set up first and receives the component, the root view and the count
        // of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies a reference; no view is created, checked or changed here.
        this.bookShelfHeaderText = bookShelfHeaderText;
        this.bookShelfLayout = bookShelfLayout;
        this.bookShelfOnTapText = bookShelfOnTapText;
        this.bookShelfText = bookShelfText;
        this.bookStoreHeaderText = bookStoreHeaderText;
        this.bookStoreTapText = bookStoreTapText;
        this.bookstoreLayout = bookstoreLayout;
        this.buttonEdit = buttonEdit;
        this.buttonEditBook = buttonEditBook;
        this.divider = divider;
        this.imageLayout = imageLayout;
        this.imageLayoutAll = imageLayoutAll;
        this.imageScrollView = imageScrollView;
        this.ivIndividualNotPublic = ivIndividualNotPublic;
        this.memoBookHeaderText = memoBookHeaderText;
        this.memoBookLayout = memoBookLayout;
        this.memoBookTapText = memoBookTapText;
        this.memoHeaderText = memoHeaderText;
        this.memoLayout = memoLayout;
        this.memoTapText = memoTapText;
        this.memoText = memoText;
        this.memoTextBook = memoTextBook;
        this.notesGridText = notesGridText;
        this.notesListText = notesListText;
        this.purchaseDateLayout = purchaseDateLayout;
        this.purchaseDateText = purchaseDateText;
        this.purchaseDateTitleText = purchaseDateTitleText;
        this.rating = rating;
        this.ratingLayout = ratingLayout;
        this.ratingText = ratingText;
        this.readBookNotesLayout = readBookNotesLayout;
        this.readEndDateLayout = readEndDateLayout;
        this.readEndDateText = readEndDateText;
        this.readEndTitleText = readEndTitleText;
        this.readNotesLayout = readNotesLayout;
        this.readNotesOnTapText = readNotesOnTapText;
        this.readNotesText = readNotesText;
        this.readStartDateText = readStartDateText;
        this.readStartLayout = readStartLayout;
        this.readStartTitleText = readStartTitleText;
        this.readStatusLayout = readStatusLayout;
        this.registerDateLayout = registerDateLayout;
        this.registerDateText = registerDateText;
        this.registerDateTitleText = registerDateTitleText;
        this.reviewDescriptionText = reviewDescriptionText;
        this.reviewHeaderText = reviewHeaderText;
        this.reviewLayout = reviewLayout;
        this.reviewOnTapText = reviewOnTapText;
        this.reviewTitleText = reviewTitleText;
        this.rlIndividualPrivateSettings = rlIndividualPrivateSettings;
        this.rlTagLayout = rlTagLayout;
        this.scrollView = scrollView;
        this.showAllMemoText = showAllMemoText;
        this.showAllMemoTextBook = showAllMemoTextBook;
        this.showAllReviewText = showAllReviewText;
        this.statusIconImage = statusIconImage;
        this.statusNameText = statusNameText;
        this.switchIndividualPrivateSettings = switchIndividualPrivateSettings;
        this.syncStatusLayout = syncStatusLayout;
        this.syncStatusText = syncStatusText;
        this.tagCloudView = tagCloudView;
        this.tagHeaderText = tagHeaderText;
        this.tagLayout = tagLayout;
        this.tvIndividualPrivateSettings = tvIndividualPrivateSettings;
        this.tvIndividualPrivateSettingsTitle = tvIndividualPrivateSettingsTitle;
        this.view = view;
    }

    /**
     * Uses the default component held by DataBindingUtil, which is null if none was ever set.
     */
    @NonNull
    public static FragmentMyDataTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view to a view tree itself.
     */
    @NonNull
    public static FragmentMyDataTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one; the view must be the
     * root of a fragment_my_data_tab layout for the result to be this type.
     */
    public static FragmentMyDataTabBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Deprecated overload that takes the component as a plain Object and passes it through
     * unchanged.
     */
    @NonNull
    @Deprecated
    public static FragmentMyDataTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root; if it is false, root only
        // supplies layout parameters, following LayoutInflater's usual rules.
        return ((FragmentMyDataTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_data_tab, root, attachToRoot, component));
    }


    @NonNull
    @Deprecated
    public static FragmentMyDataTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the views get no parent layout parameters and are not
        // attached.
        return ((FragmentMyDataTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_data_tab, null, false, component));
    }

    @Deprecated
    public static FragmentMyDataTabBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id, so the library returns the
        // binding for that view and layout, and the cast narrows it to this class.
        return (FragmentMyDataTabBinding)bind(component, view, R.layout.fragment_my_data_tab);
    }
}
