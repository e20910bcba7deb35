/*
 * Shows a single-choice list for picking a book rating filter and returns the choice to the
 * calling screen. Row 0 stands for no rating, and rows 1 to 6 show ratings 0 to 5 from
 * listRatingData, each with a book count from listRatingCountData. onCreate seeds both lists,
 * injects the repositories and preselects the row that matches the incoming "rating" extra. It
 * then starts an asynchronous count query whose result replaces the counts and refreshes
 * RatingListAdapter. A tap checks the row, redraws the list and, after 100 ms, finishes with the
 * chosen rating in the result intent.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.conf.AppConf;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRatingBinding;
import jp.co.valvilio.readee.util.AndroidUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterRatingActivity extends BookFilterBaseActivity {

    @Inject
    BookFilterRepository bookFilterRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookCountRepository bookCountRepository;

    /**
     * Ratings shown in rows 1 onward, indexed by row minus one; seeded with 0.0 to 5.0.
     */
    private ArrayList<Float> listRatingData;
    /**
     * Book counts per rating, aligned with listRatingData by index; starts as six zeros and is
     * replaced wholesale when the count query succeeds.
     */
    private ArrayList<Integer> listRatingCountData;

    protected ListView listView;
    private ActivityBookFilterRatingBinding binding;
    private BookShelf bookShelf;

    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_rating);

        // Injection has to happen before the count query below, which reads bookCountRepository.
        getComponent().inject(this);

        listRatingData = new ArrayList<>();
        listRatingCountData = new ArrayList<>();
        // Six entries, so the adapter reports seven rows once the unset row is added.
        for (int i = 0; i < 6; ++i) {
            listRatingData.add((float) i);
            listRatingCountData.add(0);
        }
        // メニューバー
        binding.toolbar.toolbarTitle.setText(R.string.rating);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        // Data
        Intent data = getIntent();
        // Defaults to -1 when the caller passed no rating, which selects the unset row further
        // down.
        int uuid = data.getIntExtra("rating", -1);
        bookShelf = (BookShelf) data.getSerializableExtra("bookSelect");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }
        // ListView
        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        final RatingListAdapter adapter = new RatingListAdapter(this);
        listView.setAdapter(adapter);
        // Example: tapping position 3 reads listRatingData.get(2), which is 2.0, so ret is 2;
        // tapping position 0 keeps -1, meaning no rating.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            listView.setItemChecked(position, true);
            // 0=未設定、1～=評価
            int ret = -1;
            if (position != 0) {
                ret = (int) listRatingData.get(position - 1).floatValue();
            }
            // Redraws the rows so that getView moves the check mark to the newly checked position.
            adapter.notifyDataSetChanged();

            // Handler
            final int rat = ret;
            // The result is posted on the main looper with a 100 ms delay so the redraw can run
            // before the activity finishes; the lambda captures the effectively final copy rat.
            Handler h = new Handler(getMainLooper());
            h.postDelayed(() -> {
                //前画面に戻る（結果コード：オク）
                Intent i = new Intent();
                i.putExtra("rating", rat);
                finishResultOK(i);
            }, 100);
        });

        // Maps the incoming rating to its row by searching listRatingData and checking the index
        // plus one, so a rating of 2 checks row 3; a value not in the list leaves no row checked.
        if (uuid >= 0) {
            // 評価設定済→指定項目有効（評価+1のインデックス）
            for (int i = 0; i < listRatingData.size(); i++) {
                if (uuid == listRatingData.get(i).floatValue()) {
                    listView.setItemChecked(i + 1, true);
                    break;
                }
            }
        } else {
            // 未設定Option有効
            listView.setItemChecked(0, true);
        }

        Log.e("TestRatingCount", "count == null : " + listRatingData.size());
        // Counts are loaded on the io scheduler and delivered on the main thread, where the
        // adapter is notified. The subscription is added to subscriptions alongside the activity's
        // others, and errors go to showError.
        subscriptions.add(bookCountRepository.getCountListForRating()
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        countActionData -> {
                            // Clearing and then adding keeps the same list object the adapter
                            // reads; if fewer counts arrive than there are ratings, getView shows
                            // zero for the missing rows.
                            listRatingCountData.clear();
                            listRatingCountData.addAll(countActionData);
                            adapter.notifyDataSetChanged();
                        },
                        this::showError));
    }

    /**
     * Walks the shelf tree depth first. For each shelf it appends the children from
     * findSonBookshelfList to bookShelfs and recurses into them, skipping shelves with no
     * children, then returns the same bookShelfs list it was given.
     */
    private List<BookShelf> initShelfData(List<BookShelf> listBookshelf, List<BookShelf> bookShelfs) {
        for (BookShelf bookshelf : listBookshelf) {
            List<BookShelf> sonbookShelfs = bookShelfsRepository.findSonBookshelfList(bookshelf);
            if (sonbookShelfs == null || sonbookShelfs.size() == 0) {
                continue;
            }
            bookShelfs.addAll(sonbookShelfs);
            // recursive call
            initShelfData(sonbookShelfs, bookShelfs);
        }
        return bookShelfs;
    }

    private class RatingListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;

        @Override
        public int getCount() {
            Log.e("TestRatingCount", "getCount : " +listRatingData.size());
            // One extra row for the unset option at position 0.
            return listRatingData.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Rows are built from the two lists by position, so no item object is exposed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public RatingListAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are inflated only when there is no recycled view, and the holder kept in the
            // tag avoids repeated lookups on reuse. Because views are recycled, each branch below
            // must set every view's visibility explicitly.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_rating_row, parent, false);
                holder = new ViewHolder();
                // 未設定
                holder.unspecifiedText = (TextView) convertView.findViewById(R.id.unspecifiedText);
                // 評価
                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating);
                AndroidUtil.setRatingColor(holder.ratingBar);
                holder.ratingCountText = (TextView) convertView.findViewById(R.id.ratingCountText);
                // チェックイメージ
                holder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 未設定
            if (position == 0) {
                holder.unspecifiedText.setVisibility(View.VISIBLE);
                holder.ratingBar.setVisibility(View.GONE);
                holder.ratingCountText.setVisibility(View.GONE);
            } else {
                holder.unspecifiedText.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.VISIBLE);
                Log.e("AuthorsSql", "listRatingData.get(position - 1) :" + listRatingData.get(position - 1));
                holder.ratingBar.setRating(listRatingData.get(position - 1));
                holder.ratingCountText.setVisibility(View.VISIBLE);

                Log.e("AuthorsSql", "listRatingCountData.size() :" + listRatingCountData.size());
                for (Integer count : listRatingCountData) {
                    Log.e("AuthorsSql", "listRatingCountData :" + count);
                }
                // Falls back to (0) when the count list is shorter than the rating list or holds
                // null at this index.
                if (listRatingCountData == null || position - 1 >= listRatingCountData.size() ||  listRatingCountData.get(position - 1) == null) {
                    // Formatted with AppConf's default locale rather than the device default.
                    holder.ratingCountText.setText(String.format(AppConf.getDefaultLocale(), "(%d)", 0));
                } else {
                    holder.ratingCountText.setText(String.format(AppConf.getDefaultLocale(), "(%d)", listRatingCountData.get(position - 1)));
                }
            }
            // Checkマーク表示
            if (listView.getCheckedItemPosition() == position) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView unspecifiedText;
            RatingBar ratingBar;
            TextView ratingCountText;
            ImageView check;
        }
    }

}
