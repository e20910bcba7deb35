/*
 * RecyclerView view holder that keeps a data binding for its item view, either inflating a layout
 * id or wrapping a view the caller already has.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // Binds the itemView that the super constructor has just stored.
        binding = DataBindingUtil.bind(itemView);
    }

    public BindingHolder(Context context, ViewGroup parent, View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
