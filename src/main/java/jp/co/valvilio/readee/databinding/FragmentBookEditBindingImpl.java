/*
 * Collects the views of fragment_book_edit into an array and passes them by index to the abstract
 * parent, then writes nothing to them. The static table tells ViewDataBinding.mapBindings which
 * array slot each view with an id gets. Slots 0 to 12 hold the root and the row layouts, found
 * through their binding tags. The only mutable state is the dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentBookEditBindingImpl extends FragmentBookEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 13 to 36 follow the thirteen slots used by the root and the twelve row layouts.
        // The array size 37 given to mapBindings must therefore stay one more than the highest
        // index here. For example, R.id.titleView lands in slot 13, which the private constructor
        // passes as the titleView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.titleKanaView, 15);
        sViewsWithIds.put(R.id.title_kana_text, 16);
        sViewsWithIds.put(R.id.subtitleView, 17);
        sViewsWithIds.put(R.id.subtitle_text, 18);
        sViewsWithIds.put(R.id.seriesTitle, 19);
        sViewsWithIds.put(R.id.series_text, 20);
        sViewsWithIds.put(R.id.newSeriesTitle, 21);
        sViewsWithIds.put(R.id.new_series_text, 22);
        sViewsWithIds.put(R.id.authorTitle, 23);
        sViewsWithIds.put(R.id.author_text, 24);
        sViewsWithIds.put(R.id.authorKanaTitle, 25);
        sViewsWithIds.put(R.id.author_kana_text, 26);
        sViewsWithIds.put(R.id.itemCaptionTitle, 27);
        sViewsWithIds.put(R.id.item_caption_text, 28);
        sViewsWithIds.put(R.id.publisherTitle, 29);
        sViewsWithIds.put(R.id.publisher_text, 30);
        sViewsWithIds.put(R.id.releaseDateTitle, 31);
        sViewsWithIds.put(R.id.release_date_text, 32);
        sViewsWithIds.put(R.id.priceTitle, 33);
        sViewsWithIds.put(R.id.price_text, 34);
        sViewsWithIds.put(R.id.isbnTitle, 35);
        sViewsWithIds.put(R.id.isbn_text, 36);
    }
    /**
     * The root RelativeLayout from slot 0, kept so its tag can be cleared; it has no public field.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentBookEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the 37 slots that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentBookEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views by slot. Each cast assumes the view's type in
        // the layout, so bindings[7] must be a RelativeLayout to become authorKanaLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags through which mapBindings found these containers. Only views that have
        // no entry in sViewsWithIds are cleared here.
        this.authorKanaLayout.setTag(null);
        this.authorLayout.setTag(null);
        this.isbnLayout.setTag(null);
        this.itemCaptionLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newSeriesLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.publisherLayout.setTag(null);
        this.releaseDateLayout.setTag(null);
        this.sellerLayout.setTag(null);
        this.subtitleLayout.setTag(null);
        this.titleKanaLayout.setTag(null);
        this.titleLayout.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit this binding sets; the lock keeps this write from racing with
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written, so the TextViews keep whatever text they
        // already hold.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
