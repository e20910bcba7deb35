/*
 * Lets the user pick one new-book shelf from a list and returns its id to the caller through the
 * activity result. A caller opens the screen with one of the two start methods. onCreate inflates
 * the layout, injects the repositories and wires up the list. Every onResume runs
 * findAllBookShelfList, which counts each shelf's books on an IO thread and refills
 * allBookShelfList on the main thread. The adapter reads that same list object, so the list must
 * be changed in place and followed by notifyDataSetChanged.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookshelfQuickSelectionBinding;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectRowBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.activity.BaseActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewBookShelfQuickSelectionActivity extends BaseActivity {

    @Inject
    BookRepository bookRepository;
    @Inject
    NewBookSettingRepository newBookSettingRepository;
    @Inject
    NewBookShelfRepository newBookShelfRepository;
    @Inject
    CompositeSubscription subscriptions;


    private ActivityBookshelfQuickSelectionBinding binding;
    /**
     * Backing list shared with the adapter; it is only refilled with clear and addAll, so the
     * adapter keeps seeing the same instance.
     */
    private List<ListItem> allBookShelfList = new ArrayList<>();
    protected BooksShelfListAdapter adapter;

    /**
     * Plays the start animation before launching. The caller's onActivityResult gets the given
     * requestCode with either RESULT_OK and a "bookshelf" extra, or RESULT_CANCELED.
     */
    public static void start(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, NewBookShelfQuickSelectionActivity.class);
        AndroidUtil.addStartAnimation(activity);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment) {
        final Intent intent = new Intent(fragment.getContext(), NewBookShelfQuickSelectionActivity.class);

        // The fragment receives the result under request code 141 in its own onActivityResult, so
        // a caller must check for that value.
        fragment.startActivityForResult(intent, 141);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookshelf_quick_selection);

        // Injection must run before onResume, which reads these repository fields.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.buttonBack.setOnClickListener(v -> {
            // Back returns RESULT_CANCELED with no data, so the caller gets no "bookshelf" extra.
            setResult(Activity.RESULT_CANCELED);
            finish();
            AndroidUtil.addPopOutAnimation(NewBookShelfQuickSelectionActivity.this);
        });
        // In multiple-choice mode the ListView toggles a row's checked state on click, and getView
        // reads that state to show or hide the check image.
        binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new BooksShelfListAdapter(NewBookShelfQuickSelectionActivity.this, allBookShelfList);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view1, position, id) -> {
            ListItem item = adapter.getItem(position);
            Intent intent = new Intent();
            // A single tap ends the selection: the tapped shelf's id is returned under "bookshelf"
            // and the activity closes at once.
            intent.putExtra("bookshelf", item.bookShelf.id);
            setResult(Activity.RESULT_OK, intent);
            finish();
            AndroidUtil.addPopOutAnimation(NewBookShelfQuickSelectionActivity.this);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Added on every resume, so the counts are reloaded each time the screen returns to the
        // foreground.
        subscriptions.add(findAllBookShelfList());
    }

    private Subscription findAllBookShelfList() {
        // The blocking getBookList calls below run off the main thread only because subscribeOn
        // moves the chain onto the IO scheduler.
        return newBookSettingRepository.getNewBookSettingList()
                .asSingle().subscribeOn(Schedulers.io())
                .map(newBookSettingList -> {
                    // When CollectionUtil.isNotEmpty reports false, the mapping yields null and
                    // the subscriber leaves the current rows untouched.
                    if (!CollectionUtil.isNotEmpty(newBookSettingList)) {
                        return null;
                    }
                    List<ListItem> items = new ArrayList<>();
                    for (NewBookSetting bookShelf : newBookSettingList) {
                        int count;
                        // The count is the size of the returned list; for shelves A with 3 books
                        // and B with none, the rows read "A (3)" and "B (0)".
                        count = newBookShelfRepository.getBookList(bookShelf, null,
                                null, false, null, null, null, 10000, 0).toBlocking().value().size();
                        items.add(new ListItem(bookShelf, count));
                    }
                    return items;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Null means no settings were found, so the previous contents stay on screen;
                    // errors from either repository go to ApiErrorHandler.handle instead.
                    if (items != null) {
                        allBookShelfList.clear();
                        allBookShelfList.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                }, ApiErrorHandler::handle);
    }


    private class ListItem {

        final NewBookSetting bookShelf;
        final int bookCount;

        ListItem(NewBookSetting bookShelf, int bookCount) {
            this.bookShelf = bookShelf;
            this.bookCount = bookCount;
        }

        public String getTitle() {
            // A shelf named "Manga" with 12 books shows as "Manga (12)".
            return String.format("%s (%d)", bookShelf.name, bookCount);
        }
    }

    private class BooksShelfListAdapter extends ArrayAdapter<ListItem> {

        private LayoutInflater inflater;

        public BooksShelfListAdapter(Context context, List<ListItem> objects) {
            // Resource id 0 is never inflated, because getView is overridden and builds its rows
            // from the row binding.
            super(context, 0, objects);
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            LayoutBookshelfSelectRowBinding bindings;
            if (convertView == null) {
                bindings = LayoutBookshelfSelectRowBinding.inflate(inflater, parent, false);
                view = bindings.getRoot();
                // The binding is kept as the view's tag, so a recycled row is rebound without
                // looking up its views again.
                view.setTag(bindings);
            } else {
                view = convertView;
                bindings = (LayoutBookshelfSelectRowBinding) view.getTag();
            }

            ListItem item = getItem(position);
            bindings.nameText.setText(item.getTitle());

            // Assumes the adapter is attached to a ListView, since parent is cast to one.
            SparseBooleanArray itemList = ((ListView) parent).getCheckedItemPositions();
            if (itemList.get(position, false)) {
                bindings.checkImage.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the image's space reserved in the row whether
                // or not it is checked.
                bindings.checkImage.setVisibility(View.INVISIBLE);
            }

            return view;
        }
    }
}
