/*
 * Holds typed references to the views of the fragment_book_edit layout and offers static factories
 * that inflate that layout or attach to a tree that already exists. Each overload that lacks a
 * component fills in DataBindingUtil's default and forwards to its component-taking twin. Those
 * hand R.layout.fragment_book_edit to ViewDataBinding, which builds the concrete binding and
 * supplies the views through the protected constructor. Every view field is final, so the
 * references are fixed once construction finishes.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * Abstract so that only a subclass that finds the views in the inflated tree can construct it;
 * callers get instances through inflate and bind.
 */
public abstract class FragmentBookEditBinding extends ViewDataBinding {
    /**
     * The fields come in twelve groups of three: a RelativeLayout followed by two TextViews, one
     * ending in Text and one ending in Title or View. The group headed by sellerLayout is followed
     * by seriesText and seriesTitle.
     */
    public final RelativeLayout authorKanaLayout;
    public final TextView authorKanaText;
    public final TextView authorKanaTitle;
    public final RelativeLayout authorLayout;
    public final TextView authorText;
    public final TextView authorTitle;
    public final RelativeLayout isbnLayout;
    public final TextView isbnText;
    public final TextView isbnTitle;
    public final RelativeLayout itemCaptionLayout;
    public final TextView itemCaptionText;
    public final TextView itemCaptionTitle;
    public final RelativeLayout newSeriesLayout;
    public final TextView newSeriesText;
    public final TextView newSeriesTitle;
    public final RelativeLayout priceLayout;
    public final TextView priceText;
    public final TextView priceTitle;
    public final RelativeLayout publisherLayout;
    public final TextView publisherText;
    public final TextView publisherTitle;
    public final RelativeLayout releaseDateLayout;
    public final TextView releaseDateText;
    public final TextView releaseDateTitle;
    public final RelativeLayout sellerLayout;
    public final TextView seriesText;
    public final TextView seriesTitle;
    public final RelativeLayout subtitleLayout;
    public final TextView subtitleText;
    public final TextView subtitleView;
    public final RelativeLayout titleKanaLayout;
    public final TextView titleKanaText;
    public final TextView titleKanaView;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    public final TextView titleView;

    /**
     * Views arrive by position in the same order as the fields. Because most neighbours share a
     * type, swapping two arguments such as authorText and authorTitle still compiles but ties each
     * field to the other view. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected FragmentBookEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout authorKanaLayout, TextView authorKanaText, TextView authorKanaTitle,
            RelativeLayout authorLayout, TextView authorText, TextView authorTitle,
            RelativeLayout isbnLayout, TextView isbnText, TextView isbnTitle,
            RelativeLayout itemCaptionLayout, TextView itemCaptionText, TextView itemCaptionTitle,
            RelativeLayout newSeriesLayout, TextView newSeriesText, TextView newSeriesTitle,
            RelativeLayout priceLayout, TextView priceText, TextView priceTitle,
            RelativeLayout publisherLayout, TextView publisherText, TextView publisherTitle,
            RelativeLayout releaseDateLayout, TextView releaseDateText, TextView releaseDateTitle,
            RelativeLayout sellerLayout, TextView seriesText, TextView seriesTitle,
            RelativeLayout subtitleLayout, TextView subtitleText, TextView subtitleView,
            RelativeLayout titleKanaLayout, TextView titleKanaText, TextView titleKanaView,
            RelativeLayout titleLayout, TextView titleText, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorKanaLayout = authorKanaLayout;
        this.authorKanaText = authorKanaText;
        this.authorKanaTitle = authorKanaTitle;
        this.authorLayout = authorLayout;
        this.authorText = authorText;
        this.authorTitle = authorTitle;
        this.isbnLayout = isbnLayout;
        this.isbnText = isbnText;
        this.isbnTitle = isbnTitle;
        this.itemCaptionLayout = itemCaptionLayout;
        this.itemCaptionText = itemCaptionText;
        this.itemCaptionTitle = itemCaptionTitle;
        this.newSeriesLayout = newSeriesLayout;
        this.newSeriesText = newSeriesText;
        this.newSeriesTitle = newSeriesTitle;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.priceTitle = priceTitle;
        this.publisherLayout = publisherLayout;
        this.publisherText = publisherText;
        this.publisherTitle = publisherTitle;
        this.releaseDateLayout = releaseDateLayout;
        this.releaseDateText = releaseDateText;
        this.releaseDateTitle = releaseDateTitle;
        this.sellerLayout = sellerLayout;
        this.seriesText = seriesText;
        this.seriesTitle = seriesTitle;
        this.subtitleLayout = subtitleLayout;
        this.subtitleText = subtitleText;
        this.subtitleView = subtitleView;
        this.titleKanaLayout = titleKanaLayout;
        this.titleKanaText = titleKanaText;
        this.titleKanaView = titleKanaView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.titleView = titleView;
    }

    @NonNull
    public static FragmentBookEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless one was set, then
        // defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_book_edit and attaches it to root only when
        // attachToRoot is true. It returns the binding for the new tree, and the explicit type
        // argument lets it come back without a cast.
        return ViewDataBinding.<FragmentBookEditBinding>inflateInternal(inflater, R.layout.fragment_book_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, this form passes null and false below, so the returned root is
        // detached and the caller must add it to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument inflate with root fixed at null and attachToRoot at false.
        return ViewDataBinding.<FragmentBookEditBinding>inflateInternal(inflater, R.layout.fragment_book_edit, null, false, component);
    }

    public static FragmentBookEditBinding bind(@NonNull View view) {
        // For a view tree that already exists rather than one inflated here; the default component
        // is filled in as it is for inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind applies the binding for R.layout.fragment_book_edit to view
        // and returns it typed as ViewDataBinding, hence the downcast.
        return (FragmentBookEditBinding)bind(component, view, R.layout.fragment_book_edit);
    }
}
