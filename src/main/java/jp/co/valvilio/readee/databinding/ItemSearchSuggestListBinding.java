/*
 * Declares the binding type for the search suggest list item, which exposes its single keyword
 * TextView and offers static ways to inflate that layout or attach to an already inflated view.
 * The non-deprecated inflate and bind overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones. Those hand R.layout.item_search_suggest_list to the
 * ViewDataBinding helpers.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ItemSearchSuggestListBinding extends ViewDataBinding {
  @NonNull
  public final TextView keywordText;

  /**
   * Calls the base constructor first and then stores the view found by the subclass; keywordText
   * is final, so it is set once here.
   */
  protected ItemSearchSuggestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keywordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordText = keywordText;
  }

  @NonNull
  public static ItemSearchSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item comes back
    // unattached, as with LayoutInflater.
    return ViewDataBinding.<ItemSearchSuggestListBinding>inflateInternal(inflater, R.layout.item_search_suggest_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSuggestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated item gets no parent layout parameters.
    return ViewDataBinding.<ItemSearchSuggestListBinding>inflateInternal(inflater, R.layout.item_search_suggest_list, null, false, component);
  }

  @NonNull
  public static ItemSearchSuggestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id, so the view must have been inflated from
    // item_search_suggest_list for the cast to hold.
    return (ItemSearchSuggestListBinding)bind(component, view, R.layout.item_search_suggest_list);
  }
}
