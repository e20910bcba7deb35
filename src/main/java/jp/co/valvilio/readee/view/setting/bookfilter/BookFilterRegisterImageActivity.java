/*
 * Lets the user pick one of three image-registration filters (unspecified, has image, has no
 * image) and returns the pick under the "imageCondition" extra. onCreate reads the current pick
 * from the intent, shows a fixed three-row list through RegisterImageListAdapter, and runs one
 * count query in the background. The result fills hasImageCount and notHasImageCount before the
 * adapter redraws. A tap stores the new choice, moves the check mark and finishes with the result
 * after a short delay.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterRegisterImageBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 画像の登録状態に基づいて本を絞り込むためのAactivity。
 */
@SuppressWarnings("Convert2Lambda")
public class BookFilterRegisterImageActivity extends BookFilterBaseActivity {

    protected ListView listView;

    private ActivityBookFilterRegisterImageBinding binding;

    /**
     * Read from the "imageCondition" extra and compared with equals in getView, so the launching
     * intent has to supply it before the list draws.
     */
    private Condition selectedCondition;
    /**
     * Shown in rows 1 and 2; both start at 0 and are replaced on the main thread once the count
     * query returns.
     */
    private long hasImageCount;
    private long notHasImageCount;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookCountRepository bookCountRepository;

    @Inject
    BookImageRepository bookImageRepository;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    private BookShelf bookShelf;

    /**
     * 選択された画像登録ステータスに関するデータを処理する{@link ListAdapter}です。
     */
    private class RegisterImageListAdapter extends BaseAdapter {
        /**
         * Holds a row's two child views in its tag so a recycled row skips findViewById.
         */
        private class ViewHolder {
            ImageView check;
            TextView text;
        }

        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String hasImageString;
        private String notHasImageString;
        private String formatString;

        public RegisterImageListAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resources resources = context.getResources();
            unspecifiedString = resources.getString(R.string.message_unspecified);
            hasImageString = resources.getString(R.string.message_has_image);
            notHasImageString = resources.getString(R.string.message_not_has_image);
            formatString = resources.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // Positions 0, 1 and 2 map to UNSPECIFIED, HAS and NOT_HAS in both getItem and
            // getView.
            return 3;
        }

        @Override
        public Condition getItem(int position) {
            switch (position) {
                case 0 : return Condition.UNSPECIFIED;
                case 1 : return Condition.HAS;
                case 2 : return Condition.NOT_HAS;
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // view
            if(view == null) {
                // A row is inflated only when none is offered for reuse; storing the holder as the
                // tag lets the cast below serve new and recycled rows alike.
                view = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);

                ViewHolder viewHolder = new ViewHolder();
                viewHolder.text = view.findViewById(R.id.text);
                viewHolder.check = view.findViewById(R.id.check);

                view.setTag(viewHolder);
            }
            // holder
            ViewHolder viewHolder = (ViewHolder) view.getTag();

            switch (position) {
                case 0 : {
                    viewHolder.text.setText(unspecifiedString);
                    // Every branch sets the check to VISIBLE or GONE because a recycled row can
                    // still carry the mark from another position; only the row matching
                    // selectedCondition shows it.
                    if (selectedCondition.equals(Condition.UNSPECIFIED)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1 : {
                    // The format string gets the label and the count, for example the has-image
                    // label with 4; before the query returns it shows 0.
                    viewHolder.text.setText(String.format(formatString, hasImageString, hasImageCount));
                    if (selectedCondition.equals(Condition.HAS)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2 : {
                    viewHolder.text.setText(String.format(formatString, notHasImageString, notHasImageCount));
                    if (selectedCondition.equals(Condition.NOT_HAS)) {
                        viewHolder.check.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.check.setVisibility(View.GONE);
                    }
                    break;
                }
            }

            return view;
        }
    }

    /**
     * Depth-first walk: the child shelves of each shelf in data_list are appended to data_all and
     * then searched in turn, and data_all itself is returned. Example: for [B] where B has child D
     * and D has child E, data_all gains D then E.
     */
    private List<BookShelf> initShelfData(List<BookShelf> data_list, List<BookShelf> data_all){
        for (BookShelf data : data_list) {
            final List<BookShelf> tdata_list = bookShelfsRepository.findSonBookshelfList(data);
            if (tdata_list != null && tdata_list.size() != 0) {
                data_all.addAll(tdata_list);
                initShelfData(tdata_list, data_all);
            }
        }
        return  data_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_register_image);
        // Fills the @Inject repository fields; it comes before the count subscription below that
        // reads bookCountRepository.
        getComponent().inject(this);

        // toolbar
        binding.toolbar.toolbarTitle.setText(R.string.register_image);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        Intent intent = getIntent();
        selectedCondition = (Condition) intent.getSerializableExtra("imageCondition");

        final RegisterImageListAdapter adapter = new RegisterImageListAdapter(this);
        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        // list view
        listView = binding.listView;
        listView.setAdapter(adapter);
        // A tap stores the chosen condition and redraws so the check mark moves at once. The
        // result is posted to the main looper 100 ms later and returned under the same
        // "imageCondition" key.
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            selectedCondition = adapter.getItem(position);
            adapter.notifyDataSetChanged();

            new Handler(getMainLooper()).postDelayed(() -> {
                Intent result = new Intent();
                result.putExtra("imageCondition", selectedCondition);
                finishResultOK(result);
            }, 100);
        });

        // The has-image count arrives on the main thread and the total is then read synchronously
        // inside that callback; for example a total of 10 with 4 having an image shows 4 and 6. A
        // failure goes to showError and both counts stay at 0.
        subscriptions.add(bookCountRepository.getCountForHasBookImage().asSingle()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                    hasImageCount = integer;

                    long count = bookCountRepository.getCountForAll().sync();
                    notHasImageCount = count - hasImageCount;
                    adapter.notifyDataSetChanged();

                }, this::showError));
    }
}
