package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.NewBookShelfPageViewModel;

public class FragmentNewBookShelfPageBindingImpl extends FragmentNewBookShelfPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.book_shelf_empty_layout, 4);
        sViewsWithIds.put(R.id.image_no_bookshelf, 5);
        sViewsWithIds.put(R.id.message_no_bookshelf, 6);
        sViewsWithIds.put(R.id.text_message, 7);
        sViewsWithIds.put(R.id.shelf_new_create_button, 8);
        sViewsWithIds.put(R.id.default_shelf_empty_layout, 9);
        sViewsWithIds.put(R.id.card_title, 10);
        sViewsWithIds.put(R.id.empty_statement_title, 11);
        sViewsWithIds.put(R.id.empty_statement_content, 12);
        sViewsWithIds.put(R.id.clickable_text, 13);
        sViewsWithIds.put(R.id.shelf_create_button1, 14);
        sViewsWithIds.put(R.id.normal_empty_layout, 15);
        sViewsWithIds.put(R.id.image_no_book, 16);
        sViewsWithIds.put(R.id.message_no_book, 17);
        sViewsWithIds.put(R.id.shelf_create_button2, 18);
    }

    public FragmentNewBookShelfPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentNewBookShelfPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((NewBookShelfPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NewBookShelfPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
