package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * A spinner adapter over the given entries, shown with the given item layout (a TextView). The
 * entry at the selected position is marked selected in the dropdown.
 */
public class MySpinnerAdapter extends ArrayAdapter<String> {

    private int selectedPosition;

    public MySpinnerAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    public static MySpinnerAdapter createFromResource(Context context, String[] entries, int resource) {
        return new MySpinnerAdapter(context, resource, entries);
    }

    public void setSelectedPostion(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        view.setSelected(position == selectedPosition);
        return view;
    }
}
