/*
 * Lets the user view and edit the filter conditions for a new-book shelf: up to three genres, a
 * keyword, an NG (excluded) word and a set of authors. It runs in one of two modes. In normal mode
 * the conditions live in a ConditionHolder plus a list of merged authors. In my-author mode the
 * rows are locked and only an author list is shown. Each row opens a picker screen with its own
 * request code, onActivityResult writes the returned value back and sets isConditionChanged, and
 * every change ends in refreshConditionDisplay, which redraws the labels and enforces the
 * keyword/NG-word rule.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.MergeAuthor;
import jp.co.valvilio.readee.data.entity.MergeMyAuthor;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentNewbookFilterListBinding;
import jp.co.valvilio.readee.util.DataHolder;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterNgWordActivity;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

/**
 * Fragment whose host reads the edited state through the public getters and isConditionChanged.
 * initConditions, initMyAuthors or initMergeMyAuthors must be called only after onCreateView,
 * because they use binding and the injected repositories.
 */
public class NewBookFilterListFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores a serialized ConditionHolder, read back in
     * onCreateView.
     */
    public static final String BUNDLE_KEY_CONDITION_HOLDER = "conditionHolder";

    /**
     * Normal-mode conditions; never null once onCreateView has run, since it is created there when
     * no argument supplies one.
     */
    private BookFilterLogic.ConditionHolder conditionHolder;

    /**
     * My-author mode list, used when the "needFormatAuthorName" preference is true; null until
     * initMyAuthors or a request 14 result sets it.
     */
    private List<MyAuthor> myAuthors;

    /**
     * Merged my-author list, used when the "needFormatAuthorName" preference is false; null until
     * initMergeMyAuthors or a request 14 result sets it.
     */
    private List<MergeMyAuthor> mergeMyAuthors;

    /**
     * Normal-mode author groups used when "needFormatAuthorName" is false; each entry holds a
     * representative author plus the authors sharing its normalized name. Request code 6 can
     * replace it with whatever list the picker returns.
     */
    private ArrayList<MergeAuthor> mergeAuthorList = new ArrayList<>();

    /**
     * Public flag the host can read to learn whether the user altered a condition; picker results
     * for genres, keyword, authors and NG word set it, but my-author results do not.
     */
    public boolean isConditionChanged;

    /**
     * True after initMyAuthors or initMergeMyAuthors. It locks the genre, keyword and NG rows and
     * makes refreshConditionDisplay draw author names instead of ConditionHolder values.
     */
    private boolean isMyAuthors;

    public List<MyAuthor> getMyAuthors() {
        return myAuthors;
    }

    public List<MergeMyAuthor> getMergeMyAuthors() {
        return mergeMyAuthors;
    }

    @Inject
    AuthorRepository authorRepository;

    @Inject
    GenreRepository genreRepository;

    @Inject
    SpHelper spHelper;

    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    /**
     * View binding created in onCreateView; every method touching the views depends on it being
     * set first.
     */
    FragmentNewbookFilterListBinding binding;

    public NewBookFilterListFragment() {
    }

    /**
     * Bundles the holder only when it is non-null, so a null holder yields a fragment with no
     * arguments and onCreateView starts it from an empty ConditionHolder.
     */
    public static NewBookFilterListFragment newInstance(BookFilterLogic.ConditionHolder holder) {
        NewBookFilterListFragment fragment = new NewBookFilterListFragment();
        if(holder != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BUNDLE_KEY_CONDITION_HOLDER, holder);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Injects dependencies, inflates the layout, restores the holder from arguments and wires each
     * row's click to its picker action.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before refreshConditionDisplay below, which reads spHelper.
        getComponent().inject(this);
        binding = FragmentNewbookFilterListBinding.inflate(inflater, container, false);
        binding.setFragment(this);

        // A holder passed in by the caller counts as a pending change, so isConditionChanged
        // starts true.
        Bundle arg = getArguments();
        if(arg != null) {
            conditionHolder = (BookFilterLogic.ConditionHolder) arg.getSerializable(BUNDLE_KEY_CONDITION_HOLDER);
            isConditionChanged = true;
        }

        // Also covers arguments that exist but hold no holder; in that case the flag is reset to
        // false and an empty holder is used.
        if (conditionHolder == null) {
            conditionHolder = new BookFilterLogic.ConditionHolder();
            isConditionChanged = false;
        }

        // Draws the initial labels; this can also apply the NG-word clearing rule to a holder
        // passed in as an argument.
        refreshConditionDisplay();

        // Each row calls its action from onSingleClick of OnDoubleClickListener rather than plain
        // onClick.
        binding.layoutGenre.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                genreSelectAction();
            }
        });
        binding.layoutGenre2.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                genre2SelectAction();
            }
        });
        binding.layoutGenre3.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                genre3SelectAction();
            }
        });

        binding.layoutKeyword.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                keywordSelectAction();
            }
        });
        binding.layoutAuthor.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                authorSelectAction();
            }
        });
        binding.layoutNgKeyword.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
            	// Opening the NG-word picker is refused while the keyword label shows the
            	// "unspecified" text, because an NG word is only kept alongside a keyword.
            	if(getActivity().getResources().getString(R.string.message_unspecified).equals(binding.conditionKeyword.getText().toString())){
            		Toast.makeText(getActivity(), "除外ワードを設定する場合は、キーワードを入力してください。", Toast.LENGTH_SHORT).show();
            	}else{
            		ngKeywordSelectAction();
            	}
            }
        });
        binding.clickableText.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String faq_url;
                if ("dev".equals("togoogle")) {
                    faq_url = "https://faq-cdn.example/faq/index.html";
                } else {
                    faq_url = "https://books-app.example/faq/index.html";
                }

                Activity activity = getActivity();
                if (activity != null) {
                    // Appends a fragment anchor to the FAQ address so the page opens at that
                    // section; the null check skips the launch when the fragment is not attached
                    // to an activity.
                    WebViewActivity.start(getActivity(), faq_url.concat("#title-6"), R.string.faq, 1);
                }

            }
        });

        return binding.getRoot();
    }

    public BookFilterLogic.ConditionHolder getConditionHolder() {
        return conditionHolder;
    }

    /**
     * Returns the live list rather than a copy, so callers see later picker results.
     */
    public ArrayList<MergeAuthor> getMergeAuthorList() {
        return mergeAuthorList;
    }

    /**
     * Switches to normal mode and fills the holder from the conditions stored for the given
     * setting. A null setting, or one with no stored conditions, keeps whatever is already in the
     * holder. Each condition type overwrites its field, so with two type-0 rows the later one
     * wins; authors accumulate instead.
     */
    public void initConditions(NewBookSetting newBookSetting) {
        // Undoes the row hiding done by the my-author init methods and shows the FAQ link and
        // empty-shelf controls.
        isMyAuthors = false;
        binding.conditionGenreAllow.setVisibility(View.VISIBLE);
        binding.conditionGenreAllow2.setVisibility(View.VISIBLE);
        binding.conditionGenreAllow3.setVisibility(View.VISIBLE);
        binding.conditionKeywordAllow.setVisibility(View.VISIBLE);
        binding.conditionNgKeywordAllow.setVisibility(View.VISIBLE);
        binding.myAuthorMessage.setVisibility(View.GONE);
        binding.clickableText.setVisibility(View.VISIBLE);
        binding.editNewBookShelfEmpty.setVisibility(View.VISIBLE);
        if (conditionHolder == null) {
            conditionHolder = new BookFilterLogic.ConditionHolder();
        }
        if(newBookSetting == null) {
            return;
        }

        // toBlocking makes the query finish synchronously on the calling thread before the loop
        // reads the result.
        List<BookShelfCondition> newBookSettingConditionList = bookshelfConditionRepository
                .getNewBookSettingConditionList(newBookSetting).asSingle().toBlocking().value();
        if (CollectionUtil.isNullOrEmpty(newBookSettingConditionList)) {
            return;
        }

        // condition types: 0 genre, 2 author, 4 keyword, 11 NG word, 12 genre2, 13 genre3
        for (BookShelfCondition condition : newBookSettingConditionList) {
            switch (condition.type) {
                case 0: {
                    conditionHolder.genre = BookshelfConditionProperty.getGenre(condition, genreRepository);
                    break;
                }
                case 4: {
                    conditionHolder.keyword = BookshelfConditionProperty.getKeyword(condition);
                    break;
                }
                case 2: {
                    // A null author from the lookup is skipped silently. Otherwise the
                    // "needFormatAuthorName" preference picks the storage: grouped in
                    // mergeAuthorList when false, a flat list in the holder when true.
                    Author author = BookshelfConditionProperty.getAuthor(condition, authorRepository, spHelper);
                    if(author != null) {
                        if (!spHelper.getBoolean("needFormatAuthorName")) {
                            boolean exist = false;
                            for (MergeAuthor mergeAuthor : mergeAuthorList) {
                                // Authors with a null normalized name never join an existing
                                // group. For example, two such authors produce two separate
                                // entries.
                                if (mergeAuthor.mergeAuthor.normalizeName == null || author.normalizeName == null){
                                    continue;
                                }
                                // Grouping by normalized name: if authors A and B share
                                // normalizeName "x", A creates the group and B is added to A's
                                // notMergeAuthor list.
                                if (mergeAuthor.mergeAuthor.normalizeName.equals(author.normalizeName)) {
                                    mergeAuthor.notMergeAuthor.add(author);
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                ArrayList<Author> list = new ArrayList<>();
                                list.add(author);
                                // A new group uses the author both as its representative and as
                                // the first member of its own list.
                                mergeAuthorList.add(new MergeAuthor(author, list));
                            }
                        } else {
                            // The list is created lazily, so authorList stays null when the
                            // setting has no author conditions.
                            if (conditionHolder.authorList == null) {
                                conditionHolder.authorList = new ArrayList<>();
                            }
                            conditionHolder.authorList.add(author);
                        }
                    }
                    break;
                }
                case 12: {
                    conditionHolder.genre2 = BookshelfConditionProperty.getGenre2(condition, genreRepository);
                    break;
                }
                case 11: {
                    conditionHolder.ngWord = BookshelfConditionProperty.getNgWord(condition);
                    break;
                }
                case 13: {
                    conditionHolder.genre3 = BookshelfConditionProperty.getGenre3(condition, genreRepository);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        refreshConditionDisplay();
    }

    /**
     * Enters my-author mode for the flat author list. It hides the allow indicators and shows the
     * explanatory message; the list reference is kept, not copied.
     */
    public void initMyAuthors(List<MyAuthor> myAuthors) {
        isMyAuthors = true;
        binding.conditionGenreAllow.setVisibility(View.GONE);
        binding.conditionGenreAllow2.setVisibility(View.GONE);
        binding.conditionGenreAllow3.setVisibility(View.GONE);
        binding.conditionKeywordAllow.setVisibility(View.GONE);
        binding.conditionNgKeywordAllow.setVisibility(View.GONE);
        binding.myAuthorMessage.setVisibility(View.VISIBLE);
        this.myAuthors = myAuthors;
        refreshConditionDisplay();
    }

    /**
     * Same as initMyAuthors, but it stores the merged list that is used when
     * "needFormatAuthorName" is false.
     */
    public void initMergeMyAuthors(List<MergeMyAuthor> mergeMyAuthors) {
        isMyAuthors = true;
        binding.conditionGenreAllow.setVisibility(View.GONE);
        binding.conditionGenreAllow2.setVisibility(View.GONE);
        binding.conditionGenreAllow3.setVisibility(View.GONE);
        binding.conditionKeywordAllow.setVisibility(View.GONE);
        binding.conditionNgKeywordAllow.setVisibility(View.GONE);
        binding.myAuthorMessage.setVisibility(View.VISIBLE);
        this.mergeMyAuthors = mergeMyAuthors;
        refreshConditionDisplay();
    }

    /**
     * Resets the holder and redraws the labels. Because of the redraw, the NG word is also cleared
     * once the keyword is empty.
     */
    public void allConditionClear() {
        conditionHolder.clear();
        refreshConditionDisplay();
    }

    /**
     * Rewrites every label from the current state. In my-author mode the locked rows show the
     * "uneditable" text and the author row lists the names. In normal mode each label comes from
     * the holder, and the NG word may be cleared as a side effect.
     */
    public void refreshConditionDisplay() {
        Activity activity = getActivity();

        if (isMyAuthors) {
            String uneditable = getResources().getString(R.string.message_uneditable);
            binding.conditionGenre.setText(uneditable);
            binding.conditionGenre2.setText(uneditable);
            binding.conditionGenre3.setText(uneditable);
            binding.conditionKeyword.setText(uneditable);
            binding.conditionNgKeyword.setText(uneditable);
            // The author label is blanked before the names are rebuilt, so a stale value never
            // remains if the list is null.
            binding.conditionAuthor.setText(null);

            StringBuilder myAuthorCollect = new StringBuilder();
            // The preference decides which of the two my-author lists is shown; the other list is
            // ignored even if it is set.
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                if (CollectionUtil.isNotEmpty(mergeMyAuthors)) {
                    for (MergeMyAuthor mergeMyAuthor : mergeMyAuthors) {
                        // Entries flagged deleted are left out of the label. If every entry is
                        // deleted, the label falls back to the unspecified text.
                        if (mergeMyAuthor.deleted) {
                            continue;
                        }
                        // Names are joined with " ,". For example, names A and B give "A ,B".
                        if (myAuthorCollect.length() > 0) {
                            myAuthorCollect.append(" ,");
                        }
                        myAuthorCollect.append(mergeMyAuthor.mergeName);
                    }
                }
            } else {
                if (CollectionUtil.isNotEmpty(myAuthors)) {
                    for (MyAuthor myAuthor : myAuthors) {
                        if (myAuthor.deleted) {
                            continue;
                        }
                        if (myAuthorCollect.length() > 0) {
                            myAuthorCollect.append(" ,");
                        }
                        myAuthorCollect.append(myAuthor.name);
                    }
                }
            }

            if (myAuthorCollect.length() == 0) {
                binding.conditionAuthor.setText(BookFilterLogic.ConditionHolder.getUnspecifiedString(activity));
            } else {
                binding.conditionAuthor.setText(myAuthorCollect.toString());
            }
        } else {
            binding.conditionGenre.setText(conditionHolder.getGenreConditionString(activity));
            binding.conditionGenre2.setText(conditionHolder.getGenreConditionString2(activity));
            binding.conditionGenre3.setText(conditionHolder.getGenreConditionString3(activity));
            binding.conditionKeyword.setText(conditionHolder.getKeywordConditionString(activity));

            // Merged groups display their representative's normalized name, or its plain name when
            // that is null, joined with ",". For example, groups "x" and "y" show "x,y".
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                String str = "";
                if (mergeAuthorList != null) {
                    for (MergeAuthor mergeAuthor : mergeAuthorList) {
                        String name = mergeAuthor.mergeAuthor.normalizeName != null ? mergeAuthor.mergeAuthor.normalizeName : mergeAuthor.mergeAuthor.name;
                        if (str.length() > 0) {
                            str = str + "," + name;
                        } else {
                            str = str + name;
                        }
                    }
                }
                // With no groups, the label falls back to the holder's own author string, so an
                // empty mergeAuthorList still shows the holder's default text.
                if(TextUtils.isEmpty(str)) {
                    binding.conditionAuthor.setText(conditionHolder.getAuthorConditionString(activity, spHelper));
                } else {
                    binding.conditionAuthor.setText(str);
                }
            } else {
                binding.conditionAuthor.setText(conditionHolder.getAuthorConditionString(activity, spHelper));
            }
            
            // This display refresh also enforces a rule: an NG word only stands while a keyword is
            // set. When the keyword label reads "unspecified" and the keyword is null, the NG word
            // is cleared and a toast reports it. So any caller of refreshConditionDisplay can
            // change the conditions themselves, not just the labels.
            if(getActivity().getResources().getString(R.string.message_unspecified).equals(binding.conditionKeyword.getText().toString())){
            	if(conditionHolder.keyword == null){
            		conditionHolder.ngWord = null;
            		Toast.makeText(getActivity(), "除外キーワードもクリアされました。", Toast.LENGTH_SHORT).show();
            	}
            	binding.conditionNgKeyword.setText(getResources().getString(R.string.message_unspecified));
            }else{
            	binding.conditionNgKeyword.setText(conditionHolder.getNgWordConditionString(activity));
            }
        }

    }

    /**
     * Opens the genre picker for the first genre slot with request code 2, passing the current
     * genre so the picker can preselect it; locked in my-author mode.
     */
    private void genreSelectAction() {
        if (isMyAuthors) {
            return;
        }

        Activity activity = getActivity();

        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);

        if (conditionHolder.genre != null) {
            intent.putExtra("currentSelectedGenre", conditionHolder.genre);
        }

        // Sent on every genre request, for all three slots.
        intent.putExtra("onlyBookGenre", true);

        startActivityForResult(intent, 2);
        addStartAnimation(getActivity());
    }

    /**
     * Second genre slot; identical flow with request code 3.
     */
    private void genre2SelectAction() {
        if (isMyAuthors) {
            return;
        }

        Activity activity = getActivity();

        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);

        if (conditionHolder.genre2 != null) {
            intent.putExtra("currentSelectedGenre", conditionHolder.genre2);
        }

        intent.putExtra("onlyBookGenre", true);

        startActivityForResult(intent, 3);
        addStartAnimation(getActivity());
    }

    /**
     * Third genre slot; identical flow with request code 4.
     */
    private void genre3SelectAction() {
        if (isMyAuthors) {
            return;
        }

        Activity activity = getActivity();

        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);

        if (conditionHolder.genre3 != null) {
            intent.putExtra("currentSelectedGenre", conditionHolder.genre3);
        }

        intent.putExtra("onlyBookGenre", true);

        startActivityForResult(intent, 4);
        addStartAnimation(getActivity());
    }

    /**
     * Opens the keyword editor with request code 7; a null or empty keyword is not passed, so the
     * editor starts blank.
     */
    private void keywordSelectAction() {
        if (isMyAuthors) {
            return;
        }
	Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterKeywordActivity.class);
        String keyword = conditionHolder.keyword;
        if (StringUtil.isNotEmpty(keyword)) {
            intent.putExtra("keyword", keyword);
        }

        startActivityForResult(intent, 7);
        addStartAnimation(getActivity());
    }

    /**
     * Routes to one of four author screens by mode and preference. All four use request code 6 or
     * 14, and onActivityResult reads the result using the same preference.
     */
    private void authorSelectAction() {
        if (isMyAuthors) {
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                if(mergeMyAuthors == null){
                    return;
                }
                Activity activity = getActivity();
                Intent intent = new Intent(activity, BookFilterMergeMyAuthorActivity.class);
                // The merged list goes through the DataHolder singleton under "mergeMyAuthorList",
                // not as an intent extra. The result is read back from that same key for request
                // 14, and a copy is handed over so the picker does not change this fragment's list
                // directly.
                DataHolder.getInstance().setData("mergeMyAuthorList", new ArrayList<>(mergeMyAuthors));
                startActivityForResult(intent, 14);
                addStartAnimation(getActivity());
            } else {
                if(myAuthors == null){
                    return;
                }
                Activity activity = getActivity();
                Intent intent = new Intent(activity, BookFilterMyAuthorActivity.class);
                // The flat list travels as an intent extra. The result for request 14 is read from
                // DataHolder under "myAuthorList", so the picker must store it there.
                intent.putExtra("myAuthorList", new ArrayList<>(myAuthors));
                startActivityForResult(intent, 14);
                addStartAnimation(getActivity());
            }
        } else {
            Activity activity = getActivity();
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                Intent intent = new Intent(activity, BookFilterMergeAuthorActivity.class);

                // The live list is passed only when it is non-empty; otherwise the picker opens
                // with no preselected authors.
                if (CollectionUtil.isNotEmpty(mergeAuthorList)) {
                    intent.putExtra("mergeAuthorList", mergeAuthorList);
                }
                startActivityForResult(intent, 6);
                addStartAnimation(getActivity());
            } else {
                Intent intent = new Intent(activity, BookFilterAuthorActivity.class);
                ArrayList<Author> chosenAuthorList = conditionHolder.authorList;
                if (CollectionUtil.isNotEmpty(chosenAuthorList)) {
                    intent.putExtra("authorList", chosenAuthorList);
                }
                startActivityForResult(intent, 6);
                addStartAnimation(getActivity());
            }
        }
    }

    /**
     * Opens the NG-word editor with request code 114; an empty NG word is not passed.
     */
    private void ngKeywordSelectAction() {
        if (isMyAuthors) {
            return;
        }

        Activity activity = getActivity();
        Intent intent = new Intent(activity, BookFilterNgWordActivity.class);
        String ngWord = conditionHolder.ngWord;
        if (StringUtil.isNotEmpty(ngWord)) {
            intent.putExtra("ngKeyword", ngWord);
        }
        startActivityForResult(intent, 114);
        addStartAnimation(getActivity());
    }

    /**
     * Applies a picker's returned value to the matching field, updates isConditionChanged and
     * redraws. Non-OK results are ignored, so cancelling a picker leaves all state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // request codes: 2/3/4 genres, 6 author, 7 keyword, 14 my authors, 114 NG keyword
        switch (requestCode) {
            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    Genre preValue = conditionHolder.genre;
                    Genre nextValue = (Genre) data.getSerializableExtra("nextSelectGenre");
                    conditionHolder.genre = nextValue;
                    // Any exception during the comparison counts as a change. For example, when
                    // both values are null, preValue.getGenreId() throws and the catch sets the
                    // flag.
                    try{
                        if (preValue == null && nextValue != null) {
                            isConditionChanged = true;
                        } else if (preValue != null && nextValue == null) {
                            isConditionChanged = true;
                        } else if (preValue.getGenreId() != null && !preValue.getGenreId().equals(nextValue.getGenreId())) {
                            isConditionChanged = true;
                        }
                    }catch (Exception e){
                        isConditionChanged = true;
                    }

                    refreshConditionDisplay();
                }
                break;
            }
            
            case 4: {
                if (resultCode == Activity.RESULT_OK) {
                    Genre preValue = conditionHolder.genre3;
                    Genre nextValue = (Genre) data.getSerializableExtra("nextSelectGenre");
                    conditionHolder.genre3 = nextValue;
                    // Every branch is null-guarded, so when both values are null, or when either
                    // genre ID is null, the flag is left as it was.
                    if (preValue == null && nextValue != null) {
                        isConditionChanged = true;
                    } else if (preValue != null && nextValue == null) {
                        isConditionChanged = true;
                    } else if (nextValue != null && nextValue.getGenreId() != null && preValue != null && preValue.getGenreId() != null && !preValue.getGenreId().equals(nextValue.getGenreId())) {
                        isConditionChanged = true;
                    }
                    refreshConditionDisplay();
                }
                break;
            }
            
            case 3: {
                if (resultCode == Activity.RESULT_OK) {
                    Genre preValue = conditionHolder.genre2;
                    Genre nextValue = (Genre) data.getSerializableExtra("nextSelectGenre");
                    conditionHolder.genre2 = nextValue;
                    // When both values are null, no branch matches and the flag stays unchanged.
                    if (preValue == null && nextValue != null) {
                        isConditionChanged = true;
                    } else if (preValue != null && nextValue == null) {
                        isConditionChanged = true;
                    } else if (preValue != null && preValue.getGenreId() != null && !preValue.getGenreId().equals(nextValue.getGenreId())) {
                        isConditionChanged = true;
                    }
                    refreshConditionDisplay();
                }
                break;
            }
            
	    case 7: {
                if (resultCode == Activity.RESULT_OK) {
                    String preValue = conditionHolder.keyword;
                    String nextValue = data.getStringExtra("keyword");
                    conditionHolder.keyword = nextValue;
                    // The keyword change is detected by string equality, so returning the same
                    // text leaves the flag untouched. Setting the keyword to null also clears the
                    // NG word during the redraw.
                    if (preValue == null && nextValue != null) {
                        isConditionChanged = true;
                    } else if (preValue != null && nextValue == null) {
                        isConditionChanged = true;
                    } else if (preValue != null && !preValue.equals(nextValue)) {
                        isConditionChanged = true;
                    }
                    refreshConditionDisplay();
                }
                break;
            }

            // Author results always set the flag, even if the same authors come back. The returned
            // list replaces the stored one outright and is null if the picker omitted the extra.
            case 6: {
                if(resultCode == Activity.RESULT_OK) {
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        mergeAuthorList = (ArrayList<MergeAuthor>) data.getSerializableExtra("mergeAuthorList");
                        isConditionChanged = true;
                        refreshConditionDisplay();
                    } else {
                        conditionHolder.authorList = (ArrayList<Author>) data.getSerializableExtra("authorList");
                        isConditionChanged = true;
                        refreshConditionDisplay();
                    }
                }
                break;
            }

            case 114: {
                if (resultCode == Activity.RESULT_OK) {
                    String preValue = conditionHolder.ngWord;
                    String nextValue = data.getStringExtra("ngKeyword");
                    conditionHolder.ngWord = nextValue;
                    if (preValue == null && nextValue != null) {
                        isConditionChanged = true;
                    } else if (preValue != null && nextValue == null) {
                        isConditionChanged = true;
                    } else if (preValue != null && !preValue.equals(nextValue)) {
                        isConditionChanged = true;
                    }
                    refreshConditionDisplay();
                }
                break;
            }
            
            // My-author edits replace the list from DataHolder and redraw, but do not touch
            // isConditionChanged.
            case 14: {
                if(resultCode == Activity.RESULT_OK) {
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        mergeMyAuthors = (List<MergeMyAuthor>) DataHolder.getInstance().getData("mergeMyAuthorList");
                        refreshConditionDisplay();
                    } else {
                        myAuthors = (List<MyAuthor>) DataHolder.getInstance().getData("myAuthorList");
                        refreshConditionDisplay();
                    }
                }
                break;
            }
        }
    }

    /**
     * Slides the incoming screen in from the right while the current one stays still; it must be
     * called right after starting the activity.
     */
    public static void addStartAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    /**
     * Reverse of addStartAnimation: the closing screen slides out to the right over an unmoving
     * one.
     */
    public static void addEndAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_right);
    }
}
