/*
 * Holds typed references to the views of the fragment_book_filter_list2 layout, plus a bindable
 * BookFilterListFragment2. Most views are grouped by a shared suffix into a container, a title
 * TextView and a condition TextView. Instances come from the static inflate and bind factories,
 * which fill in the default component when none is given and hand
 * R.layout.fragment_book_filter_list2 to ViewDataBinding. The view fields are final and set once
 * by the protected constructor. The fragment reference can change afterwards through setFragment,
 * which is abstract here and implemented in a subclass.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment2;

/**
 * Abstract because the view lookup and setFragment belong to a subclass. Every view field is
 * annotated non-null, so callers may use the views without null checks after inflate or bind.
 */
public abstract class FragmentBookFilterList2Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    /**
     * The condition TextViews run from conditionAuthor to conditionTag in the same order as the
     * layout containers and title TextViews further down. conditionReadStatus and
     * conditionReadStutas are two separate views, each with its own layout and title field.
     */
    @NonNull
    public final TextView conditionAuthor;
    @NonNull
    public final TextView conditionFinishReadYearMonth;
    @NonNull
    public final TextView conditionGenre;
    @NonNull
    public final TextView conditionGenre2;
    @NonNull
    public final TextView conditionGenre3;
    @NonNull
    public final TextView conditionKeyword;
    @NonNull
    public final TextView conditionKeywordMemo;
    @NonNull
    public final TextView conditionMemo;
    @NonNull
    public final TextView conditionPublish;
    @NonNull
    public final TextView conditionPublisher;
    @NonNull
    public final TextView conditionRating;
    @NonNull
    public final TextView conditionReadStatus;
    @NonNull
    public final TextView conditionReadStutas;
    @NonNull
    public final TextView conditionRegisterImage;
    @NonNull
    public final TextView conditionRegisterYear;
    @NonNull
    public final TextView conditionReleaseYear;
    @NonNull
    public final TextView conditionReview;
    @NonNull
    public final TextView conditionSeller;
    @NonNull
    public final TextView conditionSeriesNameNew;
    @NonNull
    public final TextView conditionShelf;
    @NonNull
    public final TextView conditionTag;
    /**
     * A RelativeLayout, not a TextView, even though it shares the condition prefix.
     */
    @NonNull
    public final RelativeLayout conditionsMessage;
    /**
     * contentView is the one ScrollView among the fields.
     */
    @NonNull
    public final ScrollView contentView;
    /**
     * Every layout container is a RelativeLayout except layoutKeywordMemo, which is a
     * LinearLayout.
     */
    @NonNull
    public final RelativeLayout layoutAuthor;
    @NonNull
    public final RelativeLayout layoutFinishReadYearMonth;
    @NonNull
    public final RelativeLayout layoutGenre;
    @NonNull
    public final RelativeLayout layoutGenre2;
    @NonNull
    public final RelativeLayout layoutGenre3;
    @NonNull
    public final RelativeLayout layoutKeyword;
    @NonNull
    public final LinearLayout layoutKeywordMemo;
    @NonNull
    public final RelativeLayout layoutMemo;
    @NonNull
    public final RelativeLayout layoutPublish;
    @NonNull
    public final RelativeLayout layoutPublisher;
    @NonNull
    public final RelativeLayout layoutRating;
    @NonNull
    public final RelativeLayout layoutReadStatus;
    @NonNull
    public final RelativeLayout layoutReadStutas;
    @NonNull
    public final RelativeLayout layoutRegisterImage;
    @NonNull
    public final RelativeLayout layoutRegisterYear;
    @NonNull
    public final RelativeLayout layoutReleaseYear;
    @NonNull
    public final RelativeLayout layoutReview;
    @NonNull
    public final RelativeLayout layoutSeller;
    @NonNull
    public final RelativeLayout layoutSeriesNameNew;
    @NonNull
    public final RelativeLayout layoutShelf;
    @NonNull
    public final RelativeLayout layoutTag;
    /**
     * Along with layoutKeywordMemo, ratingLinearLayout and ratingbarLinearLayout are the three
     * LinearLayout fields.
     */
    @NonNull
    public final LinearLayout ratingLinearLayout;
    @NonNull
    public final LinearLayout ratingbarLinearLayout;
    @NonNull
    public final TextView serTile;
    @NonNull
    public final TextView seriesNameNewTitle;
    @NonNull
    public final RelativeLayout space;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView titleAuthor;
    @NonNull
    public final TextView titleFinishReadYearMonth;
    @NonNull
    public final TextView titleGenre;
    @NonNull
    public final TextView titleGenre2;
    @NonNull
    public final TextView titleGenre3;
    @NonNull
    public final TextView titleKeyword;
    @NonNull
    public final TextView titleKeywordMemo;
    /**
     * titleKeywordRl and titleKeywordRlMemo are RelativeLayouts among the title TextViews, so the
     * title prefix alone does not tell a field's type.
     */
    @NonNull
    public final RelativeLayout titleKeywordRl;
    @NonNull
    public final RelativeLayout titleKeywordRlMemo;
    @NonNull
    public final TextView titleMemo;
    @NonNull
    public final TextView titlePublish;
    @NonNull
    public final TextView titlePublisher;
    @NonNull
    public final TextView titleRating;
    @NonNull
    public final TextView titleReadStatus;
    @NonNull
    public final TextView titleReadStutas;
    @NonNull
    public final TextView titleRegisterImage;
    @NonNull
    public final TextView titleRegisterYear;
    @NonNull
    public final TextView titleReleaseYear;
    @NonNull
    public final TextView titleReview;
    /**
     * titleSeller and titleSeriesNameNew are RelativeLayouts, so unlike most title fields they
     * cannot take setText directly.
     */
    @NonNull
    public final RelativeLayout titleSeller;
    @NonNull
    public final RelativeLayout titleSeriesNameNew;
    @NonNull
    public final TextView titleShelf;
    @NonNull
    public final TextView titleTag;
    @NonNull
    public final TextView tv;
    @Bindable
    protected BookFilterListFragment2 mFragment;

    protected FragmentBookFilterList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, TextView conditionAuthor, TextView conditionFinishReadYearMonth,
        TextView conditionGenre, TextView conditionGenre2, TextView conditionGenre3,
        TextView conditionKeyword, TextView conditionKeywordMemo, TextView conditionMemo,
        TextView conditionPublish, TextView conditionPublisher, TextView conditionRating,
        TextView conditionReadStatus, TextView conditionReadStutas, TextView conditionRegisterImage,
        TextView conditionRegisterYear, TextView conditionReleaseYear, TextView conditionReview,
        TextView conditionSeller, TextView conditionSeriesNameNew, TextView conditionShelf,
        TextView conditionTag, RelativeLayout conditionsMessage, ScrollView contentView,
        RelativeLayout layoutAuthor, RelativeLayout layoutFinishReadYearMonth,
        RelativeLayout layoutGenre, RelativeLayout layoutGenre2, RelativeLayout layoutGenre3,
        RelativeLayout layoutKeyword, LinearLayout layoutKeywordMemo, RelativeLayout layoutMemo,
        RelativeLayout layoutPublish, RelativeLayout layoutPublisher, RelativeLayout layoutRating,
        RelativeLayout layoutReadStatus, RelativeLayout layoutReadStutas,
        RelativeLayout layoutRegisterImage, RelativeLayout layoutRegisterYear,
        RelativeLayout layoutReleaseYear, RelativeLayout layoutReview, RelativeLayout layoutSeller,
        RelativeLayout layoutSeriesNameNew, RelativeLayout layoutShelf, RelativeLayout layoutTag,
        LinearLayout ratingLinearLayout, LinearLayout ratingbarLinearLayout, TextView serTile,
        TextView seriesNameNewTitle, RelativeLayout space, TextView text2, TextView titleAuthor,
        TextView titleFinishReadYearMonth, TextView titleGenre, TextView titleGenre2,
        TextView titleGenre3, TextView titleKeyword, TextView titleKeywordMemo,
        RelativeLayout titleKeywordRl, RelativeLayout titleKeywordRlMemo, TextView titleMemo,
        TextView titlePublish, TextView titlePublisher, TextView titleRating,
        TextView titleReadStatus, TextView titleReadStutas, TextView titleRegisterImage,
        TextView titleRegisterYear, TextView titleReleaseYear, TextView titleReview,
        RelativeLayout titleSeller, RelativeLayout titleSeriesNameNew, TextView titleShelf,
        TextView titleTag, TextView tv) {
        // _localFieldCount is passed to ViewDataBinding unchanged, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.conditionAuthor = conditionAuthor;
        this.conditionFinishReadYearMonth = conditionFinishReadYearMonth;
        this.conditionGenre = conditionGenre;
        this.conditionGenre2 = conditionGenre2;
        this.conditionGenre3 = conditionGenre3;
        this.conditionKeyword = conditionKeyword;
        this.conditionKeywordMemo = conditionKeywordMemo;
        this.conditionMemo = conditionMemo;
        this.conditionPublish = conditionPublish;
        this.conditionPublisher = conditionPublisher;
        this.conditionRating = conditionRating;
        this.conditionReadStatus = conditionReadStatus;
        this.conditionReadStutas = conditionReadStutas;
        this.conditionRegisterImage = conditionRegisterImage;
        this.conditionRegisterYear = conditionRegisterYear;
        this.conditionReleaseYear = conditionReleaseYear;
        this.conditionReview = conditionReview;
        this.conditionSeller = conditionSeller;
        this.conditionSeriesNameNew = conditionSeriesNameNew;
        this.conditionShelf = conditionShelf;
        this.conditionTag = conditionTag;
        this.conditionsMessage = conditionsMessage;
        this.contentView = contentView;
        this.layoutAuthor = layoutAuthor;
        this.layoutFinishReadYearMonth = layoutFinishReadYearMonth;
        this.layoutGenre = layoutGenre;
        this.layoutGenre2 = layoutGenre2;
        this.layoutGenre3 = layoutGenre3;
        this.layoutKeyword = layoutKeyword;
        this.layoutKeywordMemo = layoutKeywordMemo;
        this.layoutMemo = layoutMemo;
        this.layoutPublish = layoutPublish;
        this.layoutPublisher = layoutPublisher;
        this.layoutRating = layoutRating;
        this.layoutReadStatus = layoutReadStatus;
        this.layoutReadStutas = layoutReadStutas;
        this.layoutRegisterImage = layoutRegisterImage;
        this.layoutRegisterYear = layoutRegisterYear;
        this.layoutReleaseYear = layoutReleaseYear;
        this.layoutReview = layoutReview;
        this.layoutSeller = layoutSeller;
        this.layoutSeriesNameNew = layoutSeriesNameNew;
        this.layoutShelf = layoutShelf;
        this.layoutTag = layoutTag;
        this.ratingLinearLayout = ratingLinearLayout;
        this.ratingbarLinearLayout = ratingbarLinearLayout;
        this.serTile = serTile;
        this.seriesNameNewTitle = seriesNameNewTitle;
        this.space = space;
        this.text2 = text2;
        this.titleAuthor = titleAuthor;
        this.titleFinishReadYearMonth = titleFinishReadYearMonth;
        this.titleGenre = titleGenre;
        this.titleGenre2 = titleGenre2;
        this.titleGenre3 = titleGenre3;
        this.titleKeyword = titleKeyword;
        this.titleKeywordMemo = titleKeywordMemo;
        this.titleKeywordRl = titleKeywordRl;
        this.titleKeywordRlMemo = titleKeywordRlMemo;
        this.titleMemo = titleMemo;
        this.titlePublish = titlePublish;
        this.titlePublisher = titlePublisher;
        this.titleRating = titleRating;
        this.titleReadStatus = titleReadStatus;
        this.titleReadStutas = titleReadStutas;
        this.titleRegisterImage = titleRegisterImage;
        this.titleRegisterYear = titleRegisterYear;
        this.titleReleaseYear = titleReleaseYear;
        this.titleReview = titleReview;
        this.titleSeller = titleSeller;
        this.titleSeriesNameNew = titleSeriesNameNew;
        this.titleShelf = titleShelf;
        this.titleTag = titleTag;
        this.tv = tv;
    }

    /**
     * Abstract, so what a call does, including with null, depends on the concrete subclass;
     * getFragment only reads mFragment.
     */
    public abstract void setFragment(@Nullable BookFilterListFragment2 fragment);

    @Nullable
    public BookFilterListFragment2 getFragment() {
        // Returns null until a fragment has been stored in mFragment.
        return mFragment;
    }

    @NonNull
    public static FragmentBookFilterList2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless one was set, and
        // defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookFilterList2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_book_filter_list2, attaching it to root only when
        // attachToRoot is true, and returns the binding for the new tree. The component is passed
        // through unchanged.
        return ViewDataBinding.<FragmentBookFilterList2Binding>inflateInternal(inflater, R.layout.fragment_book_filter_list2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookFilterList2Binding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and uses the two-argument form, which leaves the new tree
        // without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookFilterList2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Fixes root at null and attachToRoot at false, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<FragmentBookFilterList2Binding>inflateInternal(inflater, R.layout.fragment_book_filter_list2, null, false, component);
    }

    public static FragmentBookFilterList2Binding bind(@NonNull View view) {
        // For a tree that already exists rather than one inflated here; the default component is
        // filled in as it is for inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookFilterList2Binding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind applies the binding for R.layout.fragment_book_filter_list2 to
        // view and returns it typed as ViewDataBinding, hence the downcast.
        return (FragmentBookFilterList2Binding)bind(component, view, R.layout.fragment_book_filter_list2);
    }
}
