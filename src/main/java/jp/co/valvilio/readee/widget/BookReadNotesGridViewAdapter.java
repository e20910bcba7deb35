/*
 * Feeds a list of BookReadNotes into grid cells, one cell per list entry in list order. Each
 * cell's binding is created once and kept as the root view's tag, so getView reuses a recycled
 * cell by reading that tag instead of inflating it again.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ItemBookReadNotesGridviewBinding;

public class BookReadNotesGridViewAdapter extends BaseAdapter {

	private Context context;
	private List<BookReadNotes> items;
	ItemBookReadNotesGridviewBinding binding;
	private LayoutInflater inflater;


	/**
	 * The list is kept by reference, so later changes to it appear once the grid is asked to
	 * redraw.
	 */
	public BookReadNotesGridViewAdapter(Context context, List<BookReadNotes> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items != null ? items.size() : 0;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemBookReadNotesGridviewBinding binding;
		View v = null;
		if (convertView == null) {
			binding = ItemBookReadNotesGridviewBinding.inflate(inflater, parent, false);
			v = binding.getRoot();
			v.setTag(binding);
		} else {
			v = convertView;
			binding = (ItemBookReadNotesGridviewBinding) v.getTag();
		}
		// items must be non-null and position below its size; the label is a fixed prefix joined
		// with num, so num 3 gives the prefix followed by 3.
		BookReadNotes bookReadNotes = items.get(position);
		binding.readBookNotesText.setText("再読記録" + String.valueOf(bookReadNotes.num));
		binding.readBookNotesTapText.setText(DateUtil.dateToApiDateString2(bookReadNotes.readNoteDate));
		return v;
	}


	public void readNotesDelete(int position) {

	}
}
