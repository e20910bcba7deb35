/*
 * Binds the activity_book_my_review layout by finding each of its 41 identified views in a single
 * walk of the tree and passing them to the parent class constructor. A static table gives every
 * view id a slot in an Object array, with the root ScrollView in slot 0. The layout declares no
 * variables or expressions, so the rebinding machinery only tracks a dirty-flag word.
 * invalidateAll marks that word, requestRebind schedules executeBindings, and executeBindings
 * clears it. All access to the flags happens under the object's own lock.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBookMyReviewBindingImpl extends ActivityBookMyReviewBinding  {

    /**
     * Null because this layout pulls in no included child binding layouts for mapBindings to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings fills. Slot 0 is reserved for
     * the root, which is why the numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.app_bar_layout, 1);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.topArea, 2);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.back_color, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.back_image, 4);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.toolbar, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.header, 6);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.back_button, 7);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.title, 8);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.set_layout, 9);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.set_toolbar, 10);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.set_touch, 11);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.toolbar_container, 12);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.camera_image, 13);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.header_image, 14);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.relative, 15);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.user_name, 16);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.relative3, 17);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.img_staff, 18);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.img_text, 19);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.relativeLayout2, 20);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.user_introduction, 21);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.link_area, 22);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.rank_link, 23);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.facebook_link, 24);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.facebook_link2, 25);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.twitter_link, 26);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.link_area_line, 27);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.rating_layout, 28);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.follow_area, 29);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.follow_people, 30);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.followed_area, 31);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.follow_me, 32);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.book_amount, 33);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.rating_layout_line, 34);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.recently_review, 35);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.icon_review, 36);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.reviewMore, 37);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.recently_review_line, 38);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.result_recycler, 39);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.result_no_recycler, 40);
        // 41 is the highest slot. Together with the root in slot 0 the array needs 42 entries,
        // which is the size passed to mapBindings.
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.btn_follow, 41);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * This is the entry point used when the layout is inflated or bound. It resolves every view
     * before delegating.
     */
    public ActivityBookMyReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and stores each view whose id appears in
        // sViewsWithIds at its mapped index. The root view goes in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityBookMyReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds. bindings[1] is app_bar_layout and becomes
        // appBarLayout; bindings[7] is back_button and becomes backButton. The leading 0 tells the
        // base class there are no observable fields to watch.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.view.View) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.view.View) bindings[38]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root, and the cast requires the layout's outermost element to be a
        // ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag on the root once mapping has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // mDirtyFlags starts with every bit set from its initializer. This call reduces it to the
        // single flag and schedules the first pass.
        invalidateAll();
    }

    /**
     * Marks everything as needing a rebind, then asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment invalidateAll runs until executeBindings clears the flags. The
     * read is locked so it sees writes made on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored. The method returns true for every id without inspecting it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no observed fields, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass consists only of clearing the flags. After
     * it, hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
