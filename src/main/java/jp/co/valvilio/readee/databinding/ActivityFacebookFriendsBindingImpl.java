/*
 * Connects the facebook friends layout to ActivityFacebookFriendsBinding. mapBindings fills 16
 * slots, all found through sViewsWithIds except the root in slot 0, and the private constructor
 * passes them to the base class by position. With no included layouts and no observed fields, a
 * rebind only sets and clears a single dirty bit.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFacebookFriendsBindingImpl extends ActivityFacebookFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so nothing is mapped into child bindings.
        sIncludes = null;
        // Slots 1 to 15 are all found by id, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_layout, 1);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 2);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.facebook_friend_toolbar, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.view_line, 4);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.follow_all_rela, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.facebook_friend_text, 6);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.facebook_friend_text2, 7);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.follow_all, 8);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.refresh, 9);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.result_recycler, 10);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.friend_recycler, 11);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.facebook_no_login_layout, 12);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.facebook_login, 13);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.result_no_recycler, 14);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.facebook_friend_share, 15);
    }
    /**
     * The CoordinatorLayout root, taken from slot 0, is kept here because the base class has no
     * field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityFacebookFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the highest slot used, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFacebookFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields. The arguments follow the base constructor's order,
        // for example bindings[15] becomes facebookFriendShare and bindings[3] becomes
        // facebookFriendToolbar.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the root has its tag reset, because every other view is found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit maps to no source and only forces a pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field ids exist, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, and no view values are set here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and invalidateAll in the constructor narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
