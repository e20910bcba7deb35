package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.setting.NewBookFilterListFragment;

public class FragmentNewbookFilterListBindingImpl extends FragmentNewbookFilterListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_new_book_shelf_empty, 1);
        sViewsWithIds.put(R.id.clickable_text, 2);
        sViewsWithIds.put(R.id.layout_author, 3);
        sViewsWithIds.put(R.id.condition_author, 4);
        sViewsWithIds.put(R.id.my_author_message, 5);
        sViewsWithIds.put(R.id.layout_genre, 6);
        sViewsWithIds.put(R.id.condition_genre, 7);
        sViewsWithIds.put(R.id.condition_genre_allow, 8);
        sViewsWithIds.put(R.id.layout_genre2, 9);
        sViewsWithIds.put(R.id.condition_genre2, 10);
        sViewsWithIds.put(R.id.condition_genre_allow2, 11);
        sViewsWithIds.put(R.id.layout_genre3, 12);
        sViewsWithIds.put(R.id.condition_genre3, 13);
        sViewsWithIds.put(R.id.condition_genre_allow3, 14);
        sViewsWithIds.put(R.id.layout_keyword, 15);
        sViewsWithIds.put(R.id.condition_keyword, 16);
        sViewsWithIds.put(R.id.condition_keyword_allow, 17);
        sViewsWithIds.put(R.id.layout_ng_keyword, 18);
        sViewsWithIds.put(R.id.condition_ng_keyword, 19);
        sViewsWithIds.put(R.id.condition_ng_keyword_allow, 20);
    }

    public FragmentNewbookFilterListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentNewbookFilterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (ScrollView) bindings[0];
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
        // 2: fragment
        if (2 == variableId) {
            setFragment((NewBookFilterListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable NewBookFilterListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
