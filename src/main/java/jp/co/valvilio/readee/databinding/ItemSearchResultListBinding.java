/*
 * Exposes fifteen views of item_search_result_list as final public fields and provides static
 * factories that create them. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent and pass on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.item_search_result_list. The bind overloads follow
 * the same pattern through ViewDataBinding.bind. The constructor is protected and stores each view
 * once, so any subclass that maps the layout must pass the views in parameter order.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public abstract class ItemSearchResultListBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final ImageView commentIconImage;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final ImageView more;
    @NonNull
    public final ReadeeRatingBar rating;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView salesDateText;
    @NonNull
    public final TextView seriesText;
    @NonNull
    public final ImageView statusIconImage;
    @NonNull
    public final TextView statusNameText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow alphabetical field order. Seven are TextView and four are ImageView, so a
     * swapped pair still compiles and only shows up as text or images in the wrong place.
     */
    protected ItemSearchResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView authorText, CardView cardView, CheckBox cb, TextView commentCountText,
            ImageView commentIconImage, RelativeLayout menuLayout, ImageView more, ReadeeRatingBar rating,
            TextView ratingText, TextView salesDateText, TextView seriesText, ImageView statusIconImage,
            TextView statusNameText, ImageView thumbnailImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.cardView = cardView;
        this.cb = cb;
        this.commentCountText = commentCountText;
        this.commentIconImage = commentIconImage;
        this.menuLayout = menuLayout;
        this.more = more;
        this.rating = rating;
        this.ratingText = ratingText;
        this.salesDateText = salesDateText;
        this.seriesText = seriesText;
        this.statusIconImage = statusIconImage;
        this.statusNameText = statusNameText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    /**
     * The default component may be null if none was installed.
     */
    @NonNull
    public static ItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A given root with attachToRoot false only supplies layout parameters; with true, the
     * inflated tree is also added to root.
     */
    @Deprecated
    @NonNull
    public static ItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchResultListBinding>inflateInternal(inflater, R.layout.item_search_result_list, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout_* attributes on the root are dropped.
     */
    @NonNull
    public static ItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSearchResultListBinding>inflateInternal(inflater, R.layout.item_search_result_list, null, false, component);
    }

    /**
     * Takes a view already inflated from item_search_result_list. The layout id below, not the
     * view's type, picks the binding that is built.
     */
    public static ItemSearchResultListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on ViewDataBinding.bind creating the binding class that is registered for
     * this layout id.
     */
    @Deprecated
    public static ItemSearchResultListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchResultListBinding)bind(component, view, R.layout.item_search_result_list);
    }
}
