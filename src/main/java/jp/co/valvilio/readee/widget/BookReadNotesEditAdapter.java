/*
 * Backs a ListView of read notes, showing a date label, a number and the note text for each row.
 * Row views are reused by keeping their binding in the view tag. A tap on a row's delete control
 * passes that row's position to readNotesDelete.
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
import jp.co.valvilio.readee.databinding.ItemBookReadNotesEditBinding;
import jp.co.valvilio.readee.databinding.ItemRankPeopleListBinding;

public class BookReadNotesEditAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<BookReadNotes> items;
    private Context context;

    public BookReadNotesEditAdapter(Context context,List<BookReadNotes> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    ItemRankPeopleListBinding binding;

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ItemBookReadNotesEditBinding binding;

        // A fresh row inflates its binding and keeps it in the tag; a recycled row takes the
        // binding back from the tag, which avoids inflating again.
        if(v == null){
            binding = ItemBookReadNotesEditBinding.inflate(inflater,parent,false);
            v = binding.getRoot();
            v.setTag(binding);
        }else {
            binding = (ItemBookReadNotesEditBinding) v.getTag();
        }

        BookReadNotes readNotes = items.get(position);
        // The note date is formatted by DateUtil and a fixed label is appended to it.
        binding.tvTitle.setText(DateUtil.dateToApiDateString2(readNotes.readNoteDate) + "再読");
        binding.tvNumber.setText(String.valueOf(readNotes.num));
        binding.tvContent.setText(readNotes.readNoteText);

        // The click listener is replaced on every bind, so a recycled row captures the position it
        // now shows, not the one it was first made for.
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readNotesDelete(position);
            }
        });
        return v;
    }


    /**
     * Receives the adapter position of the row whose delete control was tapped.
     */
    public void readNotesDelete(int position){

    }
}
