/*
 * Exposes the two views of item_search_history_list, an ImageView and a TextView, as final fields,
 * and provides static factories that inflate the layout or bind a root that already exists. All
 * factories go through ViewDataBinding with R.layout.item_search_history_list, so the instance
 * returned is the subclass built for that layout id.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ItemSearchHistoryListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final TextView keywordText;

    /**
     * The ImageView comes first and the TextView second; the subclass passes slot 2 and then slot
     * 1 to match this order.
     */
    protected ItemSearchHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView deleteButton, TextView keywordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.keywordText = keywordText;
    }

    /**
     * Uses the library default component, which is null unless one was installed.
     */
    @NonNull
    public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchHistoryListBinding>inflateInternal(inflater, R.layout.item_search_history_list, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout_* attributes on the root are ignored.
     */
    @NonNull
    public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSearchHistoryListBinding>inflateInternal(inflater, R.layout.item_search_history_list, null, false, component);
    }

    /**
     * The view must come from item_search_history_list; the id passed below decides which binding
     * is constructed.
     */
    public static ItemSearchHistoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchHistoryListBinding)bind(component, view, R.layout.item_search_history_list);
    }
}
