package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReleaseYearBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for choosing release years to filter by, as BookFilterRegisterYearActivity does for
 * register years. Row 0 is "unspecified" and rows 1..n are years. The choice returns through the
 * "releaseYearList" extra.
 */
public class BookFilterReleaseYearActivity extends BookFilterBaseActivity {

    @Inject
    BookFilterRepository bookFilterRepository;
    @Inject
    BookCountRepository bookCountRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * releaseYearList and releaseYearCounts are parallel: the count at index i belongs to the year
     * at index i.
     */
    private ArrayList<Integer> releaseYearList;
    private ArrayList<Integer> releaseYearCounts;
    private ArrayList<Integer> selectedYearList;
    private ActivityBookFilterReleaseYearBinding binding;
    private ReleaseYearListAdapter adapter;
    protected ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_release_year);
        getComponent().inject(this);
        binding.toolbar.toolbarTitle.setText(R.string.release_year);

        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        // A missing extra means nothing was chosen, the same as "unspecified".
        selectedYearList = (ArrayList<Integer>) getIntent().getSerializableExtra("releaseYearList");
        if (selectedYearList == null) {
            selectedYearList = new ArrayList<>();
        }

        releaseYearList = new ArrayList<>();
        releaseYearCounts = new ArrayList<>();

        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ReleaseYearListAdapter(this);
        listView.setAdapter(adapter);

        // Row 0 clears every year; other rows toggle one year, and row 0 is checked exactly when
        // no year remains selected.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    listView.setItemChecked(i, i == 0);
                }
                selectedYearList.clear();
            } else {
                SparseBooleanArray checkedItemList = listView.getCheckedItemPositions();
                Integer item = adapter.getItem(position);
                if (checkedItemList.get(position, false)) {
                    selectedYearList.add(item);
                } else {
                    selectedYearList.remove(item);
                }
                listView.setItemChecked(0, CollectionUtil.isNullOrEmpty(selectedYearList));
            }
            adapter.notifyDataSetChanged();
        });

        subscriptions.add(bookFilterRepository.getReleaseYearList().asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> {
                            releaseYearList.addAll(list);
                            for (int year : list) {
                                releaseYearCounts.add(bookCountRepository.getCountForReleaseYear(year).sync());
                            }

                            listView.setItemChecked(0, CollectionUtil.isNullOrEmpty(selectedYearList));
                            // Row i + 1 shows releaseYearList[i].
                            for (int i = 0; i < releaseYearList.size(); i++) {
                                listView.setItemChecked(i + 1, selectedYearList.contains(releaseYearList.get(i)));
                            }
                            adapter.notifyDataSetChanged();
                        }, this::showError
                )
        );
    }

    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        // An empty selection puts no extra, which the caller reads as unspecified.
        if (CollectionUtil.isNotEmpty(selectedYearList)) {
            intent.putExtra("releaseYearList", selectedYearList);
        }
        finishResultOK(intent);
    }

    private class ReleaseYearListAdapter extends BaseAdapter {

        private final LayoutInflater layoutInflater;
        private final String unspecifiedString;
        private final String formatYearWithCount;

        ReleaseYearListAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
            unspecifiedString = context.getResources().getString(R.string.message_unspecified);
            formatYearWithCount = context.getResources().getString(R.string.format_year_with_count);
        }

        /**
         * At least 1: the "unspecified" row exists before any years load.
         */
        @Override
        public int getCount() {
            return releaseYearList.size() + 1;
        }

        /**
         * 0 for row 0, else the year of the row.
         */
        @Override
        public Integer getItem(int position) {
            return position == 0 ? 0 : releaseYearList.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
            }
            TextView text = convertView.findViewById(R.id.text);
            ImageView check = convertView.findViewById(R.id.check);

            boolean checked;
            if (position == 0) {
                text.setText(unspecifiedString);
                checked = CollectionUtil.isNullOrEmpty(selectedYearList);
            } else {
                int year = getItem(position);
                long count = position - 1 < releaseYearCounts.size() ? releaseYearCounts.get(position - 1) : 0;
                text.setText(String.format(formatYearWithCount, year, count));
                checked = selectedYearList.contains(year);
            }
            check.setVisibility(checked ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
