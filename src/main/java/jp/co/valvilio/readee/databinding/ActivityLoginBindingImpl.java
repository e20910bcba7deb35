package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * Binds the activity_login layout. It has no binding expressions; a pass only clears the dirty
 * flags.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.loginTitle, 2);
        sViewsWithIds.put(R.id.rakutenMainAccount, 3);
        sViewsWithIds.put(R.id.rakutenLoginDefaultText, 4);
        sViewsWithIds.put(R.id.rakutenLoginText, 5);
        sViewsWithIds.put(R.id.rakutenLogin, 6);
        sViewsWithIds.put(R.id.myRakutenLogout, 7);
        sViewsWithIds.put(R.id.facebookMainAccount, 8);
        sViewsWithIds.put(R.id.facebookLoginDefaultText, 9);
        sViewsWithIds.put(R.id.facebookLoginText, 10);
        sViewsWithIds.put(R.id.facebookLogin, 11);
        sViewsWithIds.put(R.id.twitterMainAccount, 12);
        sViewsWithIds.put(R.id.twitterLoginDefaultText, 13);
        sViewsWithIds.put(R.id.twitterLoginText, 14);
        sViewsWithIds.put(R.id.twitterLogin, 15);
    }

    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.view.View) bindings[1]
                , (android.widget.Button) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return true;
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
