/*
 * Concrete binding for activity_my_page_setting. It finds 29 views (the root plus 28 ids) in the
 * tree and hands 28 of them to the parent constructor. The static id-to-slot table decides where
 * each view lands in the array, and the constructor then reads slots in the parent's argument
 * order. No variables or observed fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty-flag word.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivityMyPageSettingBindingImpl extends ActivityMyPageSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 28 to view ids. Slot 0 is reserved for the root view, which has no entry
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_layout, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.myPage_toolbar, 3);
        sViewsWithIds.put(R.id.camera_image, 4);
        sViewsWithIds.put(R.id.myPage_img, 5);
        sViewsWithIds.put(R.id.img_cam, 6);
        sViewsWithIds.put(R.id.myPage_name_text, 7);
        sViewsWithIds.put(R.id.myPage_name, 8);
        sViewsWithIds.put(R.id.myPage_name_line, 9);
        sViewsWithIds.put(R.id.myPage_Introduction_text, 10);
        sViewsWithIds.put(R.id.myPage_Introduction, 11);
        sViewsWithIds.put(R.id.myPage_Introduction_line, 12);
        sViewsWithIds.put(R.id.my_page_public, 13);
        sViewsWithIds.put(R.id.timeLine_public_set, 14);
        sViewsWithIds.put(R.id.timeLine_public_set_line, 15);
        sViewsWithIds.put(R.id.ll_my_page_facebook, 16);
        sViewsWithIds.put(R.id.my_page_facebook, 17);
        sViewsWithIds.put(R.id.view_facebook, 18);
        sViewsWithIds.put(R.id.my_page_facebook_line, 19);
        sViewsWithIds.put(R.id.ll_my_page_twitter, 20);
        sViewsWithIds.put(R.id.my_page_twitter, 21);
        sViewsWithIds.put(R.id.view_twitter, 22);
        sViewsWithIds.put(R.id.my_page_twitter_line, 23);
        sViewsWithIds.put(R.id.myPage_staff, 24);
        sViewsWithIds.put(R.id.staff_info, 25);
        sViewsWithIds.put(R.id.view, 26);
        sViewsWithIds.put(R.id.my_page_save, 27);
        sViewsWithIds.put(R.id.root_layout, 28);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMyPageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 covers slot 0 for the root plus slots 1 to 28 from the table. The count must be at
        // least the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMyPageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent constructor. For example,
        // R.id.my_page_save is put at slot 27 above, and bindings[27] becomes the fifteenth view
        // argument, myPageSave. An index that points at a view of another class fails its cast
        // here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[17]
            , (android.view.View) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[13]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[21]
            , (android.view.View) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[28]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root CoordinatorLayout, held only by this class. It is a different view
        // from rootLayout, which comes from slot 28.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind of that view can return it.
        setRootTag(root);
        // Leaves the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since no variables exist.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so executing the bindings only clears the dirty
            // flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
