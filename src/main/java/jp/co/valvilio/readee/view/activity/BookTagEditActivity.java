/*
 * Lets the user edit the list of tag names on one Book passed in the launching Intent. onCreate
 * loads the tag history in the background, then loads the book's current tags, and turns each name
 * into a toggleable button in tagLayout. tagNameList keeps the names in insertion order and
 * tagButtonMap maps each name to its button, so the two must change together. Typed names and
 * history taps both go through addTag, which pulses an existing button instead of adding the same
 * name twice. Completing saves tagNameList to the book through BookRepository, re-checks bookshelf
 * conditions on success and closes the screen.
 */
package jp.co.valvilio.readee.view.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ActivityBookTagEditBinding;
import jp.co.valvilio.readee.databinding.ItemTagHistoryListBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * タグ追加・編集画面のアクティビティです。
 */
public class BookTagEditActivity extends BaseActivity {

  /**
   * Intent extra key under which start() stores the Book and onCreate reads it back.
   */
  private static final String KEY_BOOK = "book";

  private ActivityBookTagEditBinding binding;

  private TagHistoryAdapter listAdapter;

  /**
   * Tag names in the order their buttons were added; because addTag inserts each button at
   * size()-1, a name's index here equals its button's child index in tagLayout. updateTagNames
   * saves this list.
   */
  private ArrayList<String> tagNameList = new ArrayList<>();
  /**
   * Name-to-button lookup used to detect repeated names and to find the view to remove; every name
   * in tagNameList has an entry here.
   */
  private HashMap<String, View> tagButtonMap = new HashMap<>();

  private LayoutInflater inflater;

  /**
   * Restored from the Intent extra in onCreate; didSync and updateDate are overwritten just before
   * saving.
   */
  private Book book;

  @Inject
  BookRepository bookRepository;

  @Inject
  TagRepository tagRepository;

  @Inject
  CompositeSubscription subscriptions;

  @Inject
  BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

  @Inject
  BookShelvesRepository bookShelfsRepository;

  /**
   * The Book travels as a Serializable extra, which onCreate restores with getSerializableExtra.
   */
  public static void start(Activity activity, Book book) {
    Intent intent = new Intent(activity, BookTagEditActivity.class);
    intent.putExtra(KEY_BOOK, book);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_book_tag_edit);

    // Injection has to happen before the repositories are used further down, including the fetch
    // that makeViews starts and updateSortOrder.
    getComponent().inject(this);

    SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

    binding.toolbar.toolbarTitle.setText(R.string.title_edit_tag);
    binding.toolbar.buttonBack.setOnClickListener(view -> finish());
    binding.toolbar.buttonEdit.setOnClickListener(new OnDoubleClickListener() {
      @Override
      public void onSingleClick(View view) {
        buttonCompleteAction();
      }
    });
    binding.toolbar.buttonEdit.setText(R.string.complete);

    // Must be set before makeViews, because the chained fetchTagsByBook query reads book.
    book = (Book) getIntent().getSerializableExtra(KEY_BOOK);

    inflater = getLayoutInflater();

