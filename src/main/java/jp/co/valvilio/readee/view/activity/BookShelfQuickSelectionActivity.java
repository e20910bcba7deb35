/*
 * Shows the user's bookshelves, each labelled with its book count, and returns the id of the
 * tapped shelf to the caller as an activity result. A caller opens it through one of the start
 * methods. onCreate inflates the layout, injects the repositories and attaches an ArrayAdapter
 * that reads from allBookShelfList. Each onResume reloads the shelves and counts on an IO thread
 * and copies them into that shared list on the main thread. A tap finishes with RESULT_OK and the
 * shelf id under "bookshelf", while the back button finishes with RESULT_CANCELED.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookshelfQuickSelectionBinding;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectRowBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BookShelfQuickSelectionActivity extends BaseActivity {

  @Inject
  BookShelvesRepository bookShelvesRepository;
  @Inject
  BookRepository bookRepository;

  @Inject
  CompositeSubscription subscriptions;

  protected BooksShelfListAdapter adapter;
  private ActivityBookshelfQuickSelectionBinding binding;
  /**
   * The adapter reads from this list, so it is refilled in place and never replaced by a new list.
   */
  private List<ListItem> allBookShelfList = new ArrayList<ListItem>();

  /**
   * The result comes back to the given activity's onActivityResult under requestCode; the start
   * animation is set up before the launch.
   */
  public static void start(final Activity activity, final int requestCode) {
    Intent intent = new Intent(activity, BookShelfQuickSelectionActivity.class);
    AndroidUtil.addStartAnimation(activity);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * The result is delivered to the fragment's onActivityResult with the fixed request code 141,
   * which the fragment must check for.
   */
  public static void start(Fragment fragment) {
    Intent intent = new Intent(fragment.getContext(), BookShelfQuickSelectionActivity.class);
    fragment.startActivityForResult(intent, 141);
    AndroidUtil.addPopInAnimation(fragment.getActivity());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_bookshelf_quick_selection);
    // The @Inject fields stay null until this line runs; onResume, which uses them, always comes
    // after onCreate.
    getComponent().inject(this);

    binding.buttonBack.setOnClickListener(v -> {
      setResult(RESULT_CANCELED);
      finish();
      AndroidUtil.addPopOutAnimation(this);
    });

    // Multiple-choice mode makes the list track checked positions, which getView reads to show or
    // hide the check mark.
    binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

    adapter = new BooksShelfListAdapter(this, allBookShelfList);
    binding.list.setAdapter(adapter);
    binding.list.setOnItemClickListener((parent, view, position, id) -> {
      ListItem item = adapter.getItem(position);
      Intent returnIntent = new Intent();
      // Only the shelf id goes back to the caller, not the BookShelf object.
      returnIntent.putExtra("bookshelf", item.bookShelf.id);
      setResult(RESULT_OK, returnIntent);
      finish();
      AndroidUtil.addPopOutAnimation(this);
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so shelves and counts are reloaded each time the screen returns
    // to the foreground.
    subscriptions.add(findAllBookShelfList());
  }

  private class ListItem {

    final BookShelf bookShelf;

    final int bookCount;

    ListItem(final BookShelf bookShelf, final int bookCount) {
      this.bookShelf = bookShelf;
      this.bookCount = bookCount;
    }

    /**
     * For a shelf named "Comics" holding 12 books this returns "Comics (12)".
     */
    public String getTitle() {
      return String.format("%s (%d)", bookShelf.name, bookCount);
    }
  }

  private class BooksShelfListAdapter extends ArrayAdapter<ListItem> {

    private LayoutInflater inflater;

    public BooksShelfListAdapter(Context context, List<ListItem> objects) {
      // The resource id is 0 because getView inflates each row itself.
      super(context, 0, objects);
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      LayoutBookshelfSelectRowBinding binding;
      View view;

      // A new row stores its binding in the view tag, so a recycled row can reuse that binding
      // without finding its views again.
      if (convertView == null) {
        binding = LayoutBookshelfSelectRowBinding.inflate(inflater, parent, false);
        view = binding.getRoot();

        view.setTag(binding);
      } else {
        view = convertView;
        binding = (LayoutBookshelfSelectRowBinding) view.getTag();
      }

      ListItem item = getItem(position);
      binding.nameText.setText(item.getTitle());

      // The cast assumes the adapter sits in a ListView; a position missing from the checked array
      // counts as unchecked.
      if (((ListView) parent).getCheckedItemPositions().get(position, false)) {
        binding.checkImage.setVisibility(View.VISIBLE);
      } else {
        binding.checkImage.setVisibility(View.INVISIBLE);
      }

      return view;
    }
  }

  /**
   * Loads all shelves, then runs a separate book query for each shelf and waits for it, so the
   * counts are gathered one after another. subscribeOn keeps this waiting on an IO thread, and
   * observeOn moves the result to the main thread before the adapter is touched. For shelf A with
   * 3 books and shelf B with none, the list shows "A (3)" and "B (0)".
   */
  private Subscription findAllBookShelfList() {
    return bookShelvesRepository.findAllBookShelfs().asSingle()
      .map(bookShelfList -> {
        List<ListItem> items = new ArrayList<ListItem>();
        if (CollectionUtil.isNotEmpty(bookShelfList)) {
          for (BookShelf bookShelf : bookShelfList) {
            List<?> bookList =
              (List<?>) bookRepository.findByBookShelf(bookShelf).asSingle().toBlocking().value();
            items.add(new ListItem(bookShelf, bookList.size()));
          }
        }
        return items;
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(items -> {
        // An empty result leaves the shelves already shown in place rather than clearing them; an
        // error from any query goes to ApiErrorHandler.handle.
        if (!items.isEmpty()) {
          allBookShelfList.clear();
          allBookShelfList.addAll(items);
          adapter.notifyDataSetChanged();
        }
      }, ApiErrorHandler::handle);
  }
}
