/*
 * Edits one or more books at once. Each field row opens its own editor screen, and the text it
 * returns is kept in a per-field string and shown in the layout; the release date comes from a
 * date-picker dialog instead. When a BookEditClickFinishEvent arrives, an RxJava chain writes the
 * collected values to every book in datas on the io scheduler. Depending on the event flag and on
 * what was edited, it then recomputes automatic shelf membership in conditionsCheck. On completion
 * uodateBookEnd posts refresh events and closes the activity; an error only shows a toast. The
 * book list comes from the host, which is cast to EditActivity, so the fragment must be hosted
 * there.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.databinding.FragmentBookEditBinding;
import jp.co.valvilio.readee.events.BookEditClickFinishEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.ChangeToolBarVisibleEvent;
import jp.co.valvilio.readee.events.MyBookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.PagerCanScrollEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RefreshToolGoneEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.BookAuthorKanaUpdater;
import jp.co.valvilio.readee.util.BookAuthorUpdater;
import jp.co.valvilio.readee.util.BookEditIsbnUpdater;
import jp.co.valvilio.readee.util.BookItemCaptionUpdater;
import jp.co.valvilio.readee.util.BookNewSeriesUpdater;
import jp.co.valvilio.readee.util.BookPriceUpdater;
import jp.co.valvilio.readee.util.BookPublisherUpdater;
import jp.co.valvilio.readee.util.BookSellerUpdater;
import jp.co.valvilio.readee.util.BookSubTitleUpdater;
import jp.co.valvilio.readee.util.BookTitleKanaUpdater;
import jp.co.valvilio.readee.util.BookTitleUpdater;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.activity.EditBookEditForResultActivity;
import jp.co.valvilio.readee.view.activity.EditBookPriceForResultActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BookEditFragment extends BaseFragment implements View.OnClickListener,
        DatePickerDialogFragment.DatePickerListener {

    /**
     * Request code given to setTargetFragment for the date dialog; the switch in onActivityResult
     * has no case for it, and the chosen date is read in onDateSelected.
     */
    private static final int KEY_DATE_PICKER = 101;
    /**
     * Tag handed to the picker and back to onDateSelected, which ignores it because release date
     * is the only date field here.
     */
    private static final String KEY_UPDATE_RELEASE_DATE = "update_release_date";
    private FragmentBookEditBinding binding;
    /**
     * Books being edited, taken from EditActivity.getDatas; every updater built in onClick and the
     * whole save chain work on this same list.
     */
    public List<Book> datas;

    private Activity activity;
    /**
     * Set in onViewCreated and used as the picker's starting date while no release date has been
     * chosen yet.
     */
    private Timestamp timestamp;
    /**
     * Request codes of every editor result that came back with data; the save chain only checks
     * whether it is empty, so repeated edits of one field adding the same code twice do no harm.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    /**
     * Stays null until a date is picked in onDateSelected, and is passed as is to updateBookEdit
     * for each book; a non-null value also forces conditionsCheck to run.
     */
    private Timestamp releaseDate;
    private List<BookShelfCondition> conditions;
    private BookFilterLogic2.ConditionHolder2 conditionHolder;
    /**
     * Each of these input strings stays null until its editor returns data; it is also sent back
     * to the editor as the starting text, so reopening a field shows the last accepted value.
     */
    private String titleInputString;
    private String subtitleInputString;
    private String sellerInputString;
    private String newSeriesInputString;
    private String authorKanaInputString;
    private String publisherInputString;
    private String priceInputString;
    private String itemCaptionInputString;
    private String isbnInputString;
    private String titleKanaInputString;
    private String authorInputString;

    private Book book;
    @Inject
    BookRepository bookRepository;
    @Inject
    TagRepository tagRepository;
    @Inject
    GenreRepository genreRepository;
    @Inject
    SpHelper spHelper;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    @Inject
    PublisherRepository publisherRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    /**
     * Second injection of the same repository type; conditionsCheck uses it only for
     * selectBookshelfConditionsCheck, and the other field for all shelf reads and writes.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    /**
     * Unsubscribed in onDestroy before the EventBus registration is dropped.
     */
    @Inject
    CompositeSubscription subscriptions;
    /**
     * The next four fields are written in the first map step of the save chain and read in the
     * per-book step, so each run resets them before any book is processed.
     */
    private String mPublisherId;
    private boolean mNeedUpdateAuthor;
    private Author mMAuthor;
    private BookAuthorUpdater mUpdater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBookEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured once per view creation, so the picker's default date is the time the screen
        // opened, not the time of the click.
        timestamp = new Timestamp(System.currentTimeMillis());
        initView();
        onClick();
    }

    /**
     * Caches the activity for Event and pulls the book list; a host that is not an EditActivity
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        datas = ((EditActivity)activity).getDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops pending Rx work, and unregistering keeps EventBus from holding
        // a destroyed fragment.
        subscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
        list.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
    }

    /**
     * Attaches this fragment as the click listener of all twelve field rows; onClick(View) tells
     * them apart by view id.
     */
    private void onClick() {
        binding.titleLayout.setOnClickListener(this);
        binding.titleKanaLayout.setOnClickListener(this);
        binding.subtitleLayout.setOnClickListener(this);
        binding.sellerLayout.setOnClickListener(this);
        binding.newSeriesLayout.setOnClickListener(this);
        binding.authorKanaLayout.setOnClickListener(this);
        binding.authorLayout.setOnClickListener(this);
        binding.publisherLayout.setOnClickListener(this);
        binding.releaseDateLayout.setOnClickListener(this);
        binding.priceLayout.setOnClickListener(this);
        binding.itemCaptionLayout.setOnClickListener(this);
        binding.isbnLayout.setOnClickListener(this);
    }

    /**
     * Every editor case builds an updater over datas, passes it with the last accepted text as
     * "inputString" and a "flag" naming the row, and starts an editor with a request code that
     * onActivityResult maps back to the same field: title 30, title kana 31, subtitle 32, author
     * kana 34, author 35, publisher 36, price 37, caption 38, ISBN 39, new series 44, seller 45.
     * Because each updater goes in as an extra, every updater type must be Serializable or
     * Parcelable.
     */
    @Override
    public void onClick(View v) {
        switch ( v.getId()) {
            case R.id.title_layout:
                final BookTitleUpdater titleUpdater = new BookTitleUpdater(datas);
                Intent intent1 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent1.putExtra("propertyUpdater", titleUpdater);
                intent1.putExtra("propertyUpdaterMultiLine", true);
                intent1.putExtra("flag", "title_layout");
                intent1.putExtra("inputString", titleInputString);
                startActivityForResult(intent1, 30);
                break;
            case R.id.title_kana_layout:
                final BookTitleKanaUpdater titleKanaUpdater = new BookTitleKanaUpdater(datas);
                Intent intent2 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent2.putExtra("propertyUpdater", titleKanaUpdater);
                intent2.putExtra("isTitleKanaUpdate", true);
                intent2.putExtra("propertyUpdaterMultiLine", true);
                intent2.putExtra("flag", "title_kana_layout");
                intent2.putExtra("inputString", titleKanaInputString);
                startActivityForResult(intent2, 31);
                break;
            case R.id.subtitle_layout:
                final BookSubTitleUpdater subTitleUpdater = new BookSubTitleUpdater(datas);
                Intent intent3 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent3.putExtra("propertyUpdater", subTitleUpdater);
                intent3.putExtra("flag", "subtitle_layout");
                intent3.putExtra("inputString", subtitleInputString);
                startActivityForResult(intent3, 32);
                break;
            case R.id.seller_layout:
                final BookSellerUpdater sellerUpdater = new BookSellerUpdater(datas);
                Intent intent4 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent4.putExtra("propertyUpdater", sellerUpdater);
                intent4.putExtra("flag", "seller_layout");
                intent4.putExtra("inputString", sellerInputString);
                startActivityForResult(intent4, 45);
                break;
            case R.id.new_series_layout:
                final BookNewSeriesUpdater newSeriesUpdater = new BookNewSeriesUpdater(datas);
                Intent intent5 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent5.putExtra("propertyUpdater", newSeriesUpdater);
                intent5.putExtra("flag", "new_series_layout");
                intent5.putExtra("inputString", newSeriesInputString);
                startActivityForResult(intent5, 44);
                break;
            case R.id.author_kana_layout:
                final BookAuthorKanaUpdater authorKanaUpdater = new BookAuthorKanaUpdater(datas);
                Intent intent6 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent6.putExtra("propertyUpdater", authorKanaUpdater);
                intent6.putExtra("isAuthorKanaUpdate", true);
                intent6.putExtra("flag", "author_kana_layout");
                intent6.putExtra("inputString", authorKanaInputString);
                startActivityForResult(intent6, 34);
                break;
            case R.id.author_layout:
                final BookAuthorUpdater authorUpdater = new BookAuthorUpdater(datas);
                Intent intent7 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent7.putExtra("propertyUpdater", authorUpdater);
                intent7.putExtra("isAuthorUpdate", true);
                intent7.putExtra("flag", "author_layout");
                intent7.putExtra("inputString", authorInputString);
                startActivityForResult(intent7, 35);
                break;
            case R.id.publisher_layout:
                final BookPublisherUpdater publisherUpdater = new BookPublisherUpdater(datas);
                Intent intent8 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent8.putExtra("propertyUpdater", publisherUpdater);
                intent8.putExtra("flag", "publisher_layout");
                intent8.putExtra("inputString", publisherInputString);
                startActivityForResult(intent8, 36);
                break;
            case R.id.release_date_layout:
                // The text view is set only in onDateSelected, together with releaseDate, so empty
                // text means no date has been chosen and the picker opens at the screen-open time
                // instead.
                if("".equals(binding.releaseDateText.getText().toString())){
                    showDatePicker(getString(R.string.release_date), timestamp, KEY_UPDATE_RELEASE_DATE);
                } else {
                    showDatePicker(getString(R.string.release_date), releaseDate, KEY_UPDATE_RELEASE_DATE);
                }
                break;
            // Price and ISBN use the price editor activity rather than the general text editor.
            case R.id.price_layout:
                final BookPriceUpdater priceUpdater = new BookPriceUpdater(datas);
                Intent intent9 = new Intent(getActivity(),
                        EditBookPriceForResultActivity.class);
                intent9.putExtra("propertyUpdater", priceUpdater);
                intent9.putExtra("flag", "price_layout");
                intent9.putExtra("inputString", priceInputString);
                startActivityForResult(intent9, 37);
                break;
            case R.id.item_caption_layout:
                final BookItemCaptionUpdater itemCaptionUpdater = new BookItemCaptionUpdater(datas);
                Intent intent10 = new Intent(getActivity(),
                        EditBookEditForResultActivity.class);
                intent10.putExtra("propertyUpdater", itemCaptionUpdater);
                intent10.putExtra("isItemCaptionUpdate", true);
                intent10.putExtra("flag", "item_caption_layout");
                intent10.putExtra("inputString", itemCaptionInputString);
                startActivityForResult(intent10, 38);
                break;
            case R.id.isbn_layout:
                final BookEditIsbnUpdater isbnUpdater = new BookEditIsbnUpdater(datas);
                Intent intent11 = new Intent(getActivity(),
                        EditBookPriceForResultActivity.class);
                intent11.putExtra("propertyUpdater", isbnUpdater);
                intent11.putExtra("isIsbnUpdate", true);
                intent11.putExtra("flag", "isbn_layout");
                intent11.putExtra("inputString", isbnInputString);
                startActivityForResult(intent11, 39);
                break;
        }
    }

    /**
     * The target fragment link is how the dialog reaches this fragment as its DatePickerListener;
     * the tag names the dialog in the fragment manager.
     */
    private void showDatePicker(final String title, final Timestamp date, final String tag) {
        DatePickerDialogFragment fragment = DatePickerDialogFragment
                .newInstance(title, date, tag, false);
        fragment.setTargetFragment(this, KEY_DATE_PICKER);
        fragment.show(getFragmentManager(), tag);
    }

    /**
     * Keeps the raw Timestamp for saving and shows it through format, so the stored value and the
     * displayed text always change together.
     */
    @Override
    public void onDateSelected(final Timestamp date, final String dateString, final String tag) {
        releaseDate = date;
        binding.releaseDateText.setText(format(releaseDate));
    }

    private String format(Timestamp timestamp) {
        // Formats with the pattern held in the date_format_uuuu_mm_dd_slash string resource.
        return AppUtil.formatApiDate(timestamp, getString(R.string.date_format_uuuu_mm_dd_slash));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code is recorded before the switch and for any request code with data, even codes
        // the switch does not handle. A cancelled editor that returns null data changes neither
        // the list nor the field. For example, editing the title and then cancelling the author
        // editor leaves list as [30].
        if (data!=null) {
            list.add(requestCode);
        }
        switch (requestCode) {
            case 30:
                if (data != null) {
                    titleInputString = data.getStringExtra("inputString");
                    binding.titleText.setText(titleInputString);
                }
                break;
            case 31:
                if (data != null) {
                    titleKanaInputString = data.getStringExtra("inputString");
                    binding.titleKanaText.setText(titleKanaInputString);
                }
                break;
            case 35:
                if (data != null) {
                    authorInputString = data.getStringExtra("inputString");
                    // Only the displayed text changes with this preference: when it is true the
                    // raw input is shown, otherwise the trimmed and normalized form.
                    // authorInputString keeps the raw text in both cases and is what the save
                    // chain validates.
                    if (spHelper.getBoolean("needFormatAuthorName")) {
                        binding.authorText.setText(authorInputString);
                    } else {
                        binding.authorText.setText(Strings.trimSpaceWithNormalization(authorInputString));
                    }
                }
                break;
            case 34:
                if (data != null) {
                    authorKanaInputString = data.getStringExtra("inputString");
                    binding.authorKanaText.setText(authorKanaInputString);
                }
                break;
            case 37:
                if (data != null) {
                    priceInputString = data.getStringExtra("inputString");
                    binding.priceText.setText(priceInputString);
                }
                break;
            case 39:
                if (data != null) {
                    isbnInputString = data.getStringExtra("inputString");
                    binding.isbnText.setText(isbnInputString);
                }
                break;
            case 45:
                if (data != null) {
                    sellerInputString = data.getStringExtra("inputString");
                    // The seller result is shown in the seriesText view.
                    binding.seriesText.setText(sellerInputString);
                }
                break;
            case 44:
                if (data != null) {
                    newSeriesInputString = data.getStringExtra("inputString");
                    binding.newSeriesText.setText(newSeriesInputString);
                }
                break;
            case 32:
                if(data != null) {
                    subtitleInputString = data.getStringExtra("inputString");
                    binding.subtitleText.setText(subtitleInputString);
                }
                break;
            case 38:
                if(data != null) {
                    itemCaptionInputString = data.getStringExtra("inputString");
                    binding.itemCaptionText.setText(itemCaptionInputString);
                }
                break;
            case 36:
                if(data != null) {
                    publisherInputString = data.getStringExtra("inputString");
                    binding.publisherText.setText(publisherInputString);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final BookEditClickFinishEvent event) {
        if (activity != null) {
            if (null != datas) {
                Log.e("ClickFinishEvent", "null != datas");
            } else {
                Log.e("ClickFinishEvent", "null != datas else ");
                datas = ((EditActivity) activity).getDatas();
            }
        } else {
            if (getActivity() != null) {
                if (null != datas) {
                    Log.e("ClickFinishEvent", "null != getActivity()");
                } else {
                    Log.e("ClickFinishEvent", "null != getActivity() else");
                    datas = ((EditActivity) getActivity()).getDatas();
                }
            }
        }

        // The pipeline emits the list once, computes the shared publisher and author decisions,
        // then splits it into single books, saves each one, and regathers the ids with toList.
        // Only after every book is written does the final step decide on conditionsCheck.
        Observable.just(datas)
                .map(new Func1<List<Book>, List<Book>>() {
                    @Override
                    public List<Book> call(List<Book> books) {
                        mNeedUpdateAuthor = false;
                        mPublisherId = "";
                        mMAuthor = null;

                        // True as soon as one book has a null genre or a genre starting with
                        // neither "005" nor "007". For example, genres "005a" and "001b" give true
                        // at the second book; a list where every genre starts with 005 or 007
                        // gives false.
                        boolean needUpdatePublisher = false;
                        for (Book book : books) {
                            if (book.genreId == null ||
                                    (!book.genreId.startsWith("005") && !book.genreId.startsWith("007"))) {
                                needUpdatePublisher = true;
                                break;
                            }
                        }
                        // The publisher is added only when publisher text was entered; otherwise
                        // mPublisherId keeps the value reset above. The id is turned into a string
                        // for updateBookEdit.
                        if (!StringUtils.isEmpty(publisherInputString)) {
                            mPublisherId = String.valueOf(bookRepository.addPublisher(publisherInputString, needUpdatePublisher).id);
                        }
                        // A fresh updater is validated against the entered author text, and the
                        // per-book step reads getInsertAuthorNameList from this same instance. An
                        // empty or null validation result is what counts as valid.
                        mUpdater = new BookAuthorUpdater(datas);
                        if (!StringUtils.isEmpty(authorInputString)) {
                            String validate = mUpdater.validate(authorInputString);
                            if (TextUtils.isEmpty(validate)) {
                                mNeedUpdateAuthor = true;
                            }
                        }

                        return books;
                    }
                })
                .flatMap(new Func1<List<Book>, Observable<Book>>() {
                    @Override
                    public Observable<Book> call(List<Book> books) {
                        return Observable.from(books);
                    }
                })
                .map(new Func1<Book, String>() {
                    @Override
                    public String call(Book book) {
                        // "1", "2" and "3" from getBookTypeForSync are kept, and any other result,
                        // null included, becomes "4"; the helper is called up to three times per
                        // book.
                        String bookTypeForSync = "4";
                        if ("1".equals(BookUtil.getBookTypeForSync(book))) {
                            bookTypeForSync = "1";
                        } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                            bookTypeForSync = "2";
                        } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
                            bookTypeForSync = "3";
                        }

                        final boolean shouldFormatSeries = BookUtil.shouldFormatSeries(book);
                        // Authors are replaced only when validation passed and the updater
                        // produced a name list.
                        if (mNeedUpdateAuthor && mUpdater.getInsertAuthorNameList() != null) {
                            bookRepository.replaceAuthor(book, mUpdater.getInsertAuthorNameList(), false);
                        }

                        // Every book gets the same edited values; only bookId, the book itself and
                        // its shouldFormatSeries flag differ per book.
                        bookRepository.updateBookEdit(book.bookId,
                                titleInputString, titleKanaInputString, subtitleInputString, sellerInputString,
                                newSeriesInputString, authorKanaInputString, mPublisherId,
                                releaseDate, priceInputString, itemCaptionInputString, isbnInputString, bookTypeForSync, book, shouldFormatSeries);
                        return book.bookId;
                    }
                })
                .toList()
                .map(new Func1<List<String>, Object>() {
            @Override
            public Object call(List<String> strings) {
                // The zero is used both as the empty-list test and as the value emitted to onNext,
                // which ignores it.
                int intFormatProgressDialog = 0;
                // Any returned edit or a picked date clears checkFlag on the shared event object,
                // so shelf conditions are rechecked whenever something changed. For example,
                // checkFlag true, an empty list and no release date skip conditionsCheck; a single
                // title edit makes it run.
                if (list.size() != intFormatProgressDialog || releaseDate != null) {
                    event.checkFlag = false;
                }
                if (event.checkFlag) {
                    return intFormatProgressDialog;
                } else {
                    conditionsCheck();
                    return intFormatProgressDialog;
                }

            }
        })
                // 非同期処理に切り替え
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ProgressUtil.show(getActivity());
                        }
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ProgressUtil.dismiss(getActivity());
                        }
                    }
                })
                // 以降のコールバックは「MainThread」で動作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Object>() {
                    // Completion ends in uodateBookEnd, which refreshes and closes the screen.
                    // An error is shown and the screen stays open.
                    @Override
                    public void onCompleted() {
                        uodateBookEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error; the toast is skipped if the activity is gone or
                        // finishing.
                        Log.e("onError2333333333",e.toString());
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Toast.makeText(getActivity(), getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Runs on the io thread inside the save chain and uses blocking repository calls. Every
     * non-default shelf that has conditions is rebuilt into a ConditionHolder2 and queried for
     * matching books. Edited books that match are queued for adding, and when the shelf's check
     * value is 1 the non-matching edited books are queued for removal. Both queues are applied
     * once at the end.
     */
    private void conditionsCheck() {
        if (datas != null) {
            List<AutoRegisterBooksAndShelf> addList = new ArrayList<>();
            List<AutoRegisterBooksAndShelf> deleteList = new ArrayList<>();
            List<Long> editBookIds = new ArrayList();
            for (int i = 0; i < datas.size(); i++) {
                // Collects the numeric id of each book, not the bookId string used by the save
                // step.
                editBookIds.add(datas.get(i).id);
            }
            // The default shelf is only read to pass into the query; it is never evaluated itself.
            BookShelf buttonMarkBookShelf = bookShelvesRepository.findDefaultBookShelf()
                    .asSingle().toBlocking().value();
            List<BookShelf> bookShelvesList = bookShelvesRepository.findAllBookShelfs().asSingle()
                    .toBlocking().value();

            for (BookShelf bookShelf : bookShelvesList) {
                List<BookShelfCondition> shelfConditionList = null;
                // A shelf is skipped only when isDefault is TRUE; a null isDefault is treated as a
                // normal shelf.
                if (!(bookShelf.isDefault != null && bookShelf.isDefault)) {
                    BookFilterLogic2.ConditionHolder2 holder = new BookFilterLogic2.ConditionHolder2();
                    shelfConditionList = bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                    // A shelf with no stored conditions is neither added to nor cleared.
                    if (shelfConditionList.size() > 0) {
                        holder.prepareConditionHolder(shelfConditionList, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();

                        List<String> genreIds = new ArrayList<>();
                        if (holder.getGenreConditionId() != null) {
                            genreIds.add(holder.getGenreConditionId());
                        }
                        if (holder.getGenreConditionId2() != null) {
                            genreIds.add(holder.getGenreConditionId2());
                        }
                        if (holder.getGenreConditionId3() != null) {
                            genreIds.add(holder.getGenreConditionId3());
                        }

                        int tempYear;
                        // Any exception while reading or casting the finish-read year or month
                        // falls back to 0, which turns that filter off below.
                        try {
                            tempYear = (int) holder.getFinishReadYearCondition();
                        } catch (Exception e) {
                            tempYear = 0;
                        }

                        int tempMonth;
                        try {
                            tempMonth = (int) holder.getFinishReadMonthCondition();
                        } catch (Exception e) {
                            tempMonth = 0;
                        }

                        // Builds the finish-read key from year and month: year 5 with month 0
                        // gives "5", year 5 with month 3 gives "5-03", and year 1 gives "1". Other
                        // combinations, such as year 0, leave it empty.
                        String tempYearMonth = "";
                        if ((tempYear > 1) && (tempMonth == 0)) {
                            tempYearMonth = String.format("%d", tempYear);
                        } else if ((tempYear > 1) && (tempMonth > 1)) {
                            tempYearMonth = String.format("%d-%02d", tempYear, tempMonth);
                        } else if (tempYear == 1) {
                            tempYearMonth = "1";
                        }
                        // This local list of matching ids hides the field of the same name.
                        // editBookIds is passed to the query, and the result is still intersected
                        // with editBookIds below.
                        final List<Long> list = bookRepository.findAutoRegisterByBookShelfPlusIn(holder.hasCondition(getContext()),
                                holder.finishReadYearAndMonthBean, holder.keywordMemo, holder.bookShelfSelect2FilterConditionalBean,
                                holder.selectedBookshelfList, holder.readStatusFilterConditionalBean, buttonMarkBookShelf,
                                holder.readStatus.getDbValue(), genreIds, holder.getTagCondition(),
                                holder.withNoNameAuthor, holder.getAuthorCondition(), holder.getKeywordCondition(),
                                holder.getRegisterYearAndMonthCondition(), holder.getReleaseYearCondition(),
                                tempYearMonth, holder.rating, holder.conditionMemo, holder.conditionReview, holder.conditionImage,
                                holder.sortOrder, holder.getSortColumn(), 0, 0, holder.publisherList, holder.sellerList, holder.seriesNameNewList, editBookIds).toList().toSingle().toBlocking().value();
                        // A value of 1 is the only case where edited books that no longer match
                        // are taken off this shelf.
                        int shouldImportCheck = bookShelfsRepository.selectBookshelfConditionsCheck(bookShelf.id);
                        // Worked case: edited ids [10, 11, 12] and query result [11, 40] give add
                        // [11] and, when the check is 1, delete [10, 12]; id 40 is ignored because
                        // it was not edited.
                        List<Long> shelfSoundList = new ArrayList<>(editBookIds);
                        shelfSoundList.retainAll(list);
                        if (shelfSoundList.size() > 0) {
                            addList.add(new AutoRegisterBooksAndShelf(shelfSoundList, bookShelf));
                        }
                        List<Long> deleteShelfSoundList = new ArrayList<>(editBookIds);
                        deleteShelfSoundList.removeAll(list);

                        if ((shouldImportCheck == 1) && (deleteShelfSoundList.size() > 0)) {
                            deleteList.add(new AutoRegisterBooksAndShelf(deleteShelfSoundList, bookShelf));
                        }
                    }
                }
            }
            // Called even when a list is empty; adds go through the shelves repository and deletes
            // through the book repository.
            bookShelvesRepository.insertBooksToBookShelfAutoRegister(addList);
            bookRepository.deleteBooksToBookshelfAutoRegister(deleteList);
            addList.clear();
            deleteList.clear();
        }
    }

    /**
     * Runs on the main thread from onCompleted. It posts the refresh events in a fixed order;
     * BookSyncEvent is posted only while the activity is alive, because it carries the activity.
     * The toast prefixes the success text with the book count, so three edited books show "3"
     * followed by the resource text. The activity is then finished.
     */
    public void uodateBookEnd() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            EventBus.getDefault().post(new BookSyncEvent(false, getActivity()));
        }
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        EventBus.getDefault().post(new RefreshToolGoneEvent());
        EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
        EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new PagerCanScrollEvent());
        if (getActivity() != null && !getActivity().isFinishing() && null != datas) {
            Toast.makeText(getActivity(), datas.size()+getString(R.string.success_to_edit_for_decided), Toast.LENGTH_SHORT).show();
        }

        if (getActivity()!= null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
