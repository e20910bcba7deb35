package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.readee.databinding.SpinnerItemBinding;
import jp.co.valvilio.readee.model.ReadStatus;

/**
 * Read-status choices of the shelf toolbar's spinner: each row shows the status' icon and title.
 */
public class MyBookShelfSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<ReadStatus> items;

    public MyBookShelfSpinnerAdapter(Context context, List<ReadStatus> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : SpinnerItemBinding.inflate(inflater, parent, false).getRoot());
        ReadStatus status = items.get(position);
        view.setText(status.getTitleResId());
        view.setCompoundDrawablesWithIntrinsicBounds(status.getIconResid(), 0, 0, 0);
        return view;
    }
}
