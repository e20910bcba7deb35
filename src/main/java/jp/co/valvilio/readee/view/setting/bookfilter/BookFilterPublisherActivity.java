/*
 * Shows a selectable list of publishers for the book filter settings and hands the chosen items
 * back to the caller. onCreate wires the toolbar, restores any earlier selection from the intent,
 * then loads publishers off the main thread. When they arrive, onCompleteScbscribePublisherNames
 * shows one row per publisher name and starts a second load for book counts that fills in those
 * rows. buttonDecisionAction returns listView's current selection as the activity result.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterPublisherBinding;
import jp.co.valvilio.readee.view.setting.widdget.BookFilterListItem;
import jp.co.valvilio.readee.view.setting.widdget.BookFilterListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookFilterPublisherActivity extends BookFilterBaseActivity {
  private ActivityBookFilterPublisherBinding binding;

  /**
   * Both fields are package-visible so BookFilterPublisherActivity_MembersInjector can assign them
   * directly; they are null until injection runs in onCreate.
   */
  @Inject BookShelvesRepository bookShelfsRepository;
  @Inject PublisherRepository publisherRepository;

  protected BookFilterListView listView;
  private BookShelf bookShelf;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_publisher);
    // Must run before the publisher subscription below, which dereferences publisherRepository.
    getComponent().inject(this);

    // toolbar
    binding.toolbar.toolbarTitle.setText(R.string.publisher);
    binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
    binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
    binding.toolbar.buttonEdit.setText(R.string.decision);

    // initialize
    Intent intent = getIntent();
    // Unchecked cast of the caller's extra; when it is absent, an empty list is used so
    // listView.init always gets a non-null selection.
    List<BookFilterListItem> selectedList =
            (List<BookFilterListItem>) intent.getSerializableExtra("publisherList");
    if (selectedList == null) {
      selectedList = new ArrayList();
    }
    bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
    if(bookShelf == null) bookShelf = null;else{Log.e("BookFilterSeries", "null" + bookShelf.id);}

    listView = binding.listView;
    listView.init(this, selectedList);

      // Final so the success lambda can capture it; it is filled from the single emitted list.
      final List<Publisher> finalRunlist = new ArrayList<>();
      // The request runs on the io scheduler and its result is observed on the main thread, where
      // listView may be touched; adding it to subscriptions ties the request to that composite.
      subscriptions.add(publisherRepository.getPublishers()
              .asSingle()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(arrayList -> {
                Log.e("BookFilterSeries", "publishers" + arrayList.size());
                finalRunlist.addAll(arrayList);
                this.onCompleteScbscribePublisherNames(finalRunlist);
              }, new Action1<Throwable>() {
                // On failure the stack trace is only printed, and the list keeps just what init
                // gave it, with no message to the user.
                @Override public void call(Throwable throwable) {
                  throwable.printStackTrace();
                  Log.e("throwable", "throwable : ");
                  throwable.printStackTrace();
                }
              }));
  }

  // Recursively collects all descendant shelves of the given shelves into finalRunlist.
  private List<BookShelf> initShelfData(List<BookShelf> shelfList, List<BookShelf> finalRunlist) {
    // Depth-first: a shelf's direct children are appended before their own descendants, so for
    // root A with children B and C, where B has child D, the result is B, C, D. Recursion ends
    // only when every branch reaches a shelf whose child list is null or empty.
    for (BookShelf shelf : shelfList) {
      List<BookShelf> shelves = bookShelfsRepository.findSonBookshelfList(shelf);
      if (shelves == null || shelves.size() == 0) {
        continue;
      }
      finalRunlist.addAll(shelves);
      initShelfData(shelves, finalRunlist);
    }

    return finalRunlist;
  }

  /**
   * Rows appear in two passes: names first with count left at its default, then the same item
   * objects are updated in place once counts arrive.
   */
  private void onCompleteScbscribePublisherNames(List<Publisher> list) {
    List<BookFilterListItem> item_list = new ArrayList<>();
    for (Publisher publisher : list) {
      BookFilterListItem item = new BookFilterListItem();
      item.name = publisher.name;
      item_list.add(item);
    }
    listView.setListItems(item_list);
    Log.e("BookFilterSeries", "item_list1111 : " + item_list.size());

    subscriptions.add(publisherRepository.getBookCounts(list)
            .asSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(sizes -> {
              // Counts are paired with rows by position, so a count list of another length is
              // dropped whole; with 3 publishers and 2 counts, the rows keep their names and
              // default counts.
              if (sizes.size() != item_list.size()) return;
              for (int i = 0; i < item_list.size(); i++) {
                BookFilterListItem item = item_list.get(i);
                item.count = sizes.get(i).intValue();
              }
              // Passes the same items again so the view shows the new counts.
              listView.setListItems(item_list);
            }, this::showError));
  }

  /**
   * Uses the same publisherList key that onCreate reads, so a caller can pass this result back in
   * to preselect these items next time.
   */
  protected void buttonDecisionAction() {
    Intent intent = new Intent();
    intent.putExtra("publisherList", listView.getSelectedList());
    finishResultOK(intent);
  }
}
