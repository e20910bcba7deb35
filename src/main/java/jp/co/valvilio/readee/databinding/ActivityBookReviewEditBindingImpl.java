/*
 * Concrete binding for the review-editing layout: on construction it walks the inflated view tree
 * once, fills each view field from a fixed slot table, and links the included toolbar binding. The
 * layout declares no variables, so the only state is a dirty-flag word in which bit 0x1 marks a
 * toolbar change and bit 0x2 marks a full invalidation. invalidateAll sets that word,
 * onChangeToolbar extends it and executeBindings clears it, each under the object's lock, and
 * every rebind just runs the toolbar's pending bindings.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

public class ActivityBookReviewEditBindingImpl extends ActivityBookReviewEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twenty-six slots, indices 0 to 25: slot 0 is the root, slot 1 the container that holds the
    // include, slot 2 the toolbar binding, and slots 3 to 25 the views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    // The include sits inside the view at slot 1, and its binding is stored at slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"layout_setting_bookshelf_list_toolbar"},
        new int[] {2},
        new int[] {R.layout.layout_setting_bookshelf_list_toolbar});
    // Maps each view id to the slot the constructor reads it from; changing a slot number here
    // needs the same change in the cast list below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentView, 3);
    sViewsWithIds.put(R.id.status_bar_view, 4);
    sViewsWithIds.put(R.id.rating_layout, 5);
    sViewsWithIds.put(R.id.rating_title_text, 6);
    sViewsWithIds.put(R.id.rating, 7);
    sViewsWithIds.put(R.id.rating_spinner_layout, 8);
    sViewsWithIds.put(R.id.rating_text, 9);
    sViewsWithIds.put(R.id.spinner_icon, 10);
    sViewsWithIds.put(R.id.text_seekbar, 11);
    sViewsWithIds.put(R.id.spoiler_layout, 12);
    sViewsWithIds.put(R.id.spoiler_switch, 13);
    sViewsWithIds.put(R.id.spoiler_text, 14);
    sViewsWithIds.put(R.id.twitter_layout, 15);
    sViewsWithIds.put(R.id.twitter_switch, 16);
    sViewsWithIds.put(R.id.view, 17);
    sViewsWithIds.put(R.id.view_original, 18);
    sViewsWithIds.put(R.id.ll_new_fast, 19);
    sViewsWithIds.put(R.id.cb, 20);
    sViewsWithIds.put(R.id.review_layout, 21);
    sViewsWithIds.put(R.id.review_title_edit, 22);
    sViewsWithIds.put(R.id.review_edit, 23);
    sViewsWithIds.put(R.id.ll, 24);
    sViewsWithIds.put(R.id.textAttension, 25);
  }
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityBookReviewEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityBookReviewEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 1 reserves one observed slot, id 0, for the toolbar; each cast must match the
    // slot given in sViewsWithIds.
    super(bindingComponent, root, 1
        , (android.widget.Switch) bindings[20]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[19]
        , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[23]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.EditText) bindings[22]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.Switch) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[11]
        , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[2]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.Switch) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag used to locate this view during the walk; the root and the include container
    // have no public field, so they are kept here.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolbar);
    // Stores this binding on the root view, so a later bind on the same view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment: a pending toolbar bit 0x1 is dropped because the toolbar is
        // invalidated in full on the next line.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work counts even if only the toolbar has it, for example when this word is already
    // 0.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
    // Only a whole-binding change sets bit 0x1: with flags 0x2 this gives 0x3, while any other
    // field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the toolbar pass, so a change that arrives during it sets a fresh
      // bit instead of being lost.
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
