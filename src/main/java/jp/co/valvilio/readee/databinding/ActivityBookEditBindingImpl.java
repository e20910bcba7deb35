/*
 * Finds every view of activity_book_edit in one pass over the inflated tree and hands them to the
 * abstract binding, then keeps rebind state for a layout that declares no variables. The static
 * tables map slot indices to views: tagged views fill slots 0 to 13, the included toolbar binding
 * fills slot 14, and views matched by id fill slots 15 to 42. Only the toolbar binding ever has
 * work to do, so invalidation, pending checks, the lifecycle owner and execution are each
 * forwarded to it. mDirtyFlags only records whether a pass is due.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBookEditBindingImpl extends ActivityBookEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 43 is the size of the slot array: one slot per located view, indices 0 to 42.
    sIncludes = new ViewDataBinding.IncludedLayouts(43);
    // The include sits inside the view in slot 1. Its binding is inflated from
    // layout_setting_bookshelf_list_toolbar and stored in slot 14.
    sIncludes.setIncludes(1, 
        new String[] {"layout_setting_bookshelf_list_toolbar"},
        new int[] {14},
        new int[] {jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar});
    // Views that carry an id but no binding tag. mapBindings matches each by id and stores it at
    // the given slot; for example, root_layout goes to slot 42.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 15);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.cover_image, 16);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.camera_image, 17);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.titleView, 18);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.title_text, 19);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.titleKanaView, 20);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.title_kana_text, 21);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.subtitleView, 22);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.subtitle_text, 23);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.seriesTitle, 24);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.series_text, 25);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.newSeriesTitle, 26);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.new_series_text, 27);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.authorTitle, 28);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.author_text, 29);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.authorKanaTitle, 30);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.author_kana_text, 31);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.itemCaptionTitle, 32);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.item_caption_text, 33);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.publisherTitle, 34);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.publisher_text, 35);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.releaseDateTitle, 36);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.release_date_text, 37);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.priceTitle, 38);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.price_text, 39);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.isbnTitle, 40);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.isbn_text, 41);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.root_layout, 42);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView1;

  /**
   * mapBindings walks root once and returns the 43-slot array, which the private constructor then
   * reads.
   */
  public ActivityBookEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }
  private ActivityBookEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the toolbar binding, observed as local field 0. Each cast
    // picks a slot. For example, authorKanaLayout is slot 8, and authorKanaTitle and
    // authorKanaText are slots 30 and 31. If the layout or sViewsWithIds changes, these indices
    // must change with it.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[30]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[28]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[40]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[32]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[38]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[34]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[36]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[42]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[24]
        , (android.view.View) bindings[15]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[14]
        );
    // Binding tags are needed only to locate views. Clearing them after mapping leaves each view's
    // tag free for other uses.
    this.authorKanaLayout.setTag(null);
    this.authorLayout.setTag(null);
    this.isbnLayout.setTag(null);
    this.itemCaptionLayout.setTag(null);
    // Slot 0 is the layout's root LinearLayout and slot 1 is the RelativeLayout holding the
    // toolbar include. Neither has a public field, so both are kept privately here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.newSeriesLayout.setTag(null);
    this.priceLayout.setTag(null);
    this.publisherLayout.setTag(null);
    this.releaseDateLayout.setTag(null);
    this.sellerLayout.setTag(null);
    this.subtitleLayout.setTag(null);
    this.titleKanaLayout.setTag(null);
    this.titleLayout.setTag(null);
    // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
    // through this binding.
    setContainedBinding(this.toolbar);
    // Stores this binding on root, so DataBindingUtil.getBinding(root) can return it later.
    setRootTag(root);
    // Schedules the first binding pass. It runs last, after the views, the toolbar and the
    // field-initialised flags are all in place.
    invalidateAll();
  }

  /**
   * Replaces all flags with flag 1 (0x2), the invalidate-all flag. It then invalidates the toolbar
   * too and schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  /**
   * True while this binding has any dirty flag set or the toolbar still has pending work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * The layout declares no variables, so any id is ignored and true is returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Passes the owner on to the toolbar, so both bindings observe under the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local field 0, the toolbar, is the only observed field. Changes reported for any other id
   * return false and change nothing.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-object change id. It sets flag 0 (0x1) and returns true, which lets the
   * base class schedule a rebind. Any other fieldId leaves the flags unchanged.
   */
  private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears every flag, then runs only the toolbar's pending bindings, since no view here has a
   * bound expression.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
