/*
 * Exposes typed references to the views of the fragment_new_book_shelf_page layout: the recycler
 * inside a swipe-refresh container, several empty-state layouts, messages and shelf-create
 * buttons. It also holds a bindable NewBookShelfPageViewModel. A concrete subclass supplies the
 * views through the protected constructor and implements setViewModel. Callers obtain an instance
 * through the static inflate or bind methods, which use DataBindingUtil's default component and
 * this layout's id.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.NewBookShelfPageViewModel;

public abstract class FragmentNewBookShelfPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookShelfEmptyLayout;

  @NonNull
  public final LinearLayout cardTitle;

  @NonNull
  public final TextView clickableText;

  @NonNull
  public final NestedScrollView defaultShelfEmptyLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final TextView emptyStatementContent;

  @NonNull
  public final TextView emptyStatementTitle;

  @NonNull
  public final ImageView imageNoBook;

  @NonNull
  public final ImageView imageNoBookshelf;

  @NonNull
  public final TextView messageNoBook;

  @NonNull
  public final TextView messageNoBookshelf;

  @NonNull
  public final NestedScrollView normalEmptyLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout shelfCreateButton1;

  @NonNull
  public final RelativeLayout shelfCreateButton2;

  @NonNull
  public final Button shelfNewCreateButton;

  @NonNull
  public final TextView textMessage;

  @Bindable
  protected NewBookShelfPageViewModel mViewModel;

  /**
   * Views are assigned by position, so the subclass must pass them in exactly this order.
   */
  protected FragmentNewBookShelfPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bookShelfEmptyLayout, LinearLayout cardTitle,
      TextView clickableText, NestedScrollView defaultShelfEmptyLayout, FrameLayout emptyLayout,
      TextView emptyStatementContent, TextView emptyStatementTitle, ImageView imageNoBook,
      ImageView imageNoBookshelf, TextView messageNoBook, TextView messageNoBookshelf,
      NestedScrollView normalEmptyLayout, RecyclerView recycler, SwipeRefreshLayout refresh,
      RelativeLayout shelfCreateButton1, RelativeLayout shelfCreateButton2, Button shelfNewCreateButton,
      TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookShelfEmptyLayout = bookShelfEmptyLayout;
    this.cardTitle = cardTitle;
    this.clickableText = clickableText;
    this.defaultShelfEmptyLayout = defaultShelfEmptyLayout;
    this.emptyLayout = emptyLayout;
    this.emptyStatementContent = emptyStatementContent;
    this.emptyStatementTitle = emptyStatementTitle;
    this.imageNoBook = imageNoBook;
    this.imageNoBookshelf = imageNoBookshelf;
    this.messageNoBook = messageNoBook;
    this.messageNoBookshelf = messageNoBookshelf;
    this.normalEmptyLayout = normalEmptyLayout;
    this.recycler = recycler;
    this.refresh = refresh;
    this.shelfCreateButton1 = shelfCreateButton1;
    this.shelfCreateButton2 = shelfCreateButton2;
    this.shelfNewCreateButton = shelfNewCreateButton;
    this.textMessage = textMessage;
  }

  /**
   * Abstract; the concrete subclass decides how the view model is stored and when views rebind.
   */
  public abstract void setViewModel(@Nullable NewBookShelfPageViewModel viewModel);

  /**
   * Returns the last view model set, or null if none has been set yet.
   */
  @Nullable
  public NewBookShelfPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentNewBookShelfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false attachToRoot mean the caller is responsible for adding the root to a
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentNewBookShelfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewBookShelfPageBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_new_book_shelf_page, null, false, component);
  }

  /**
   * A non-null root supplies layout params. With attachToRoot true, the inflated view is also
   * added to it.
   */
  @NonNull
  public static FragmentNewBookShelfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewBookShelfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewBookShelfPageBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_new_book_shelf_page, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentNewBookShelfPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Requests a binding for this layout id on the given view and casts it to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentNewBookShelfPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewBookShelfPageBinding)bind(component, view, R.layout.fragment_new_book_shelf_page);
  }
}
