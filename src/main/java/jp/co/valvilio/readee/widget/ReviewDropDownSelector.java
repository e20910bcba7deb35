/*
 * Wraps a ListPopupWindow anchored to a view for choosing one string from a copied list, with the
 * selected row highlighted. A row click records the position, notifies the listener, then
 * dismisses the popup. show sizes the popup to the anchor each time and moves the list to the
 * current selection. selectedIndex is shared by clicks, setSelectedIndex and the row coloring,
 * with -1 meaning nothing is selected.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;

public class ReviewDropDownSelector {

    private final Context context;
    private final View anchorView;
    private final List<String> dataList;
    private final ArrayAdapter<String> adapter;
    private final ListPopupWindow popupWindow;

    // 選択中のアイテム
    private int selectedIndex = -1;

    private OnItemSelectedListener listener;

    public ReviewDropDownSelector(Context context, View anchorView, List<String> dataList) {
        this.context = context;
        this.anchorView = anchorView;
        // Copied, so later changes to the caller's list do not change the popup rows.
        this.dataList = new ArrayList<>(dataList);

        adapter = new ArrayAdapter<String>(context, R.layout.review_spinner_drop_down_item, this.dataList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Rows are recycled, so both branches set the background to replace an earlier
                // highlight.
                if (position == selectedIndex){
                    view.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }else{
                    view.setBackgroundColor(Color.WHITE);
                }

                return view;
            }
        };

        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int currentActivityHeight = m.heightPixels;

        popupWindow = new ListPopupWindow(context);
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(anchorView);
        popupWindow.setModal(true);
        // Fixed at three fifths of the screen height in pixels; a 1920px screen gives 1152px.
        popupWindow.setHeight(currentActivityHeight * 3 / 5);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            if (listener != null) {
                listener.onItemSelected(this.dataList.get(position), position);
            }
            popupWindow.dismiss();
        });
    }

    /**
     * ドロップダウンリストを表示
     */
    public void show() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // The negative offset lifts the popup by the anchor's height plus 3px, so it opens
            // over the anchor instead of below it.
            popupWindow.setVerticalOffset(-(anchorView.getHeight() + 3));
            popupWindow.setWidth(anchorView.getWidth());
            popupWindow.setHorizontalOffset(-15);
            popupWindow.show();
            // After showing, the adapter is refreshed and the selection set so the list opens at
            // the chosen row.
            if(selectedIndex >=0){
                adapter.notifyDataSetChanged();
                popupWindow.setAdapter(adapter);
                popupWindow.setSelection(selectedIndex);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.listener = onItemSelectedListener;
    }

    /**
     * 初期選択値
     */
    public void setSelectedIndex(String name){
        // getPosition gives -1 for a name not in the list, which leaves nothing selected.
        this.selectedIndex = adapter.getPosition(name);
        adapter.notifyDataSetChanged();
    }

    /**
     * 選択位置Index
     */
    public int getSelectedIndex(){
        return this.selectedIndex;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String value, int index);
    }
}
