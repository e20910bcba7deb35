/*
 * Resolves the book detail screen's 36 named views plus its outer root into a 37-slot array and
 * passes them to the superclass constructor in field order. Since the layout binds no variables,
 * the dirty flag only marks whether a binding pass is due. The constructor and invalidateAll set
 * it and request a rebind, and executeBindings clears it.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivityBookDetailBindingImpl extends ActivityBookDetailBinding  {

    /**
     * Null because the layout embeds no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 36, each slot used once. Slot 0 is left for the root, which
        // mapBindings finds from its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finalView, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.layout_detail_section1, 4);
        sViewsWithIds.put(R.id.layout_cover_image, 5);
        sViewsWithIds.put(R.id.cover_image, 6);
        sViewsWithIds.put(R.id.loadingUnit, 7);
        sViewsWithIds.put(R.id.textUnit, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.sub_title_text, 10);
        sViewsWithIds.put(R.id.seller_text, 11);
        sViewsWithIds.put(R.id.rl_series, 12);
        sViewsWithIds.put(R.id.series_icon_image, 13);
        sViewsWithIds.put(R.id.series_text, 14);
        sViewsWithIds.put(R.id.rl_author, 15);
        sViewsWithIds.put(R.id.author_icon_image, 16);
        sViewsWithIds.put(R.id.author_text, 17);
        sViewsWithIds.put(R.id.release_date_text, 18);
        sViewsWithIds.put(R.id.publisher_text, 19);
        sViewsWithIds.put(R.id.price_text, 20);
        sViewsWithIds.put(R.id.genre_text, 21);
        sViewsWithIds.put(R.id.isbn_text, 22);
        sViewsWithIds.put(R.id.caption_layout, 23);
        sViewsWithIds.put(R.id.item_caption_text, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.header, 26);
        sViewsWithIds.put(R.id.back_button, 27);
        sViewsWithIds.put(R.id.menu_layout, 28);
        sViewsWithIds.put(R.id.menu_toolbar, 29);
        sViewsWithIds.put(R.id.touch_interceptor, 30);
        sViewsWithIds.put(R.id.open_image, 31);
        sViewsWithIds.put(R.id.share_image, 32);
        sViewsWithIds.put(R.id.tab_layout, 33);
        sViewsWithIds.put(R.id.pager, 34);
        sViewsWithIds.put(R.id.storePageButton, 35);
        // R.id.root_layout names a CoordinatorLayout in slot 36, separate from the
        // ConstraintLayout root held in slot 0.
        sViewsWithIds.put(R.id.root_layout, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ActivityBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots cover the root at index 0 plus the 36 indices from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical field order, so slot numbers jump around:
        // appBarLayout comes first and takes bindings[2], then authorIconImage takes bindings[16].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (jp.co.valvilio.readee.widget.IgnoreTouchViewPager) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (jp.co.valvilio.readee.util.WarpLinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[30]
            );
        // Only the outer root has its tag cleared; the 36 slot views were all found by id, so none
        // of them needs that step.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests the first binding pass, which then clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this binding keeps the flag write ordered with the reads made by
        // hasPendingBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due. After executeBindings runs, the flag
            // reads 0 and this returns false.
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
        // With a local field count of 0, no observable is registered, so no field change ever
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flag, under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
