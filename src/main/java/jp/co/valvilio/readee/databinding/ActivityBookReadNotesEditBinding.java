package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_book_read_notes_edit layout.
 */
public abstract class ActivityBookReadNotesEditBinding extends ViewDataBinding {

    public final EditText inputEdit;
    public final RelativeLayout notesHeaderLayout;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;
    public final TextView tvDate;

    protected ActivityBookReadNotesEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputEdit, RelativeLayout notesHeaderLayout, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.notesHeaderLayout = notesHeaderLayout;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
        this.tvDate = tvDate;
    }

    public static ActivityBookReadNotesEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookReadNotesEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookReadNotesEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_read_notes_edit, root, attachToRoot, component);
    }

    public static ActivityBookReadNotesEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookReadNotesEditBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookReadNotesEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_read_notes_edit, null, false, component);
    }

    public static ActivityBookReadNotesEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookReadNotesEditBinding bind(View view, Object component) {
        return (ActivityBookReadNotesEditBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_read_notes_edit);
    }

}