    binding.historyList.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Any change of scroll state in the history list hides the soft keyboard.
        hiddenKeyboard();
      }

      @Override
      public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Do nothing
      }
    });

    makeViews();

    binding.deleteImage.setOnClickListener(view -> buttonDeleteAction());

    binding.inputEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(final Editable editable) {
      }
    });

    tagRepository.updateSortOrder();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unsubscribing the shared CompositeSubscription cancels any pending fetch or save, so their
    // callbacks don't run against this destroyed activity.
    subscriptions.unsubscribe();
  }

  private void makeViews() {
    // The keyboard's Done key adds the typed text as a tag; returning true consumes the action,
    // and any other action is left to the default handling.
    binding.inputEdit.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        buttonEnterAction();
        return true;
      }
      return false;
    });

    subscriptions.add(fetchTagHistoryList());
  }

  /**
   * @return TagRepository.fetchTagHistoryList()の返り値に対して、TagRepository.findTagsByBook()を呼び出して
   * サブスクリプションを追加する
   */
  private Subscription fetchTagHistoryList() {
    // Runs on the io scheduler and delivers on the main thread; on error the failure is only
    // logged, and the book's own tags are then never loaded because fetchTagsByBook is started
    // only from the success handler.
    return tagRepository.fetchTagHistoryList().asSingle()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onFetchTagHistoryListSuccess, (e) -> Timber.e(e));
  }

  private void onFetchTagHistoryListSuccess(final List<Tag> tagHistoryList) {
    // With a null or empty history the history layout stays hidden, but the book's tags are still
    // fetched below.
    if (CollectionUtil.isNotEmpty(tagHistoryList)) {
      binding.historyLayout.setVisibility(View.VISIBLE);

      listAdapter = new TagHistoryAdapter(this, tagHistoryList);
      binding.historyList.setAdapter(listAdapter);
      listAdapter.notifyDataSetChanged();

      // Tapping a history row adds that name; if the name is already shown, its button only
      // pulses.
      binding.historyList.setOnItemClickListener(
          (parent, view, position, id) -> addTag(listAdapter.getItem(position).name));
    }
    subscriptions.add(fetchTagsByBook());
  }

  /**
   * @return TagRepository.findTagsByBook()で選択ボタンを選ぶ
   */
  private Subscription fetchTagsByBook() {
    return tagRepository.findTagsByBook(book).asSingle()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onFetchTagsByBookSuccess, (e) -> Timber.e(e));
  }


  /**
   * Each name goes through addTag, so repeated names in the result give a single button.
   */
  private void onFetchTagsByBookSuccess(final List<Tag> tagList) {
    if (CollectionUtil.isNotEmpty(tagList)) {
      for (final Tag tag : tagList) {
        addTag(tag.name);
      }
    }
  }

  /**
   * Empty input is ignored without a message; otherwise the name must pass
   * AppUtil.validateLimitName, and a non-empty result is shown as an error dialog instead of
   * adding the tag.
   */
  private void buttonEnterAction() {
    String name = binding.inputEdit.getEditableText().toString();

    if (TextUtils.isEmpty(name)) {
      return;
    }

    // バリデーション
    final String message = AppUtil.validateLimitName(name);

    if (!TextUtils.isEmpty(message)) {
      final AlertDialog alertDialog = new AlertDialog.Builder(this)
          .setTitle(R.string.error)
          .setMessage(message)
          .setPositiveButton(R.string.ok, null)
          .create();
      alertDialog.show();
      return;
    }

    addTag(name);
  }

  /**
   * The repeat check is an exact string match on the map key, so "Novel" and "novel" become two
   * separate buttons.
   */
  private void addTag(final String name) {
    if (TextUtils.isEmpty(name)) {
      return;
    }

    final View tagButton = tagButtonMap.get(name);

    if (tagButton != null) {
      sameNameButtonAnimation(tagButton);
    } else {
      // Inflated with attachToRoot false so the view can be inserted at a chosen index below.
      final View tagView = inflater.inflate(R.layout.layout_book_tab_button_edit, binding.tagLayout, false);

      final TextView text = (TextView) tagView.findViewById(R.id.text);
      text.setText(name);

      // A tap toggles the button's selected state, which deleteTagAction reads to decide what to
      // remove.
      tagView.setOnClickListener(v -> v.setSelected(!v.isSelected()));

      tagNameList.add(name);

      // Inserting at size()-1 puts the new button right after the existing tag buttons, so any
      // other children of tagLayout after them keep their place.
      binding.tagLayout.addView(tagView, tagNameList.size() - 1);
      // The input is cleared after each successful add, whether the name was typed or came from
      // history.
      binding.inputEdit.setText(null);

      tagButtonMap.put(name, tagView);
    }
  }

  /**
   * Scales the existing button to 1.5x and back over 150 ms around its centre. For example, a
   * 200x80 view pivots at (100, 40); width / 2 is integer division, so a width of 201 also gives
   * 100.
   */
  private void sameNameButtonAnimation(final View tagButtonView) {
    final int width = tagButtonView.getWidth();
    final int height = tagButtonView.getHeight();

    final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(tagButtonView,
        PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f, 1.0f),
        PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f, 1.0f),
        PropertyValuesHolder.ofFloat("pivotX", width / 2),
        PropertyValuesHolder.ofFloat("pivotY", height / 2));
    animator.setDuration(150);
    animator.start();
  }

  /**
   * A non-empty input is cleared first; tags are removed only when the input is already empty.
   */
  private void buttonDeleteAction() {
    if (!TextUtils.isEmpty(binding.inputEdit.getText())) {
      binding.inputEdit.setText(null);
    } else {
      deleteTagAction();
    }
  }

  private void deleteTagAction() {
    // The first pass only records whether any tag button is selected.
    boolean hasSelected = false;
    for (final String name : tagNameList) {
      final View tagButton = tagButtonMap.get(name);
      if (tagButton.isSelected()) {
        // 選択済みのタグを検知
        hasSelected = true;
      }
    }

    if (!hasSelected) {
      // With nothing selected, the list is reversed so the loop's first element is the most
      // recently added tag.
      Collections.reverse(tagNameList);
    }

    final Iterator<String> iterator = tagNameList.iterator();

    while (iterator.hasNext()) {
      final String name = iterator.next();
      final View tagButton = tagButtonMap.get(name);

      // When buttons are selected, each selected one is removed from the map, the layout and the
      // list; iterator.remove keeps the iteration valid while removing.
      if (tagButton.isSelected()) {
        tagButtonMap.remove(name);
        binding.tagLayout.removeView(tagButton);
        iterator.remove();
      }

      // With no selection, the first element (the newest tag) is removed, the list is reversed
      // back and the loop stops. Example: [A, B, C] becomes [C, B, A], C is removed, and the list
      // returns to [A, B].
      if (!hasSelected) {
        tagButtonMap.remove(name);
        binding.tagLayout.removeView(tagButton);
        iterator.remove();
        Collections.reverse(tagNameList);
        break;
      }
    }
  }

  private void buttonCompleteAction() {
    // If validation fails, the dialog is shown and nothing is saved; otherwise buttonEnterAction
    // adds any leftover typed text, so it is included in the saved list.
    final String name = binding.inputEdit.getEditableText().toString();
    // バリデーション
    final String message = AppUtil.validateLimitName(name);

    if (!TextUtils.isEmpty(message)) {
      final AlertDialog alertDialog = new AlertDialog.Builder(this)
          .setTitle(R.string.error)
          .setMessage(message)
          .setPositiveButton(R.string.ok, null)
          .create();
      alertDialog.show();
      return;
    }

    buttonEnterAction();

    // The save is asynchronous: the screen closes only in onUpdateTagNamesSuccess, so after a
    // failed save it stays open and the error is only logged.
    subscriptions.add(updateTagNames());
  }

  /**
   * 本とタグの紐付けの更新を行う
   * @return RXJavaのサブスクリプションを使って、BookRepository.updateTagNames()を実行する
   */
  private Subscription updateTagNames() {
    // didSync is reset to 0 and updateDate refreshed on the Book before tagNameList is written
    // with it.
    book.didSync = 0;
    book.updateDate = DateUtil.dateToApiDateSync();
    return bookRepository.updateTagNames(book, tagNameList)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onUpdateTagNamesSuccess, (e) -> Timber.e(e));
  }

  /**
   * 本棚の条件を確認してから画面を閉じる
   */
  private void onUpdateTagNamesSuccess(final Book book) {
    // conditionsCheck runs before finish, on the main thread where the save result is observed.
    conditionsCheck();
    finish();
  }

  /**
   * キーボードを隠す
   */
  protected void hiddenKeyboard() {
    AndroidUtil.hideKeyboard(this);
  }

  /**
   * Same save as updateTagNames, but updateDate is left unchanged and the success handler does not
   * close the screen.
   */
  private Subscription updateTagDate() {
    book.didSync = 0;
    return bookRepository.updateTagNames(book, tagNameList)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onUpdateTagDatesSuccess, (e) -> Timber.e(e));
  }

  private void onUpdateTagDatesSuccess(final Book book) {
    conditionsCheck();
  }

  private void conditionsCheck() {
    // Bookshelf ids come back as strings and are parsed with Long.parseLong, so a non-numeric id
    // throws NumberFormatException.
    final List<String> bookshelvesIds = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));
    for (int i = 0; i < bookshelvesIds.size(); i++) {
      if (bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(bookshelvesIds.get(i))) == 1) {
        final BookShelf bookShelf = bookShelfsRepository.selectBookShelfById(Long.parseLong(bookshelvesIds.get(i)));
        // For each shelf whose conditions check returns 1, the shelf is loaded and its
        // matcher-else-delete is run blocking on the calling thread; errors go to an empty
        // onError.
        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookShelf).exec(book).toBlocking().subscribe(new Subscriber<Book>() {
          @Override
          public void onCompleted() {
            // Do nothing by default
          }

          @Override
          public void onError(Throwable e) {
            // Do nothing by default
          }

          @Override
          public void onNext(Book book) {
            // Do nothing by default
          }
        });
      }
    }

    // Afterwards the general matcher runs on the book without blocking, and its items, errors and
    // completion are all ignored.
    bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(book)
        .subscribe(book -> {}, e -> {
        }, () -> {
        });
  }

  static class TagHistoryAdapter extends BaseAdapter {
    private List<Tag> tagHistoryList;
    private LayoutInflater inflater;

    /**
     * The inflater comes from the context's LAYOUT_INFLATER_SERVICE.
     */
    public TagHistoryAdapter(final Context context, final List<Tag> tagHistoryList) {
      this.tagHistoryList = tagHistoryList;
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
      return tagHistoryList.size();
    }

    @Override
    public Tag getItem(final int i) {
      return tagHistoryList.get(i);
    }

    @Override
    public long getItemId(final int i) {
      // The position doubles as the row id.
      return i;
    }

    @Override
    public View getView(final int i, final View view, final ViewGroup parent) {
      View itemView;

      ItemTagHistoryListBinding itemTagHistoryListBinding;

      // A recycled row gets back the binding stored in its view tag, so inflation happens only for
      // new rows.
      if (view == null) {
        itemTagHistoryListBinding = ItemTagHistoryListBinding.inflate(inflater, parent, false);
        itemView = itemTagHistoryListBinding.getRoot();
        itemView.setTag(itemTagHistoryListBinding);
      } else {
        itemView = view;
        itemTagHistoryListBinding = (ItemTagHistoryListBinding) itemView.getTag();
      }

      final Tag tag = getItem(i);

      itemTagHistoryListBinding.tagNameText.setText(tag.name);

      return itemView;
    }
  }
}
