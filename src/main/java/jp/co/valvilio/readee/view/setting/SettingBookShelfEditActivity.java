/*
 * Creates a new book shelf or edits an existing one. The user sets a name, a parent shelf, a
 * public memo and a share state, and can attach filter conditions edited in an embedded
 * BookFilterListFragment2. onCreate reads the launch extras and loads the edited shelf and the
 * default shelf synchronously, then builds the fragment, the toolbar and the views in that order.
 * The complete button turns the fragment's ConditionHolder2 into typed condition records, posts
 * them to the server and copies the server's answer into the local shelf, condition and share
 * tables. It may then register matching books, request a sync through EventBus, show a message for
 * two seconds and finish. The click handlers, activity results, EventBus subscribers and the save
 * path all share state such as parentId, flag, isOpen, bookShelf_shareFlag and memo.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.BuildConfig;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.ShelfAdd;
import jp.co.valvilio.readee.data.entity.ShelfEdit;
import jp.co.valvilio.readee.data.entity.request.BookShelvesDelete;
import jp.co.valvilio.readee.data.entity.request.BookShelvesNew;
import jp.co.valvilio.readee.data.entity.request.BookShelvesSetting;
import jp.co.valvilio.readee.data.entity.response.BookShelvesChildren;
import jp.co.valvilio.readee.data.events.SyncBeginEvent;
import jp.co.valvilio.readee.data.events.SyncStopHalfWayEvent;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemDataAndFinishReadYearAndMonthItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.net.BookShelfShareInfoResponse;
import jp.co.valvilio.readee.data.net.RetryWithDelay;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.APILogic;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.databinding.ActivitySettingBookshelfEditBinding;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.CheckBoxEvent;
import jp.co.valvilio.readee.events.MyDataTabRefreshEvent;
import jp.co.valvilio.readee.events.SyncFailedEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.LogTypeEnum;
import jp.co.valvilio.readee.util.Memo_BookShelf_Updater;
import jp.co.valvilio.readee.util.MessageUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.view.activity.BookShelfPlaceActivity;
import jp.co.valvilio.readee.view.activity.BookShelfPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.ConfirmDialogFragment;
import jp.co.valvilio.readee.widget.NoDoubleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SettingBookShelfEditActivity extends SettingBookShelfBaseActivity {
    /**
     * Intent extra that holds the local shelf id as a string. When it is present, onCreate parses
     * it with Integer.parseInt and loads that shelf, and this is the only way bookshelf becomes
     * non-null before a save.
     */
    private static final String KEY_EDIT_BOOK_SHELF_ID = "editBookShelfId";

    /**
     * Intent extra that chooses the save path. True sends a settings update for editServerId.
     * False, the default when the extra is absent, creates a new shelf.
     */
    private static final String KEY_IS_EDIT = "isEdit";
    private static String bookshelfName;

    /**
     * Delay in milliseconds between showing a completion message and dismissing it before the
     * screen finishes.
     */
    private static final int MESSAGE_DISPLAY_MS = 2000;

    /**
     * Server id of the shelf being edited, read from the intent. It is the target of the update
     * request, is passed as shelfId to BookShelfPlaceActivity, is the key for reloading the share
     * flag, and is the fallback in autoRegisterBook.
     */
    private static String editServerId;

    /**
     * Share flag of the edited shelf, turned into a string by the edit entry point and null when
     * that extra is missing. checkShareSwitchButton compares it with "1" and "0", and
     * refreshShelfShareAndParentShare reloads it from the database.
     */
    private static String isDataPublic;
    @Inject
    AuthorRepository authorRepository;

    private ActivitySettingBookshelfEditBinding binding;

    @Inject
    BookFilterRepository bookFilterRepository;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    private BookShelf bookshelf = null;

    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    /**
     * Conditions-check value that autoRegisterBook reads back from the repository. When it is 1,
     * that method also removes books on the shelf that no longer match the shelf's matcher.
     */
    private int cbFlag;

    private BookFilterListFragment2 conditionFragment;

    /**
     * Filter state passed in through start(Fragment, ConditionHolder2), or a new empty holder. It
     * seeds the fragment, and in edit mode it is filled from the stored conditions. Saving reads
     * the fragment's current holder instead of this field.
     */
    private BookFilterLogic2.ConditionHolder2 conditionHolder;

    /**
     * Conditions already stored for the edited shelf, filled asynchronously in makeViews.
     * saveBookShelfNew builds its own local list with the same name, and that list is the one it
     * sends and saves.
     */
    private List<BookShelfCondition> conditions;

    /**
     * Conditions-check flag received through CheckBoxEvent. saveBookShelfNew overwrites it with 0
     * when the conditions section is closed or holds no condition, before sending it and storing
     * it on the shelf.
     */
    private int flag;

    @Inject
    GenreRepository genreRepository;

    private boolean isBookShelfFlag;

    private boolean isEdit;

    /**
     * Set only by the yes button of the publish dialog. It is sent with the update request, makes
     * completeAction post SyncStopHalfWayEvent, and enables the book publishing in
     * updateBookPublicFlag.
     */
    private boolean isSetPublishBooks;

    @Inject
    ServerLogUtils mServerLogUtils;

    private SettingBookShelfEditActivity mSettingBookShelfEditActivity;

    /**
     * Server id of the chosen parent shelf. It comes from the intent, is replaced by
     * BookShelfPlaceActivity results, and is rewritten from "111111" to an empty string just
     * before a save request.
     */
    private String parentId = "";

    private String parentName;

    @Inject
    PublisherRepository publisherRepository;

    @Inject
    RHelper rHelper;

    private String serverId;

    /**
     * Besides holding a newly created shelf's id, this is where autoRegisterBook copies
     * editServerId when no id was stored here yet.
     */
    private String shelfServerId;

    @Inject
    SpHelper spHelper;

    @Inject
    TagRepository tagRepository;

    /**
     * Keeps a second save from starting. It is set on the first complete tap and cleared only on
     * failure paths and in onDestroy, so after a successful save it stays set until the screen
     * closes.
     */
    private boolean hasClick = false;

    /**
     * Mirrors the conditions switch. Condition records are built and sent only while it is true,
     * and saveConditionsAfterProcess offers auto-registration only while it is true.
     */
    private boolean isOpen = false;

    /**
     * The private-settings switch maps checked to 0 and unchecked to 1. This value is sent as the
     * share flag of both create and update requests and is written to a newly inserted local
     * shelf.
     */
    private int bookShelf_shareFlag = 0; //1の時は公開,0の時は非公開

    /**
     * When false, the next change event from the private-settings switch only sets it back to
     * true. postBookShelfShareInfo clears it just before it reverts the switch after a failed
     * request.
     */
    private boolean isNeedRequest = true;

    /**
     * Public-facing shelf description. It starts from the intent extra, is replaced by the
     * property editor's result, is cleared on back, and is sent with every create and update
     * request.
     */
    private String memo = "";

    /**
     * Publishing start time, recorded once per screen instance. The first updateBookPublicFlag
     * call that passes its guard stores it here and in the importBookStartTime preference, and
     * later calls keep the stored value.
     */
    private long bookImportShareTime = 0l;

    public SettingBookShelfEditActivity() {
    }

    /**
     * Opens the screen without extras, so it creates a new shelf with no parent, an empty
     * condition holder and the create request path.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingBookShelfEditActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * Same launch with request code 128, so the caller can receive the RESULT_OK intent that
     * saveConditionsAfterProcess sets.
     */
    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, SettingBookShelfEditActivity.class);
        activity.startActivityForResult(intent, 128);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * Launches from a fragment with request code 128. The fragment receives the result, and its
     * hosting activity applies the slide-in transition.
     */
    public static void startActivityForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), SettingBookShelfEditActivity.class);
        fragment.startActivityForResult(intent, 128);
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * Hands the caller's filter state to the new screen through the "conditionHolder" extra. If
     * that holder has any condition, makeViews opens the conditions section at once.
     */
    public static void start(Fragment fragment, BookFilterLogic2.ConditionHolder2 conditionHolder) {
        Intent intent = new Intent(fragment.getContext(), SettingBookShelfEditActivity.class);
        intent.putExtra("conditionHolder", conditionHolder);
        fragment.startActivityForResult(intent, 128);
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * Does nothing for a null shelf. Otherwise only the local id is passed, so isEdit stays false
     * and completing goes down the create path even though the shelf is loaded and shown.
     */
    public static void start(Activity activity, BookShelf bookShelf) {
        if (bookShelf == null) {
            return;
        }
        Intent intent = new Intent(activity, SettingBookShelfEditActivity.class);
        intent.putExtra(KEY_EDIT_BOOK_SHELF_ID, String.valueOf(bookShelf.id));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * Edit entry point. Besides the local id it passes the server id, the share flag as a string,
     * the memo, the parent's name and id, and the isEdit flag that selects the update request.
     */
    public static void start(Activity activity, BookShelf bookShelf, boolean isEdit, String parentName, String parentId) {
        if (bookShelf == null) {
            return;
        }
        Intent intent = new Intent(activity, SettingBookShelfEditActivity.class);
        intent.putExtra(KEY_EDIT_BOOK_SHELF_ID, String.valueOf(bookShelf.id));
        intent.putExtra("editServerId", bookShelf.serverId);
        intent.putExtra("isDataPublic", String.valueOf(bookShelf.shareFlag));
        intent.putExtra("isBookShelfMemo", bookShelf.bookshelfMemo);
        intent.putExtra("parentName", parentName);
        intent.putExtra("parentId", parentId);
        intent.putExtra(KEY_IS_EDIT, isEdit);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_bookshelf_edit);
        // Injection runs right after the layout is bound and before any repository is used below,
        // so every injected field is ready for the synchronous lookups that follow.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        // Registered here and unregistered in onDestroy. While the screen is alive, the @Subscribe
        // methods below update flag and re-evaluate the share switch.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        String bookshelfId = intent.getStringExtra(KEY_EDIT_BOOK_SHELF_ID);
        parentName = intent.getStringExtra("parentName");
        parentId = intent.getStringExtra("parentId");
        isEdit = intent.getBooleanExtra(KEY_IS_EDIT, false);
        editServerId = intent.getStringExtra("editServerId");
        isDataPublic = intent.getStringExtra("isDataPublic");
        // memo keeps its empty default when the extra is missing, so the editor and the save
        // requests never receive null from this step.
        if (intent.getStringExtra("isBookShelfMemo") != null) {
            memo = intent.getStringExtra("isBookShelfMemo");
        }

        // The shelf is loaded synchronously on the main thread. A shelf id that is not numeric
        // would throw from parseInt here.
        if (!Strings.isNullOrEmpty(bookshelfId)) {
            int id = Integer.parseInt(bookshelfId);
            bookshelf = bookShelfsRepository.find(id)
                    .sync();
        }

        // Comes back null for every entry point except start(Fragment, ConditionHolder2), so a
        // fresh holder is created for those cases.
        conditionHolder = (BookFilterLogic2.ConditionHolder2) intent.getSerializableExtra("conditionHolder");
        if (conditionHolder == null) {
            conditionHolder = new BookFilterLogic2.ConditionHolder2();
        }

        // The fragment has to exist before makeViews runs, because the condition-loading callback
        // there hands the prepared holder to conditionFragment.
        initFragment();
        initToolbar();
        makeViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 130 returns the edited memo in the "value" extra. Request code 1 is the
        // BookShelfPlaceActivity started by shelfAdd and returns the chosen parent's server id and
        // name. A null data intent leaves the current values unchanged.
        switch (requestCode) {
            case 130:
                if (data != null) {
                    memo = data.getStringExtra("value");
                }
                break;
            case 1:
                if (data != null) {
                    parentId = data.getExtras().getString("serverId");
                    binding.shelfName.setText(data.getExtras().getString("serverName"));
                    // The parent's share flag decides whether the share switch is locked to
                    // private, so the switch is recomputed after every parent change.
                    checkShareSwitchButton();
                }
                break;
        }
    }

    private void initFragment() {
        // Blocks until the default shelf is found, so the fragment receives it together with the
        // condition holder and the edited shelf, which is null when creating. Replacing with the
        // class's simple name as tag leaves a single instance in the container.
        BookShelf defaultBookShelf = bookShelfsRepository.findDefaultBookShelf().asSingle().toBlocking().value();
        conditionFragment = BookFilterListFragment2.newInstance(conditionHolder, defaultBookShelf, bookshelf);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.conditionFragment, conditionFragment, conditionFragment.getClass().getSimpleName()).commit();
    }

    private void initToolbar() {
        binding.toolbar.buttonBack.setOnClickListener(v ->backPressed());
        // NoDoubleClickListener filters quick repeat taps, and hasClick also blocks a second save
        // while the first request is still running.
        binding.toolbar.buttonComplete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (hasClick) {
                    return;
                }
                hasClick = true;
                completeAction();
            }
        });
        // In edit mode the parent name from the intent is shown. Otherwise the placeholder text
        // for "not specified" is shown until a parent is picked.
        if (isEdit) {
            binding.shelfName.setText(parentName);
        } else {
            binding.shelfName.setText("指定なし");
        }
    }

    /**
     * Clears the unsaved memo and closes. Nothing is sent to the server and no result is set.
     */
    private void backPressed() {
        memo = "";
        finish();
    }

    private void makeViews() {
        // The share labels are filled first, from the all_no_public preference, before the switch
        // state is computed.
        setShelfShareText();
        // faq
        binding.faqTextView.setOnClickListener(v -> {
            // One build flavor uses a different help address. Both open in WebViewActivity under
            // the FAQ title.
            String url = "https://help.example/faq/index.html#title-3";
            if (BuildConfig.FLAVOR.equals("togoogle")) {
                url = "https://cdn.example/faq/index.html#title-3";
            }
            WebViewActivity.start(this, url, R.string.faq, 1);
        });
        // 画面下部の条件
        binding.condition.setVisibility(View.GONE);
        // Hides the keyboard whenever the name field loses focus.
        binding.editTextBookshelf.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hiddenKeyboard();
            }
        });
        // Tracks the conditions switch in isOpen. The setChecked(true) calls below also pass
        // through this listener, which shows the conditions section.
        binding.switchConditions.setOnCheckedChangeListener((v, isChecked) -> {
            switchConditions(isChecked);
            isOpen = isChecked;
        });
        // This runs before the private-settings listener is attached, so setting the initial
        // switch state here never opens the publish dialog.
        checkShareSwitchButton();
        // checkShareSwitchButton shows binding.view whenever the share switch is locked, and
        // tapping it explains why. With all_no_public empty or "1" it offers
        // PublicSettingActivity. Otherwise, when the parent's share flag is "0", it says the
        // parent shelf is private.
        binding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spHelper.getString("all_no_public").isEmpty() || "1".equals(spHelper.getString("all_no_public"))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingBookShelfEditActivity.this);
                    builder.setMessage(R.string.public_bookshelf_setting_button_title).setPositiveButton(R.string.public_setting_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PublicSettingActivity.start(SettingBookShelfEditActivity.this);
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show().setCancelable(false);
                } else if (!spHelper.getString("all_no_public").isEmpty() && "0".equals(getparentShareFlag(parentId))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingBookShelfEditActivity.this);
                    builder.setMessage("親棚が非公開設定です").setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show().setCancelable(false);
                }
            }
        });
        // Checked means private, flag 0. Unchecking shows a yes/no question and sets the flag to 1
        // at once, because show() returns without waiting for the answer. The answer only sets
        // isSetPublishBooks: yes publishes the shelf, its child shelves and their books, and no
        // publishes just this shelf.
        binding.switchIndividualPrivateSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bookShelf_shareFlag = 0;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingBookShelfEditActivity.this);
                    builder.setMessage("指定の棚（子棚含む）を公開設定し、棚に登録されている本も公開しますか？\n※「いいえ」の場合は指定した棚（子棚含まず）のみ公開され、登録されている本も個別に公開設定する必要があります")
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isSetPublishBooks = true;
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isSetPublishBooks = false;
                                    dialog.dismiss();
                                }
                            })
                            .show()
                            .setCancelable(false);
                    bookShelf_shareFlag = 1;
                }
                // Consumes one suppressed change. After postBookShelfShareInfo clears
                // isNeedRequest and reverts the switch, this resets the flag to true.
                if (!isNeedRequest) {
                    isNeedRequest = true; //通信を弾くフラグ
                    return;
                }
            }
        });
        // Edit case. The stored conditions load asynchronously, and only when there are some is
        // the section opened and the holder filled from them. The fragment then receives the
        // prepared holder. Both subscriptions go into the base class's subscriptions list and
        // report failures through showError.
        if (bookshelf != null) {
            binding.editTextBookshelf.setText(bookshelf.name);

            conditions = new ArrayList<>();
            subscriptions.add(bookshelfConditionRepository.getBookshelfConditionList(bookshelf)
                    .asSingle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(conditionList -> {
                                conditions.addAll(conditionList);
                                if (CollectionUtil.isNotEmpty(conditions)) {
                                    hiddenKeyboard();
                                    // setChecked(true) also runs the conditions listener, which
                                    // calls switchConditions(true) and sets isOpen.
                                    binding.switchConditions.setChecked(true);
                                    isOpen = true;
                                    binding.condition.setVisibility(View.VISIBLE);
                                    // prepareConditionHolderSettingView fills conditionHolder from
                                    // the stored rows using the injected repositories. The
                                    // fragment is updated only after that finishes, on the main
                                    // thread.
                                    subscriptions.add(conditionHolder.prepareConditionHolderSettingView(
                                                    conditions, genreRepository, tagRepository,
                                                    authorRepository, bookRepository,
                                                    publisherRepository, spHelper)
                                            .asSingle()
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(aBoolean -> {
                                        conditionFragment.setConditionHolder(conditionHolder);
                                            }
                                            , this::showError));
                                }
                            },
                    this::showError));
        } else {
            // New-shelf case. Conditions passed in through the intent open the section straight
            // away, with no asynchronous loading.
            if (conditionHolder.hasCondition(this)) {
                hiddenKeyboard();
                binding.switchConditions.setChecked(true);
                isOpen = true;
                binding.condition.setVisibility(View.VISIBLE);
            }
        }
        binding.shelfAdd.setOnClickListener(v -> shelfAdd());
        binding.memoBookshelfPublic.setOnClickListener(v -> memoBookShelf());
    }

    /**
     * Opens the property editor for the public memo and passes both the shelf's stored memo and
     * the current unsaved one. onActivityResult stores the "value" extra of request code 130 in
     * memo.
     */
    private void memoBookShelf() {
        Intent intent = new Intent(this, BookShelfPropertyEditActivity.class);
        intent.putExtra("propertyUpdater", new Memo_BookShelf_Updater(memo, bookshelf, "棚の説明（公開用）"));
        intent.putExtra("isMemoBookShelfUpdate", true);
        if (this.bookshelf != null) {
            intent.putExtra("memo_bookshelfshelf", this.bookshelf.bookshelfMemo);
        }
        if (this.memo != null) {
            intent.putExtra("memo_bookshelf", this.memo);
        }
        BookShelfPropertyEditActivity.start(this, intent);
    }

    /**
     * Sets the private-settings switch and the lock overlay from the all_no_public preference, the
     * parent's share flag and isDataPublic, then derives bookShelf_shareFlag from the switch.
     * Example: preference "3", a parent that is not "0" and isDataPublic null give a hidden
     * overlay, an unchecked switch and flag 1. The same inputs with preference "2" give a checked
     * switch and flag 0.
     */
    private void checkShareSwitchButton() {
        // Locked case. With the preference empty or "1", or a parent whose share flag is "0", the
        // switch is forced to private and the overlay is shown to catch taps.
        if (spHelper.getString("all_no_public").isEmpty() || "1".equals(spHelper.getString("all_no_public")) || "0".equals(getparentShareFlag(parentId))) {
            binding.switchIndividualPrivateSettings.setChecked(true);
            binding.view.setVisibility(View.VISIBLE);
        } else {
            binding.view.setVisibility(View.GONE);
            // When the preference is "2", a shelf with no known flag defaults to private. For any
            // other unlocked preference value, the branch below defaults it to public.
            if ("2".equals(spHelper.getString("all_no_public"))) {
                if ("1".equals(isDataPublic)) {
                    // setChecked notifies the listener only when the state changes. Moving from
                    // checked to unchecked here, after makeViews attached the listener, opens the
                    // same publish dialog as a user tap.
                    binding.switchIndividualPrivateSettings.setChecked(false);
                } else if ("0".equals(isDataPublic)) {
                    binding.switchIndividualPrivateSettings.setChecked(true);
                } else {
                    binding.switchIndividualPrivateSettings.setChecked(true);
                }
            } else {
                if ("1".equals(isDataPublic)) {
                    binding.switchIndividualPrivateSettings.setChecked(false);
                } else if ("0".equals(isDataPublic)) {
                    binding.switchIndividualPrivateSettings.setChecked(true);
                } else {
                    binding.switchIndividualPrivateSettings.setChecked(false);
                }
            }
        }
        // The switch state is the single source for the share flag. Checked gives 0 and unchecked
        // gives 1, whichever branch above set it.
        isBookShelfFlag = binding.switchIndividualPrivateSettings.isChecked();
        if (isBookShelfFlag) {
            bookShelf_shareFlag = 0;
        } else {
            bookShelf_shareFlag = 1;
        }
    }

    /**
     * Opens the parent picker with the current parent, the edited shelf's server id and the edit
     * flag. The chosen parent comes back under request code 1.
     */
    private void shelfAdd() {
        Intent intent = new Intent(this, BookShelfPlaceActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("shelfId", editServerId);
        intent.putExtra("isEdit", isEdit);
        startActivityForResult(intent, 1);
    }

    /**
     * Shows either the condition area or the empty placeholder. Exactly one of the two is visible
     * after each call.
     */
    protected void switchConditions(boolean isOpen) {
        if (isOpen) {
            binding.condition.setVisibility(View.VISIBLE);
            binding.emptyConditionParent.setVisibility(View.GONE);
        } else {
            binding.condition.setVisibility(View.GONE);
            binding.emptyConditionParent.setVisibility(View.VISIBLE);
        }
    }

    private void completeAction() {
        // The trimmed name is used only for this emptiness check, and the untrimmed text is what
        // gets saved. On an empty name hasClick is cleared so the button works again.
        if(Strings.isEmpty(trim(binding.editTextBookshelf.getText().toString()))){
            Toast.makeText(this, R.string.bookshelf_name_empty_error, Toast.LENGTH_SHORT).show();
            hasClick = false;
            return;
        }
        hiddenKeyboard();
        // saveBookShelfNew only starts asynchronous requests, so SyncStopHalfWayEvent is posted
        // before the server has answered.
        saveBookShelfNew();
        if (isSetPublishBooks) {
            EventBus.getDefault().post(new SyncStopHalfWayEvent());
        }
    }


    /**
     * Builds one condition record per selected filter item, then either updates the shelf (isEdit)
     * or creates it. All records share one createDate, and isAnd is the inverse of the group's
     * isAndOr(). An item is skipped when its entry, item condition or condition name is null.
     * isNotIncluded is true when that name equals NOT_INCLUDE's name.
     */
    private void saveBookShelfNew() {
        // 入力した名前
        String name = binding.editTextBookshelf.getText().toString();
        // This local list shadows the conditions field. The update callback below captures this
        // list, not the field.
        List<BookShelvesNew.Condition> conditions = new ArrayList<>();
        // Read from the fragment, so it reflects the user's edits rather than the holder the
        // screen was started with.
        BookFilterLogic2.ConditionHolder2 conditionHolder = conditionFragment.getConditionHolder();
        // 条件有り
        if (isOpen && conditionHolder.hasCondition(this)) {
            // Computed once, so every record built in this call carries the same createDate.
            String date = APILogic.dateFormatDate(new Date());
            BookShelvesNew.Condition condition;
            // 読了状況
            if (conditionHolder.readStatusFilterConditionalBean.getSelectedReadStatusList().size() != 0
            ) {
                HashMap<Integer, ReadStatusFilterConditionalBean.ItemDataAndReadStatusItemCondition> list = conditionHolder.readStatusFilterConditionalBean.getSelectedReadStatusList();
                for (Integer readStatus : list.keySet()) {
                    if (list.get(readStatus) != null && list.get(readStatus).getReadStatuItemCondition() != null
                            && list.get(readStatus).getReadStatuItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(readStatus).getReadStatuItemCondition().getName());
                        condition.type = 16;
                        // A read status equal to "999999999" is sent as ReadState.UNSPECIFIED's
                        // code. Any other status is sent unchanged, with type 16.
                        if ("999999999".equals(list.get(readStatus).getReadStatus())) {
                            condition.value1 = ReadState.UNSPECIFIED.getCode() + "";
                        } else {
                            condition.value1 = list.get(readStatus).getReadStatus();
                        }
                        condition.createDate = date;
                        // isAndOr() true gives isAnd false, so every record in the read-status
                        // group carries the opposite of the group's switch.
                        condition.isAnd = !conditionHolder.readStatusFilterConditionalBean.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // ジャンル
            if (!Strings.isEmpty(conditionHolder.getGenreConditionId())) {
                // The three genre levels use types 0, 12 and 13. Each is added only when its id is
                // not empty, and isAnd and isNotIncluded are fixed to false.
                condition = new BookShelvesNew.Condition();
                condition.type = 0;
                condition.value1 = conditionHolder.getGenreConditionId();
                condition.createDate = date;
                condition.isAnd = false;
                condition.isNotIncluded = false;
                conditions.add(condition);
            }

            if (!Strings.isEmpty(conditionHolder.getGenreConditionId2())) {
                condition = new BookShelvesNew.Condition();
                condition.type = 12;
                condition.value1 = conditionHolder.getGenreConditionId2();
                condition.createDate = date;
                condition.isAnd = false;
                condition.isNotIncluded = false;
                conditions.add(condition);
            }

            if (!Strings.isEmpty(conditionHolder.getGenreConditionId3())) {
                condition = new BookShelvesNew.Condition();
                condition.type = 13;
                condition.value1 = conditionHolder.getGenreConditionId3();
                condition.createDate = date;
                condition.isAnd = false;
                condition.isNotIncluded = false;
                conditions.add(condition);
            }

            // タグ
            if (conditionHolder.getTagCondition() != null && conditionHolder.getTagCondition().getSelectedTagList() != null
                    && conditionHolder.getTagCondition().getSelectedTagList().size() != 0) {
                HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> list = conditionHolder.getTagCondition().getSelectedTagList();
                for (Integer id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getTagItemCondition() != null
                            && list.get(id).getTagItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getTagItemCondition().getName());
                        // A tag whose name is "999999999" becomes type 20 with value "TRUE". Any
                        // other tag becomes type 1 with the tag's name.
                        if ("999999999".equals(list.get(id).getTag().name)) {
                            condition.type = 20;
                            condition.value1 = "TRUE";
                        } else {
                            condition.type = 1;
                            condition.value1 = list.get(id).getTag().name;
                        }
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.tagList.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // 著者
            if (conditionHolder.getAuthorCondition() != null && conditionHolder.getAuthorCondition().getSelectedAuthorList() != null
                    && conditionHolder.getAuthorCondition().getSelectedAuthorList().size() != 0) {
                HashMap<Long, AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition> list = conditionHolder.getAuthorCondition().getSelectedAuthorList();
                for (Long id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getAuthorItemCondition() != null
                            && list.get(id).getAuthorItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getAuthorItemCondition().getName());
                        // The author name 著者名なし becomes type 3 with value "TRUE". Other authors
                        // become type 2 with the name, plus normalizeName when it is present.
                        if ("著者名なし".equals(list.get(id).getAuthorAndCount().author.name)) {
                            condition.type = 3;
                            condition.value1 = "TRUE";
                        } else {
                            condition.type = 2;
                            condition.value1 = list.get(id).getAuthorAndCount().author.name;
                            if (list.get(id).getAuthorAndCount().author.normalizeName != null) {
                                condition.normalizeValue = list.get(id).getAuthorAndCount().author.normalizeName;
                            }
                        }
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.authorList.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // タイトル
            if (conditionHolder.getKeywordCondition() != null && conditionHolder.getKeywordCondition().getSelectedKeywordList() != null
                    && conditionHolder.getKeywordCondition().getSelectedKeywordList().size() != 0
            ) {
                HashMap<Integer, KeywordFilterConditionalBean.ItemDataAndKeywordItemCondition> list = conditionHolder.getKeywordCondition().getSelectedKeywordList();
                for (Integer id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getKeywordItemCondition() != null
                            && list.get(id).getKeywordItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getKeywordItemCondition().getName());
                        // Title keywords are type 4, with the typed keyword as value1.
                        condition.type = 4;
                        condition.value1 = list.get(id).getKeyword();
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.keyword.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            //  購入ストア
            if (conditionHolder.getSellerList() != null
                    && conditionHolder.getSellerList().getSelectedSellerList() != null
                    && conditionHolder.getSellerList().getSelectedSellerList().size() != 0
            ) {
                HashMap<Long, SellerFilterConditionalBean.ItemDataAndSellerItemCondition> list = conditionHolder.getSellerList().getSelectedSellerList();
                for (Long id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getSellerItemCondition() != null
                            && list.get(id).getSellerItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getSellerItemCondition().getName());
                        condition.type = 21;
                        // An entry whose book has no seller is skipped with continue, so the
                        // condition just created is dropped. Sellers use type 21 with the book's
                        // seller text.
                        if (list.get(id).getBook().seller == null) continue;
                        condition.value1 = list.get(id).getBook().seller;
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.sellerList.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            //  シリーズ
            if (conditionHolder.getSeriesNameNewList() != null
                    && conditionHolder.getSeriesNameNewList().getSelectedSeriesNameNewList() != null
                    && conditionHolder.getSeriesNameNewList().getSelectedSeriesNameNewList().size() != 0
            ) {
                HashMap<Long, SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition> list = conditionHolder.getSeriesNameNewList().getSelectedSeriesNameNewList();
                for (Long id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getSeriesNameNewItemCondition() != null
                            && list.get(id).getSeriesNameNewItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getSeriesNameNewItemCondition().getName());
                        condition.type = 22;
                        // Series entries follow the seller rule: type 22, skipped when the book's
                        // seriesNameNew is null.
                        if (list.get(id).getBook().seriesNameNew == null) continue;
                        condition.value1 = list.get(id).getBook().seriesNameNew;
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.seriesNameNewList.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // メモ
            if (conditionHolder.getKeywordMemoCondition() != null && conditionHolder.getKeywordMemoCondition().getSelectedKeywordList() != null
                    && conditionHolder.getKeywordMemoCondition().getSelectedKeywordList().size() != 0
            ) {
                HashMap<Integer, KeywordMemoFilterConditionalBean.ItemDataAndKeywordMemoItemCondition> list = conditionHolder.getKeywordMemoCondition().getSelectedKeywordList();
                for (Integer id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getKeywordItemCondition() != null
                            && list.get(id).getKeywordItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getKeywordItemCondition().getName());
                        // Memo keywords are type 18 and take their and/or setting from
                        // keywordMemo.
                        condition.type = 18;
                        condition.value1 = list.get(id).getKeyword();
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.keywordMemo.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // 登録年月
            if (conditionHolder.getRegisterYearAndMonthCondition() != null
                    && conditionHolder.getRegisterYearAndMonthCondition().getSelectedRegisterYearAndMonthList() != null
                    && conditionHolder.getRegisterYearAndMonthCondition().getSelectedRegisterYearAndMonthList().size() != 0
            ) {
                HashMap<Long, RegisterYearAndMonthBean.ItemDataAndRegisterYearAndMonthItemCondition> list = conditionHolder.getRegisterYearAndMonthCondition().getSelectedRegisterYearAndMonthList();
                for (Long id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getRegisterYearAndMonthItemCondition() != null
                            && list.get(id).getRegisterYearAndMonthItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getRegisterYearAndMonthItemCondition().getName());
                        // Type 5. value1 is the year and value2 the month, except month 99, which
                        // sends null. yearRound is the position, and 0 is sent as an empty string.
                        // Example: year 2021, month 3, position 0 give value1 "2021", value2 "3",
                        // yearRound "".
                        condition.type = 5;
                        condition.value1 = list.get(id).getRegisterYearAndMonth().yearAndPosition.year
                                + "";
                        if (list.get(id).getRegisterYearAndMonth().monthAndPosition.month != 99) {
                            condition.value2 = list.get(id).getRegisterYearAndMonth().monthAndPosition.month + "";
                        } else {
                            condition.value2 = null;
                        }
                        if (list.get(id).getRegisterYearAndMonth().monthAndPosition.position == 0) {
                            condition.yearRound = "";
                        } else {
                            condition.yearRound = list.get(id).getRegisterYearAndMonth().monthAndPosition.position + "";
                        }
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.registerYearAndMonthBean.isAndOr();
                        condition.isNotIncluded = isNot;

                        conditions.add(condition);
                    }
                }
            }
            // 発売年
            if (conditionHolder.getReleaseYearCondition() != null && conditionHolder.getReleaseYearCondition().getSelectedReleaseYearList() != null
                    && conditionHolder.getReleaseYearCondition().getSelectedReleaseYearList().size() != 0
            ) {
                HashMap<Integer, ReleaseYearFilterConditionalBean.ItemDataAndReleaseYearItemCondition> list = conditionHolder.getReleaseYearCondition().getSelectedReleaseYearList();
                for (Integer id : list.keySet()) {
                    if ((list.get(id) != null && list.get(id).getReleaseYearItemCondition() != null)
                            && list.get(id).getReleaseYearItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getReleaseYearItemCondition().getName());
                        // Release years are type 15, with the year turned into a string.
                        condition.type = 15;
                        condition.value1 = list.get(id).getReleaseYear() + "";
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.releaseYearList.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // 出版社
            if (conditionHolder.getPublisherList() != null && conditionHolder.getPublisherList().getSelectedPublisherList() != null
                    && conditionHolder.getPublisherList().getSelectedPublisherList().size() != 0
            ) {
                HashMap<Integer, PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition> list = conditionHolder.getPublisherList().getSelectedPublisherList();
                for (Integer id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getPublisherItemCondition() != null
                            && list.get(id).getPublisherItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getPublisherItemCondition().getName());
                        // Publishers are type 14, matched by the publisher's name.
                        condition.type = 14;
                        condition.value1 = list.get(id).getPublisher().name;
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.publisherList.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // 読了年月
            if (conditionHolder.getFinishReadYearAndMonthBean() != null && conditionHolder.getFinishReadYearAndMonthBean().getSelectedFinishReadYearAndMonthList() != null
                    && conditionHolder.getFinishReadYearAndMonthBean().getSelectedFinishReadYearAndMonthList().size() != 0
            ) {
                HashMap<Long, ItemDataAndFinishReadYearAndMonthItemCondition> list = conditionHolder.getFinishReadYearAndMonthBean().getSelectedFinishReadYearAndMonthList();
                for (Long id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getFinishReadYearAndMonthItemCondition() != null
                            && list.get(id).getFinishReadYearAndMonthItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getFinishReadYearAndMonthItemCondition().getName());
                        condition.type = 6;
                        // Type 6. A year equal to "999999999" is sent as value1 "1" and value2
                        // "1", with yearRound left unset. Otherwise the year, month and position
                        // are sent as for the registration month, but the month is always sent.
                        if ("999999999".equals(list.get(id).getYearAndMonth().yearAndPosition.year + "")) {
                            condition.value1 = "1";
                            condition.value2 = "1";
                        } else {
                            condition.value1 = list.get(id).getYearAndMonth().yearAndPosition.year + "";
                            condition.value2 = list.get(id).getYearAndMonth().monthAndPosition.month + "";
                            if (list.get(id).getYearAndMonth().monthAndPosition.position == 0) {
                                condition.yearRound = "";
                            } else {
                                condition.yearRound = list.get(id).getYearAndMonth().monthAndPosition.position + "";
                            }
                        }
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.finishReadYearAndMonthBean.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // 評価
            if (conditionHolder.getRating() != null && conditionHolder.getRating().getSelectedRatingList() != null
                    && conditionHolder.getRating().getSelectedRatingList().size() != 0
            ) {
                HashMap<Integer, RatingFilterConditionalBean.ItemDataAndRatingItemCondition> list = conditionHolder.getRating().getSelectedRatingList();
                for (Integer id : list.keySet()) {
                    if (list.get(id) != null && list.get(id).getRatingItemCondition() != null
                            && list.get(id).getRatingItemCondition().getName() != null
                    ) {
                        condition = new BookShelvesNew.Condition();
                        boolean isNot = ItemCondition.NOT_INCLUDE.getName().equals(list.get(id).getRatingItemCondition().getName());
                        condition.type = 7;
                        // Ratings are type 7. If getRating returns a fractional number, the int
                        // cast drops the fraction, so 3.5 would be sent as "3".
                        condition.value1 = String.valueOf((int) list.get(id).getRating());
                        condition.createDate = date;
                        condition.isAnd = !conditionHolder.rating.isAndOr();
                        condition.isNotIncluded = isNot;
                        conditions.add(condition);
                    }
                }
            }
            // レビュー
            if (conditionHolder.getConditionReview() != null) {
                // Review (type 9), memo (type 8) and image (type 10) are single choices. Each is
                // added only when it is not Condition.UNSPECIFIED, with String.valueOf of the
                // holder's matching getter as value1.
                if (!conditionHolder.getConditionReview().equals(Condition.UNSPECIFIED)) {
                    condition = new BookShelvesNew.Condition();
                    condition.type = 9;
                    condition.value1 = String.valueOf(conditionHolder.getReviewCondition());
                    condition.createDate = date;
                    condition.isAnd = false;
                    condition.isNotIncluded = false;
                    conditions.add(condition);
                }
            }
            // メモ
            if (conditionHolder.getConditionMemo() != null) {
                if (!conditionHolder.getConditionMemo().equals(Condition.UNSPECIFIED)) {
                    condition = new BookShelvesNew.Condition();
                    condition.type = 8;
                    condition.value1 = String.valueOf(conditionHolder.getMemoCondition());
                    condition.createDate = date;
                    condition.isAnd = false;
                    condition.isNotIncluded = false;
                    conditions.add(condition);
                }
            }
            // 画像
            if (conditionHolder.getConditionImage() != null) {
                if (!conditionHolder.getConditionImage().equals(Condition.UNSPECIFIED)) {
                    condition = new BookShelvesNew.Condition();
                    condition.type = 10;
                    condition.value1 = String.valueOf(conditionHolder.getImageCondition());
                    condition.createDate = date;
                    condition.isAnd = false;
                    condition.isNotIncluded = false;
                    conditions.add(condition);
                }
            }
        }
        // 編集の時
        if (isEdit) {
            // Update path. The records are copied field by field into
            // BookShelvesSetting.Condition.
            List<BookShelvesSetting.Condition> conditionList = new ArrayList<>();
            for (BookShelvesNew.Condition condition : conditions) {
                BookShelvesSetting.Condition settingCondition = new BookShelvesSetting.Condition();
                settingCondition.type = condition.type;
                settingCondition.value1 = condition.value1;
                settingCondition.value2 = condition.value2;
                settingCondition.yearRound = condition.yearRound;
                settingCondition.createDate = condition.createDate;
                settingCondition.isAnd = condition.isAnd;
                settingCondition.isNotIncluded = condition.isNotIncluded;
                // normalizeValue is copied only while the needFormatAuthorName preference is
                // false. Otherwise the update request carries the author name alone.
                if (condition.normalizeValue != null && !spHelper.getBoolean("needFormatAuthorName")) {
                    settingCondition.normalizeValue = condition.normalizeValue;
                }
                conditionList.add(settingCondition);
            }
            // "111111" is sent as an empty parent id. getparentShareFlag also answers "1" for this
            // value, as it does for no parent.
            if ("111111".equals(parentId)) {
                parentId = "";
            }
            // The flag from CheckBoxEvent survives only when the section is open and holds at
            // least one condition. Otherwise the field itself is set to 0 before sending.
            if (isOpen) {
                if (!conditionFragment.getConditionHolder().hasCondition(this)) {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
            // The server answer is checked inside map on the io thread. Any listed error type
            // throws, which passes the error to retryWhen with RetryWithDelay(3, 100) and, once
            // that gives up, to onError. retryWhen resubscribes everything above it, so a retry
            // sends the POST again.
            bookShelfsRepository.postBookShelvesSetting(editServerId, name, parentId, conditionList, flag, bookShelf_shareFlag, memo, isSetPublishBooks)
                    .map(new Func1<ShelfEdit, Object>() {
                        @Override
                        public Object call(ShelfEdit shelfEdit) {
                            if ("invalidBookshelfNotExist".equals(shelfEdit.type) ||
                                    "validationError".equals(shelfEdit.type) ||
                                    "invalidParentBookshelfNotExist".equals(shelfEdit.type) ||
                                    "invalidBookshelfParentIsMine".equals(shelfEdit.type) ||
                                    "invalidBookshelfLevelMoreThan5".equals(shelfEdit.type) ||
                                    "invalidBookshelfParentIsChild".equals(shelfEdit.type) ||
                                    "mypageNotPublicBookOrShelfShareFlagCannotSet".equals(shelfEdit.type) ||
                                    "allNotPublicCannotSet".equals(shelfEdit.type) ||
                                    "updateBookshelfError".equals(shelfEdit.type)
                            ) {
                                throw new RuntimeException();
                            }
                            // On success, the local row found by editServerId gets the new parent,
                            // name and conditions-check flag, plus the share flag and memo the
                            // server returned.
                            BookShelf bookShelf = bookShelfsRepository.findByServerId(editServerId).sync();
                            bookShelf.shelfParent = parentId;
                            bookShelf.name = name;
                            bookShelf.conditionsCheck = flag;
                            bookShelf.shareFlag = shelfEdit.resultPublicFlag;
                            bookShelf.bookshelfMemo = shelfEdit.bookshelfMemo;
                            if (shelfEdit.shelves != null && shelfEdit.shelves.size() > 0) {
                                if (shelfEdit.shelves.get(0) != null && shelfEdit.shelves.get(0).updateDatetime != null) {
                                    // The update time is taken from the first returned shelf, and
                                    // only when that shelf and its updateDatetime exist. Otherwise
                                    // the stored time is kept.
                                    bookShelf.updateDate = DateUtil.stringToTimestamp(shelfEdit.shelves.get(0).updateDatetime);
                                }
                            }
                            bookShelfsRepository.update(bookShelf).sync();
                            // Saves the local list built above, updates the parent's fold flag,
                            // and writes each share-info entry the server returned into the local
                            // shelves.
                            bookShelfsRepository.saveLocalConditions(conditions, bookShelf);
                            bookShelfsRepository.updateParentFoldFlag(bookShelf.shelfParent, bookShelf.serverId);
                            if (shelfEdit.resultBookShelfShareInfoList != null) {
                                if (shelfEdit.resultBookShelfShareInfoList != null) {
                                    for (String key : shelfEdit.resultBookShelfShareInfoList.keySet()) {
                                        bookShelfsRepository.updataBookShelfShareInfo(key, shelfEdit.resultBookShelfShareInfoList.get(key));
                                    }
                                }
                            }
                            // The 0 only triggers onNext, which runs updateBookPublicFlag on the
                            // main thread before onCompleted goes on to
                            // saveConditionsAfterProcess.
                            return 0;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 100))
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            saveConditionsAfterProcess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed update re-enables the complete button and shows the
                            // modify-error toast. The local shelf is left untouched because the
                            // map step did not finish.
                            hasClick = false;
                            Toast.makeText(getBaseContext(), getString(R.string.bookshelf_modify_error), Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onNext(Object aObj) {
                            updateBookPublicFlag();
                        }
                    });
        } else {
            if ("111111".equals(parentId)) {
                parentId = "";
            }
            if (isOpen) {
                if (!conditionFragment.getConditionHolder().hasCondition(this)) {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
            // Create path. The same records go into postBookShelvesNew, and the local row is
            // written only after the server answers, in insertBookShelfLocal.
            bookShelfsRepository.postBookShelvesNew(name, parentId, conditions, flag, bookShelf_shareFlag, memo)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 100))
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ShelfAdd>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hasClick = false;
                            Toast.makeText(getBaseContext(), getString(R.string.bookshelf_add_error), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(ShelfAdd shelfAdd) {
                            // Keeps the server's id for the new shelf before writing it locally.
                            serverId = shelfAdd.shelf.id;
                            insertBookShelfLocal(shelfAdd);
                        }
                    });
        }
    }

    /**
     * Runs only when the user chose to publish books and a local shelf is loaded. It records the
     * start time once, then calls updateBookPublicStatus for the shelf and for the shelves
     * returned by findBookShelfByServerIdExculdeCurrentServerId. That lookup is nested five levels
     * deep from the shelf. It ends by posting SyncBeginEvent.
     */
    private void updateBookPublicFlag() {
        if (isSetPublishBooks && bookshelf != null) {
            if(bookImportShareTime <= 0l){
                bookImportShareTime = DateUtil.dateToApiDateSync().getTime();
                spHelper.putLong("importBookStartTime", bookImportShareTime);
            }
            bookRepository.updateBookPublicStatus(bookshelf.id);
            List<BookShelf> shelves1 = bookShelfsRepository.findBookShelfByServerIdExculdeCurrentServerId(bookshelf.serverId);
            for (BookShelf alv1 : shelves1) {
                bookRepository.updateBookPublicStatus(alv1.id);
                List<BookShelf> shelves2 = bookShelfsRepository.findBookShelfByServerIdExculdeCurrentServerId(alv1.serverId);
                for (BookShelf alv2 : shelves2) {
                    bookRepository.updateBookPublicStatus(alv2.id);
                    List<BookShelf> shelves3 = bookShelfsRepository.findBookShelfByServerIdExculdeCurrentServerId(alv2.serverId);
                    for (BookShelf alv3 : shelves3) {
                        bookRepository.updateBookPublicStatus(alv3.id);
                        List<BookShelf> shelves4 = bookShelfsRepository.findBookShelfByServerIdExculdeCurrentServerId(alv3.serverId);
                        for (BookShelf alv4 : shelves4) {
                            bookRepository.updateBookPublicStatus(alv4.id);
                            List<BookShelf> shelves5 = bookShelfsRepository.findBookShelfByServerIdExculdeCurrentServerId(alv4.serverId);
                            for (BookShelf alv5 : shelves5) {
                                bookRepository.updateBookPublicStatus(alv5.id);
                            }
                        }
                    }
                }
            }
            // Posted once after all the nested status updates, so the sync starts with every
            // affected book already marked.
            EventBus.getDefault().post(new SyncBeginEvent());
        }
    }

    /**
     * Runs insertToLocalDB on the io thread. If the local write fails and the server has returned
     * a shelf id, that server shelf is deleted so the server and the device stay in step. Without
     * an id the error toast is shown directly. Completion moves on to saveConditionsAfterProcess.
     */
    private void insertBookShelfLocal(final ShelfAdd shelfAdd) {
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        insertToLocalDB(subscriber, shelfAdd);
                    }
                })
                .retryWhen(new RetryWithDelay(3, 100))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        saveConditionsAfterProcess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error here can come from a server error type or from an exception
                        // thrown while parsing the response. Both reach this handler, and both
                        // trigger the server delete when an id exists.
                        if (shelfAdd.shelf != null && shelfAdd.shelf.id != null) {
                            deleteServerBookShelf(shelfAdd.shelf.id);
                        } else {
                            hasClick = false;
                            Toast.makeText(getBaseContext(), getString(R.string.bookshelf_add_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onNext(Integer aObj) {
                        updateBookPublicFlag();
                    }
                });
    }

    /**
     * Signals the subscriber only through onCompleted or onError. The listed error types fail. Any
     * other answer inserts or updates the shelf row from the server's shelf, saves its conditions
     * and updates the parent's fold flag.
     */
    private void insertToLocalDB(Subscriber subscriber, ShelfAdd shelfAdd) {
        boolean errorFlg = false;
        if ("invalidParentBookshelfNotExist".equals(shelfAdd.type)
                || "validationError".equals(shelfAdd.type)
                || "invalidBookshelfLevelMoreThan5".equals(shelfAdd.type)
                || "createBookshelfError".equals(shelfAdd.type)
                ) {
            errorFlg = true;
        }

        if (!errorFlg) {
            // shelfServerId is what autoRegisterBook later uses to find this shelf.
            shelfServerId = shelfAdd.shelf.id;
            spHelper.putBoolean("isBookShelfFinish", false);
            BookShelf bookShelf = bookShelfsRepository.findByServerId(shelfAdd.shelf.id).sync();
            boolean insert = false;
            // A row already stored under this server id is updated instead of inserted, so a
            // repeated answer does not create a duplicate local shelf.
            if (bookShelf == null) {
                bookShelf = new BookShelf();
                insert = true;
            }

            // parseDataId splits the server id into two parts that are parsed as ints, like the
            // level and sort order below. A part that is not numeric throws, and the handler in
            // insertBookShelfLocal then deletes the server shelf.
            BookShelfUtil.SheldIdAndShelfId2 sheldIdAndShelfId2 = BookShelfUtil.parseDataId(shelfAdd.shelf.id);
            bookShelf.shelfId = Integer.parseInt(sheldIdAndShelfId2.getShelfId());
            bookShelf.shelfId2 = Integer.parseInt(sheldIdAndShelfId2.getShelfId2());
            bookShelf.serverId = shelfAdd.shelf.id;
            bookShelf.shelfLevel = Integer.parseInt(shelfAdd.shelf.shelf_level);
            bookShelf.shelfParent = shelfAdd.shelf.parent_bookshelf_id;
            bookShelf.name = shelfAdd.shelf.name;
            bookShelf.sortOrder = Integer.parseInt(shelfAdd.shelf.sort_order);
            bookShelf.isDefault = shelfAdd.shelf.is_default;
            bookShelf.registerDate = DateUtil.stringToTimestamp(shelfAdd.shelf.created_at);
            bookShelf.updateDate = DateUtil.stringToTimestamp(shelfAdd.shelf.updated_at);
            bookShelf.importOrgId = shelfAdd.shelf.code;
            // The share flag comes from the local switch, while the update path takes
            // resultPublicFlag from the server.
            bookShelf.shareFlag = bookShelf_shareFlag;
            bookShelf.bookshelfMemo = shelfAdd.shelf.bookshelfMemo;
            boolean auto_delete_flag = shelfAdd.shelf.auto_delete_flag;
            // conditionsCheck is 1 when the server reports auto_delete_flag and 0 otherwise.
            bookShelf.conditionsCheck = 0;
            if (auto_delete_flag) {
                bookShelf.conditionsCheck = 1;
            }

            if (insert) {
                bookShelfsRepository.insertBookShelftoLocal(bookShelf);
            } else {
                bookShelfsRepository.update(bookShelf).sync();
            }

            bookShelfsRepository.saveConditions(shelfAdd.shelf, bookShelf);
            bookShelfsRepository.updateParentFoldFlag(shelfAdd.shelf.parent_bookshelf_id, shelfAdd.shelf.id);
            subscriber.onCompleted();
        } else {
            subscriber.onError(new Exception());
        }
    }

    /**
     * Rollback for a failed local insert: asks the server to delete that one shelf. Either outcome
     * re-enables the complete button, but only a server response shows the add-error toast.
     */
    private void deleteServerBookShelf(String shelfId) {
        BookShelvesDelete bookShelvesDelete = new BookShelvesDelete();
        List<String> list = new ArrayList();
        list.add(shelfId);
        bookShelvesDelete.ids = list;
        bookShelfsRepository.deleteBookShelves(bookShelvesDelete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonEntity>() {
                    @Override
                    public void call(CommonEntity commonEntity) {
                        hasClick = false;
                        Toast.makeText(getBaseContext(), getString(R.string.bookshelf_add_error), Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hasClick = false;
                    }
                });
    }

    /**
     * Blocks until the edited shelf's conditions are deleted. Does nothing when no shelf is
     * loaded.
     */
    private void deleteBookshelfCondition() {
        if (bookshelf == null) {
            return;
        }
        bookShelfsRepository.deleteBookshelfCondition(bookshelf).asSingle().toBlocking().value();
    }

    /**
     * Sets RESULT_OK with the loaded shelf, which is null for a new shelf. When conditions exist
     * and the section is open, it asks whether to register matching books. Otherwise it posts a
     * sync at once, shows the completion message, and after 2000 ms posts
     * UpdateSelectBookShelfEvent and finishes.
     */
    private void saveConditionsAfterProcess() {
        Intent intent = new Intent();
        intent.putExtra("BookShelf", bookshelf);
        setResult(RESULT_OK, intent);
        // Conditions left in the holder while the section is closed take the same path as having
        // no conditions.
        if (conditionFragment.getConditionHolder().hasCondition(this)) {
            if (isOpen) {
                openAddBookAlert();
            } else {
                MessageUtil.show(this, getString(R.string.setting_add_bookshelf_complete));
                new Handler().postDelayed(() -> {
                    MessageUtil.dismiss(this);
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    finish();
                }, MESSAGE_DISPLAY_MS);
                EventBus.getDefault().post(new BookSyncEvent(false, this));
            }
        } else {
            MessageUtil.show(this, getString(R.string.setting_add_bookshelf_complete));
            new Handler().postDelayed(() -> {
                MessageUtil.dismiss(this);
                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                finish();
            }, MESSAGE_DISPLAY_MS);
            EventBus.getDefault().post(new BookSyncEvent(false, this));
        }
    }

    /**
     * Registers books that match the shelf's conditions. The shelf is resolved from shelfServerId
     * or, failing that, editServerId, and reloaded into bookshelf. A missing id or row ends the
     * method with no message and without finishing. The stored conditions-check value is written
     * from flag and then read back into cbFlag.
     */
    private void autoRegisterBook(boolean isCompleted) {
        if(shelfServerId == null || shelfServerId.length() == 0){
            if(editServerId == null || editServerId.length()==0){
                return;
            }
            else{
                shelfServerId = editServerId;
            }
        }
        // Reassigning bookshelf here also makes later updateBookPublicFlag calls work on the newly
        // created shelf.
        bookshelf = bookShelfsRepository.findByServerId(shelfServerId).sync();
        if(bookshelf == null){
            return;
        }
        if (conditionFragment.getConditionHolder().hasCondition(this)) {
            if (bookshelf != null) {
                bookShelfsRepository.updateBookshelfConditionsCheck(bookshelf.id, flag);
            } else {
                bookShelfsRepository.insertBookshelfConditionsCheck(bookshelf.serverId, flag);
            }
        }
        cbFlag = bookShelfsRepository.selectBookshelfConditionsCheck(bookshelf.id);

        // With cbFlag 1, each book already on the shelf runs through the conditional matcher.
        // Books for which it emits nothing are removed from the shelf and passed to setBooksSync.
        // Example: a shelf holding books 3 and 7 where only 7 still matches loses book 3.
        if(cbFlag == 1){
            bookRepository.findByBookShelf(bookshelf)
                    .asSingle()
                    .toObservable()
                    .flatMap(books -> Observable.from(books))
                    .filter(new Func1<Book, Boolean>() {
                        @Override
                        public Boolean call(Book book) {
                            // An array lets the anonymous class write the result. toBlocking waits
                            // for the matcher, so the value is final when it is returned.
                            final boolean[] isTarget = {true};
                            bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherIf(bookshelf)
                                    .exec(book).toBlocking().subscribe(new Action1<Book>() {
                                @Override
                                public void call(Book book) {
                                    isTarget[0] = false;
                                }
                            });
                            return isTarget[0];
                        }
                    })
                    .map(new Func1<Book, Book>() {
                        @Override
                        public Book call(Book book) {
                            bookRepository.deleteBooksToBookshelfExist(String.valueOf(book.id), String.valueOf(bookshelf.id));
                            return book;
                        }
                    })
                    .map(book -> book.id)
                    .toList()
                    .map(bookIds -> bookRepository.setBooksSync(bookIds))
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                        }
                    });
        }

        // Every book in the library goes through the shelf's matcher on the io thread. The ids it
        // emits go to setBooksSync, whose result is the count in the message. isCompleted true
        // shows only the count text, and false puts the completion text in front.
        final BookShelfAutoRegisterManager.ExecutorBook exec = bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher(bookshelf);
        bookRepository.findAllBooks()
                .asSingle()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .doOnError(ApiErrorHandler::handle)
                .flatMap(books -> Observable.from(books))
                .flatMap(exec::exec)
                .map(book -> book.id)
                .toList()
                .map(bookIds -> bookRepository.setBooksSync(bookIds))
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                            // The sync request is posted before the message appears. The screen
                            // finishes 2000 ms later, after UpdateSelectBookShelfEvent.
                            EventBus.getDefault().post(new BookSyncEvent(false, this));
                            String msg = String.format(getString(R.string.setting_add_bookshelf_register_by_condition), count);
                            MessageUtil.show(this, isCompleted ? msg
                                    : getString(R.string.setting_add_bookshelf_complete) + "\n" + msg);
                            new Handler().postDelayed(() -> {
                                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                                MessageUtil.dismiss(SettingBookShelfEditActivity.this);
                                finish();
                            }, MESSAGE_DISPLAY_MS);
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On failure the error handler runs and the complete button works
                                // again. The screen stays open.
                                ApiErrorHandler.handle(throwable);
                                hasClick = false;
                            }
                        });
    }

    /**
     * Asks whether to register books that match the conditions on the named shelf. The yes label
     * is on the negative button and the no label on the positive one. Negative runs
     * autoRegisterBook(true), and positive only posts a sync and closes after the message. The
     * dialog is not cancelable, so a tap outside it does not dismiss it.
     */
    private void openAddBookAlert() {
        Resources resources = getResources();
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(
                null,
                String.format(resources.getString(R.string.setting_add_bookshelf_register_by_condition_confirm), binding.editTextBookshelf.getText()
                        .toString()));
        String no = resources.getString(R.string.register_by_condition_confirm_no);
        String yes = resources.getString(R.string.register_by_condition_confirm_yes);
        dialogFragment.setNegativeButtonTitle(yes);
        dialogFragment.setPositiveButtonTitle(no);
        dialogFragment.setCancelable(false);
        dialogFragment.setDialogListener(new ConfirmDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                EventBus.getDefault().post(new BookSyncEvent(false, SettingBookShelfEditActivity.this));
                dispMessageAndAutoClose();
            }
            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
                // 本の自動登録
                autoRegisterBook(true);
            }
        });
        dialogFragment.showDialog(this);
    }



    // messeageを表示した後に自動で画面を戻す
    private void dispMessageAndAutoClose() {
        // Unlike the other closing paths, this one posts no UpdateSelectBookShelfEvent.
        MessageUtil.show(this, getString(R.string.setting_add_bookshelf_complete));
        new Handler().postDelayed(() -> {
            MessageUtil.dismiss(this);
            finish();
        }, MESSAGE_DISPLAY_MS);
    }

    private String trim(String str) {
        if (null == str || "".equals(str)) {
            return "";
        }
        String regex = "^[　*| *| *|\\s*]*";
        String regex1 = "[　*| *| *|\\s*]*$";
        return str.replaceAll(regex, "").replaceAll(regex1, "");
    }

    @Override
    protected void onDestroy() {
        // hasClick is cleared and EventBus unregistered here, balancing the register call in
        // onCreate.
        super.onDestroy();
        hasClick = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the cbFlag carried by CheckBoxEvent in flag. saveBookShelfNew sends it when
     * conditions are active, and autoRegisterBook writes it to the shelf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CheckBox(CheckBoxEvent event) {
        flag = event.cbFlag;
    }

    /**
     * Asks the server for the shelf's child ids and passes them to deleteShelf. A failure shows
     * the drop-error toast and uploads the message when there is one.
     */
    private Subscription getBookShelvesChildren(final String shelfId) {
        return bookShelfsRepository.getBookShelvesChildren(shelfId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookShelvesChildren>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getBaseContext(), getString(R.string.bookshelf_drop_error), Toast.LENGTH_SHORT).show();
                        if (e.getMessage() != null){
                            if(mServerLogUtils != null){
                                mServerLogUtils.uploadLog(SettingBookShelfEditActivity.this,
                                        LogTypeEnum.ERROR.getState(),
                                        "getBookShelvesChildrenOnError----"+
                                                e.getMessage(),"");
                            }
                        }
                    }

                    @Override
                    public void onNext(BookShelvesChildren bookShelvesChildren) {
                        List<String> childList = bookShelvesChildren.childShelves;
                        deleteShelf(shelfId, childList);
                    }
                });
    }

    /**
     * Deletes the shelf on the server, then on the device. A successful answer of type
     * validationError or deleteBookshelfError shows the server's title and logs it. Any other
     * successful answer removes the books, shelf rows and conditions locally and posts refresh and
     * sync events.
     */
    private void deleteShelf(final String shelfId, final List<String> childList) {

        BookShelvesDelete bookShelvesDelete = new BookShelvesDelete();
        List<String> list = new ArrayList();
        list.add(shelfId);
        bookShelvesDelete.ids = list;
        bookShelfsRepository.deleteBookShelves(bookShelvesDelete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), getString(R.string.bookshelf_drop_error), Toast.LENGTH_SHORT).show();
                        if (e.getMessage() != null){
                            if(mServerLogUtils != null){
                                mServerLogUtils.uploadLog(SettingBookShelfEditActivity.this,
                                        LogTypeEnum.ERROR.getState(),
                                        "deleteShelfOnError----"+
                                                e.getMessage()
                                        ,"");
                            }
                        }
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        if (commonEntity.success) {
                            if ("validationError".equals(commonEntity.type)
                                    || "deleteBookshelfError".equals(commonEntity.type)
                            ) {
                                Toast.makeText(SettingBookShelfEditActivity.this, commonEntity.title, Toast.LENGTH_LONG).show();
                                if (commonEntity.type != null && mServerLogUtils != null) {
                                    if (commonEntity.errmsg != null){
                                        mServerLogUtils.uploadLog(SettingBookShelfEditActivity.this,
                                                LogTypeEnum.ERROR.getState(),
                                                "deleteShelfOnError----" + commonEntity.type
                                                        + commonEntity.errmsg, "");
                                    }
                                }
                            } else {
                                // Builds a parenthesised, comma-separated id list for
                                // findBookShelfByServerIds. Without childList it holds the shelf
                                // and its locally known children, and with childList only the
                                // listed ids. Example: shelf "a" with local children "b" and "c"
                                // gives "(a,b,c)".
                                String inIds = "(";
                                if (childList == null) {
                                    inIds = inIds + shelfId + ",";
                                    List<String> alllist = bookShelfsRepository.getBookShelfChildren(shelfId);
                                    for (String serverId : alllist) {
                                        inIds = inIds + serverId + ",";
                                    }
                                } else {
                                    for (String serverId : childList) {
                                        inIds = inIds + serverId + ",";
                                    }
                                }
                                try {
                                    // Cuts the trailing comma before closing the parenthesis.
                                    // Failures in the local deletes are only logged, and the
                                    // events below are still posted.
                                    inIds = inIds.substring(0, inIds.length() - 1) + ")";
                                    List<BookShelf> bookShelfs = bookShelfsRepository.findBookShelfByServerIds(inIds);
                                    for (BookShelf bookShelf : bookShelfs) {
                                        bookRepository.deleteShelfBook(Integer.parseInt(String.valueOf(bookShelf.id)));
                                        bookShelfsRepository.deleteBookshelfByServerId(bookShelf.serverId);
                                        bookshelfConditionRepository.deleteConditionByBookshelfId(Integer.parseInt(String.valueOf(bookShelf.id)));
                                    }
                                } catch (Exception e) {
                                    mServerLogUtils.uploadLog(SettingBookShelfEditActivity.this,
                                            LogTypeEnum.ERROR.getState(),
                                            "deleteShelfDbError----"+ e.getMessage()
                                            ,"");
                                }
                                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                                EventBus.getDefault().post(new BookSyncEvent(false, SettingBookShelfEditActivity.this));
                            }
                        }
                    }
                });
    }
    /**
     * Returns the parent's share flag as a string from the book repository. Null or "111111" count
     * as no parent and answer "1", so only a real parent with "0" can lock the switch.
     */
    public String getparentShareFlag(String parentId){
        if (parentId != null && !parentId.equals("111111")){
            return  bookRepository.findBookShelfParentId(parentId);
        }else {
            return "1";
        }
    }

    /**
     * Shows the lock overlay when the parent's share flag is "0" and hides it otherwise. With no
     * parent id the overlay is left as it is. The flag is looked up again for each log line.
     */
    private void isParent(){
        if(parentId!=null){
            if("0".equals(getparentShareFlag(parentId))){
                Timber.e(""+getparentShareFlag(parentId));
                binding.view.setVisibility(View.VISIBLE);
            }else {
                Timber.e(""+getparentShareFlag(parentId));
                binding.view.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Sends a share change for one shelf, with a loading dialog shown while it runs. On failure it
     * clears isNeedRequest and flips the switch back, so the listener only resets the flag, then
     * shows a failure toast. On success each returned share entry is written to the local shelves.
     */
    private Subscription postBookShelfShareInfo(String id,String isShare){
        return bookRepository.postBookShelfShareInfo(id,isShare)
                .doOnSubscribe(() -> showLoadingDialog())
                .doOnUnsubscribe(() -> dismissLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookShelfShareInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        isNeedRequest = false;
                        binding.switchIndividualPrivateSettings.setChecked(!binding.switchIndividualPrivateSettings.isChecked());
                        ToastUtils.i(SettingBookShelfEditActivity.this, "棚の公開設定が失敗しました。");
                    }

                    @Override
                    public void onNext(BookShelfShareInfoResponse bookShelfShareResponse) {
                        if (bookShelfShareResponse.resultBookShelfShareInfoList != null){
                            for (String key : bookShelfShareResponse.resultBookShelfShareInfoList.keySet()) {
                                bookShelfsRepository.updataBookShelfShareInfo(key, bookShelfShareResponse.resultBookShelfShareInfoList.get(key));
                            }
                        }
                    }
                });
    }

    /**
     * After a data-tab refresh, reloads the share flag, re-evaluates the switch lock and redraws
     * the share labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyDataTabRefreshEvent(MyDataTabRefreshEvent event) {
        refreshShelfShareAndParentShare();
        checkShareSwitchButton();
        setShelfShareText();
    }

    /**
     * Reloads isDataPublic from the database by editServerId, but only when it already holds a
     * non-empty value. A new shelf keeps null.
     */
    private void refreshShelfShareAndParentShare() {
        if (isDataPublic != null && isDataPublic.isEmpty() == false) {
            isDataPublic = String.valueOf(bookShelfsRepository.findShareFlagByShelfId(editServerId));
        }
    }

    /**
     * Successful and failed syncs both re-read the share flag and re-evaluate the switch, but they
     * leave the labels as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccess(BookSyncEventListener.BookSyncedEvent event) {
        refreshShelfShareAndParentShare();
        checkShareSwitchButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFailed(SyncFailedEvent event) {
        refreshShelfShareAndParentShare();
        checkShareSwitchButton();
    }

    /**
     * Fills the two share labels from the all_no_public preference. Empty or "1" uses the fully
     * private wording. "2" uses the selective wording with 公開, and "3" the all-public wording with
     * 非公開. Any other value leaves both labels unchanged.
     */
    private void setShelfShareText() {
        Resources resources = getResources();
        String text = resources.getString(R.string.text_bookshelf_Public_settings);
        if (spHelper.getString("all_no_public").equals("1") || spHelper.getString("all_no_public").isEmpty()) {
            String public_text = resources.getString(R.string.completely_private_text);
            binding.textBookshelfPublicSettings.setText(String.format(text, "完全非公開"));
            binding.switchIndividualPrivateSettingsText.setText(public_text);
        } else if (spHelper.getString("all_no_public").equals("2")) {
            String public_text = resources.getString(R.string.public_text);
            binding.textBookshelfPublicSettings.setText(String.format(text, "指定公開"));
            binding.switchIndividualPrivateSettingsText.setText(String.format(public_text, "公開"));
        } else if (spHelper.getString("all_no_public").equals("3")) {
            String public_text = resources.getString(R.string.public_text);
            binding.textBookshelfPublicSettings.setText(String.format(text, "全公開"));
            binding.switchIndividualPrivateSettingsText.setText(String.format(public_text, "非公開"));
        }
    }

    /**
     * Turns JSON text into plain Java maps. Only the top level is converted, so nested objects and
     * arrays stay as org.json values.
     */
    public static class JsonMap {
        /**
         * Returns a HashMap of the object's top-level keys, or null when the text is not a JSON
         * object. The parse error is only printed.
         */
        public static Map<String,Object> getMap(String jsonString) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonString);
                Iterator<String> keyIter = jsonObject.keys();
                String key;
                Object value;
                Map<String,Object> valueMap = new HashMap<String,Object>();
                while (keyIter.hasNext()) {
                    key = keyIter.next();
                    value = jsonObject.get(key);
                    valueMap.put(key, value);
                }
                return valueMap;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Converts each array element with getMap. If the array itself fails to parse, the result
         * is null. If an element fails partway, the list holds the maps built so far.
         */
        public static List<Map<String,Object>> getList(String jsonString) {
            List<Map<String,Object>> list = null;
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                JSONObject jsonObject;
                list = new ArrayList<Map<String,Object>>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    list.add(getMap(jsonObject.toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }
    }
}
