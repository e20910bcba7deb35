package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.co.valvilio.readee.databinding.SpinnerSortDropdownItemBinding;
import jp.co.valvilio.readee.databinding.SpinnerSortItemBinding;
import jp.co.valvilio.readee.model.sortspinner.SortSpinnerItem;

/**
 * Sort choices of a spinner, shown by their titles. The caller sets selectedItemIndex when a
 * choice is made; that row is shown in bold in the drop-down list.
 */
public class SortSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final SortSpinnerItem[] items;
    public int selectedItemIndex = 0;

    public SortSpinnerAdapter(Context context, SortSpinnerItem[] items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : SpinnerSortItemBinding.inflate(inflater, parent, false).getRoot());
        view.setText(items[position].getTitle());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : SpinnerSortDropdownItemBinding.inflate(inflater, parent, false).getRoot());
        view.setText(items[position].getTitle());
        view.setTypeface(position == selectedItemIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return view;
    }
}
