package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

/**
 * Binds the activity_tree_shelf_select2 layout. It has no binding expressions; a pass only clears
 * the dirty flags and runs the included bindings.
 */
public class ActivityTreeShelfSelect2BindingImpl extends ActivityTreeShelfSelect2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1,
                new String[] {"layout_treeshelf_list_toolbar"},
                new int[] {2},
                new int[] {R.layout.layout_treeshelf_list_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.bookShelf_andor, 4);
        sViewsWithIds.put(R.id.check_or, 5);
        sViewsWithIds.put(R.id.check_and, 6);
        sViewsWithIds.put(R.id.bookshelf_tip, 7);
        sViewsWithIds.put(R.id.bookshelf_line, 8);
        sViewsWithIds.put(R.id.not_set_bookShelf, 9);
        sViewsWithIds.put(R.id.not_set_bookShelf_text, 10);
        sViewsWithIds.put(R.id.not_set_bookShelf_check_image, 11);
        sViewsWithIds.put(R.id.bookShelfUnSetting, 12);
        sViewsWithIds.put(R.id.bookShelfUnSetting_spinner, 13);
        sViewsWithIds.put(R.id.layoutAddBookshelf, 14);
        sViewsWithIds.put(R.id.bookshelf_list_header, 15);
        sViewsWithIds.put(R.id.book_shelf_empty_layout, 16);
        sViewsWithIds.put(R.id.imageNoBookshelf, 17);
        sViewsWithIds.put(R.id.messageNoBookshelf, 18);
        sViewsWithIds.put(R.id.bookshelf_is_nullTv, 19);
        sViewsWithIds.put(R.id.text_message, 20);
        sViewsWithIds.put(R.id.shelf_new_create_button, 21);
        sViewsWithIds.put(R.id.layout_list, 22);
        sViewsWithIds.put(R.id.list, 23);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityTreeShelfSelect2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityTreeShelfSelect2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.Spinner) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ListView) bindings[23]
                , (android.widget.TextView) bindings[18]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.Button) bindings[21]
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (jp.co.valvilio.readee.databinding.LayoutTreeshelfListToolbarBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBarLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
