/*
 * Concrete binding for the navigation header. One walk of the inflated tree fills a seventeen-slot
 * array with the root and sixteen child views, which the constructor casts and passes to the
 * parent in field order before registering the binding on the root. The layout binds no variables
 * or expressions, so the dirty flag only tracks the one rebind the constructor schedules.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

public class NavHeaderBindingImpl extends NavHeaderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Assigns each id a fixed slot from 1 to 16 in the bindings array; slot 0 is kept for the
    // root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.back_color, 1);
    sViewsWithIds.put(R.id.back_image, 2);
    sViewsWithIds.put(R.id.main_area, 3);
    sViewsWithIds.put(R.id.layout_rakuten_login_top, 4);
    sViewsWithIds.put(R.id.layout_rakuten_logged_out, 5);
    sViewsWithIds.put(R.id.no_set, 6);
    sViewsWithIds.put(R.id.no_login_header, 7);
    sViewsWithIds.put(R.id.has_set, 8);
    sViewsWithIds.put(R.id.login_header, 9);
    sViewsWithIds.put(R.id.text_navigation_title, 10);
    sViewsWithIds.put(R.id.text_navigation_status, 11);
    sViewsWithIds.put(R.id.public_status, 12);
    sViewsWithIds.put(R.id.login_logout_scope, 13);
    sViewsWithIds.put(R.id.text_name, 14);
    sViewsWithIds.put(R.id.text_id, 15);
    sViewsWithIds.put(R.id.login_logout, 16);
  }

  /**
   * Starts with all bits set; the constructor's call to invalidateAll replaces this with 0x1.
   */
  private long mDirtyFlags = -1L;

  public NavHeaderBindingImpl(@androidx.annotation.Nullable
      androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Seventeen slots: the root plus the sixteen ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private NavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow field order while slots follow the registration order above; for example
    // hasSet, the third argument, is slot 8 because has_set was put at 8, loginLogout is slot 16,
    // and layoutHeader is slot 0, the root.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[3]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    // Removes the marker tag from the root after mapBindings has used it to locate that view.
    this.layoutHeader.setTag(null);


    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Returns true for any variable id and drops the value, since the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked, so nothing here ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to apply; clearing the flag means hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
