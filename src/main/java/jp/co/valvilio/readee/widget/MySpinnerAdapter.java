package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A spinner adapter over the given entries, shown with the given item layout (a TextView). */
public class MySpinnerAdapter extends ArrayAdapter<String> {

    public MySpinnerAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    public static MySpinnerAdapter createFromResource(Context context, String[] entries, int resource) {
        return new MySpinnerAdapter(context, resource, entries);
    }
}
