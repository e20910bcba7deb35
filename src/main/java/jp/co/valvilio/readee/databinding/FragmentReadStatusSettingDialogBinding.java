/*
 * Gives typed access to the title text and the five CheckRowView rows of the
 * fragment_read_status_setting_dialog layout. The inflate overloads create a new view tree from
 * that layout, while bind wraps a tree that was inflated already; each overload without a
 * component fetches DataBindingUtil's default component and forwards to the one that takes it. The
 * protected constructor stores the views that a subclass has located.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.CheckRowView;

public abstract class FragmentReadStatusSettingDialogBinding extends ViewDataBinding {
    @NonNull
    public final CheckRowView readRow;

    @NonNull
    public final CheckRowView readingRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CheckRowView unreadRow;

    @NonNull
    public final CheckRowView unspecifiedRow;

    @NonNull
    public final CheckRowView wantRow;

    /**
     * readRow, readingRow, unreadRow, unspecifiedRow and wantRow share one type and follow
     * field-name order, so a subclass passing them out of order would compile but wire the wrong
     * rows.
     */
    protected FragmentReadStatusSettingDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckRowView readRow, CheckRowView readingRow, TextView titleText,
        CheckRowView unreadRow, CheckRowView unspecifiedRow, CheckRowView wantRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readRow = readRow;
        this.readingRow = readingRow;
        this.titleText = titleText;
        this.unreadRow = unreadRow;
        this.unspecifiedRow = unspecifiedRow;
        this.wantRow = wantRow;
    }

    @NonNull
    public static FragmentReadStatusSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReadStatusSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the returned binding's root is already a child of root.
        return ViewDataBinding.<FragmentReadStatusSettingDialogBinding>inflateInternal(inflater, R.layout.fragment_read_status_setting_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReadStatusSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReadStatusSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<FragmentReadStatusSettingDialogBinding>inflateInternal(inflater, R.layout.fragment_read_status_setting_dialog, null, false, component);
    }

    public static FragmentReadStatusSettingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReadStatusSettingDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects view to have been inflated from the read status dialog layout.
        return (FragmentReadStatusSettingDialogBinding)bind(component, view, R.layout.fragment_read_status_setting_dialog);
    }
}
