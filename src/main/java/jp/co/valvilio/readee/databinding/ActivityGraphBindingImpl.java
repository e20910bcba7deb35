/*
 * Concrete binding for activity_graph. mapBindings places each view with an id into its table
 * slot. The private constructor casts the slots into the parent's fields and keeps the root
 * CoordinatorLayout for itself. After construction the binding only keeps a locked dirty flag,
 * which is set on invalidation and cleared on rebind, because no views are written.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;

public class ActivityGraphBindingImpl extends ActivityGraphBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 13 in layout order, and slot 0 holds the root. For example
     * R.id.read_pager maps to 13, and bindings[13] is cast to ViewPager for readPager.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0 is kept here because the parent class has no field for it.
     */
    private final CoordinatorLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.register_icon_image, 4);
        sViewsWithIds.put(R.id.book_count_text, 5);
        sViewsWithIds.put(R.id.author_icon_image, 6);
        sViewsWithIds.put(R.id.author_count_text, 7);
        sViewsWithIds.put(R.id.ration_icon_image, 8);
        sViewsWithIds.put(R.id.book_shelf_ratio_text, 9);
        sViewsWithIds.put(R.id.registered_tab_layout, 10);
        sViewsWithIds.put(R.id.registered_pager, 11);
        sViewsWithIds.put(R.id.read_tab_layout, 12);
        sViewsWithIds.put(R.id.read_pager, 13);
    }

    public ActivityGraphBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots are the thirteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityGraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical parameter list; for
        // example the first argument, appBarLayout, comes from slot 1, and the second,
        // authorCountText, comes from slot 7.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (ImageView) bindings[8]
                , (ViewPager) bindings[13]
                , (TabLayout) bindings[12]
                , (ImageView) bindings[4]
                , (ViewPager) bindings[11]
                , (TabLayout) bindings[10]
                , (View) bindings[2]
                , (Toolbar) bindings[3]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // The binding starts dirty until the scheduled rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, because nothing observable is tracked, so no change ever queues a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
