/*
 * Shows the authors of the books on a shelf, each with its book count, and lets the user pick some
 * of them plus an optional "no author" row, then returns the picks to the screen that opened it. A
 * static start method packs the current selection into an Intent. onCreate reads it back, wires
 * three header sort buttons and a list adapter, and starts two background loads: authors with
 * counts, and the count of authorless books. The adapter reads the activity's fields directly, so
 * every sort, toggle or load changes those fields in place and then calls notifyDataSetChanged.
 * Only the decision button sends a result back.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityAuthorSelectBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity;
import jp.co.valvilio.readee.widget.SortButton;
import jp.co.valvilio.readee.widget.SortButtonGroup;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 著者を選択
 */
public class AuthorSelectActivity extends BookFilterBaseActivity {

    /**
     * Set by AuthorSelectActivity_MembersInjector during getComponent().inject(this), so it is
     * null until that call in onCreate.
     */
    @Inject
    AuthorRepository         authorRepository;

    private ActivityAuthorSelectBinding binding;
    protected ListView                  listView;

    /**
     * Stays 0 until getNoNameAuthorCount reports back, so the "no author" row is hidden until then
     * and also whenever the count is 0.
     */
    private long noNameAuthorCount = 0;

    /** 表示されている著者データ（著者と本の数） */
    private List<Map.Entry<Author, Long>> authorList = new ArrayList<>();
    /** 選択されている著者リスト */
    private ArrayList<Author>             selectedAuthorList;
    /** ソートボタングループ */
    private SortButtonGroup sortButtonGroup = new SortButtonGroup();

    /**
     * Created in onCreate before either load is subscribed, so the load callbacks can always call
     * notifyDataSetChanged on it.
     */
    private AuthorListAdapter adapter;

    /** 著者なしを含むかどうか */
    private boolean withNoNameAuthor;

    /**
     * 著者選択画面を開始する（Activityから呼び出し）
     */
    public static void start(@NonNull Activity currentActivity,
                             @NonNull BookFilterLogic.ConditionHolder conditionHolder,
                             @Nullable BookShelf shelf) {
        // The extra keys written here are the same ones onCreate reads and buttonDecisionAction
        // writes back, so all three must be changed together.
        Intent intent = new Intent(currentActivity, AuthorSelectActivity.class);
        intent.putExtra("authorList", conditionHolder.authorList);
        intent.putExtra("withNoNameAuthor", conditionHolder.withNoNameAuthor);
        if (shelf != null) {
            intent.putExtra("bookshelf", shelf);
        }

        // The caller's result handler must match this same request code; RESULT_OK data is only
        // set by buttonDecisionAction.
        currentActivity.startActivityForResult(intent, 105);
        AndroidUtil.addPopInAnimation(currentActivity);
    }

    /**
     * 著者選択画面を開始する（Fragmentから呼び出し）
     */
    public static void start(@NonNull Fragment currentFragment,
                             @NonNull BookFilterLogic.ConditionHolder conditionHolder,
                             @Nullable BookShelf shelf) {
        // Started through the Fragment so that the fragment, not its activity, receives the result
        // for request code 105.
        Intent intent = new Intent(currentFragment.getContext(), AuthorSelectActivity.class);
        intent.putExtra("authorList", conditionHolder.authorList);
        intent.putExtra("withNoNameAuthor", conditionHolder.withNoNameAuthor);
        if (shelf != null) {
            intent.putExtra("bookshelf", shelf);
        }

        currentFragment.startActivityForResult(intent, 105);
        // The animation needs an Activity, so the fragment's host activity is used.
        AndroidUtil.addPopInAnimation(currentFragment.getActivity());
    }

    /**
     * 著者と紐づく本数を取得する
     *
     * @param targetLogic 対象とする本棚
     * @return 購読
     */
    private Subscription fetchAuthorsWithBookCount(BookShelf targetLogic, Action1<List<Map.Entry<Author, Long>>> onCompleted) {
        // Filled across all emitted maps and handed on only at completion, so the caller sees a
        // single complete list.
        final List<Map.Entry<Author, Long>> resultList = new ArrayList<>();
        return authorRepository.getAuthorsWithBookCount(targetLogic)
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(map -> {
                                              // A map's entries become the Map.Entry rows the
                                              // adapter shows; each entry's key is an Author and
                                              // its value is that author's book count.
                                              resultList.addAll(map.entrySet());
                                          },
                                          ApiErrorHandler::handle,
                                          () -> {
                                              // Only runs on normal completion. After an error
                                              // ApiErrorHandler handles it, this never runs, and
                                              // authorList stays empty.
                                              onCompleted.call(resultList);
                                          });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //--------------------------------------------------
        // コンポーネント独自の初期化処理
        //--------------------------------------------------
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author_select);
        // Must come before the fetches at the end of onCreate, since they use authorRepository.
        getComponent().inject(this);

        //--------------------------------------------------
        // 各コンポーネントの初期化処理
        //--------------------------------------------------
        // Listのセットアップ
        listView = binding.listView;

        // ボタンの処理
        binding.buttonClose.setOnClickListener(v -> buttonCloseAction());
        // The decision button hands back the current selection; the close button ends the screen
        // without setting a result.
        binding.buttonDecision.setOnClickListener(v -> buttonDecisionAction());

        //--------------------------------------------------
        // パラメータのセットアップ
        //--------------------------------------------------
        Intent intent = getIntent();
        // 選択済み著者リスト
        //noinspection unchecked
        selectedAuthorList = (ArrayList<Author>) intent.getSerializableExtra("authorList");
        // Keeps selectedAuthorList non-null, since the click handler and getView call contains on
        // it with no null check.
        if (selectedAuthorList == null) {
            selectedAuthorList = new ArrayList<>();
        }

        // 著者なし

        withNoNameAuthor = intent.getBooleanExtra("withNoNameAuthor", false);
        // May be null when start got no shelf; it is passed as is to both repository calls and to
        // the adapter.
        BookShelf targetShelf = (BookShelf) intent.getSerializableExtra("bookshelf");

        //--------------------------------------------------
        // 画面表示要素作成処理
        //--------------------------------------------------
        // List要素：ヘッダ部分生成と設定
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against listView so its layout params fit a ListView, but not attached here;
        // addHeaderView attaches it below.
        View headerView = inflater.inflate(R.layout.layout_author_select_header,
                                           listView,
                                           false);

        // 著者名ボタンタップによるソート
        SortButton authorNameSortButton = (SortButton) headerView.findViewById(R.id.sortAuthorName);
        authorNameSortButton.setSortColumn(SortColumn.NameKana);
        // All three sort listeners work the same way: they sort authorList in place and then
        // redraw. A null order restores the default order, which is RegisterDateComparator
        // reversed, the same order used after the first load. An empty list is left untouched.
        authorNameSortButton.addOnSortListener((view, column, order) -> {
            if (!CollectionUtil.isNullOrEmpty(authorList)) {

                if (order == null) {
                    Collections.sort(authorList, new AuthorRepository.RegisterDateComparator());

                    // 逆順に
                    Collections.reverse(authorList);
                } else if (order.equals(SortOrder.ASC)) {
                    // ASC uses the comparator's own order; DESC sorts the same way and then
                    // reverses the list.
                    Collections.sort(authorList, new AuthorRepository.NameKanaComparator());
                } else if (order.equals(SortOrder.DESC)) {
                    Collections.sort(authorList, new AuthorRepository.NameKanaComparator());

                    // 逆順に
                    Collections.reverse(authorList);
                }

                // The adapter has no copy of the list, so redrawing is enough to show the new
                // order.
                adapter.notifyDataSetChanged();
            }
        });

        // 更新日タップによるソート
        SortButton updateSortButton = (SortButton) headerView.findViewById(R.id.sortUpdate);
        updateSortButton.setSortColumn(SortColumn.UpdateDate);
        updateSortButton.addOnSortListener((view, column, order) -> {
            if (!CollectionUtil.isNullOrEmpty(authorList)) {

                if (order == null) {
                    Collections.sort(authorList, new AuthorRepository.RegisterDateComparator());

                    // 逆順に
                    Collections.reverse(authorList);
                } else if (order.equals(SortOrder.ASC)) {
                    // Same pattern as the name button, but by update date.
                    Collections.sort(authorList, new AuthorRepository.UpdateDateComparator());
                } else if (order.equals(SortOrder.DESC)) {
                    Collections.sort(authorList, new AuthorRepository.UpdateDateComparator());

                    // 逆順に
                    Collections.reverse(authorList);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // 著作数タップによるソート
        SortButton countSortButton = (SortButton) headerView.findViewById(R.id.sortCount);
        // This column has no SortColumn value; the listener still sorts locally with
        // BookCountComparator.
        countSortButton.setSortColumn(null);
        countSortButton.addOnSortListener((view, column, order) -> {
            if (!CollectionUtil.isNullOrEmpty(authorList)) {

                if (order == null) {
                    Collections.sort(authorList, new AuthorRepository.RegisterDateComparator());

                    // 逆順に
                    Collections.reverse(authorList);
                } else if (order.equals(SortOrder.ASC)) {
                    // Same pattern as the name button, but by book count.
                    Collections.sort(authorList, new AuthorRepository.BookCountComparator());
                } else if (order.equals(SortOrder.DESC)) {
                    Collections.sort(authorList, new AuthorRepository.BookCountComparator());

                    // 逆順に
                    Collections.reverse(authorList);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // ソートボタングループへの追加
        sortButtonGroup.addSortButton(authorNameSortButton);
        sortButtonGroup.addSortButton(updateSortButton);
        sortButtonGroup.addSortButton(countSortButton);

        // ListAdapter作成と設定
        adapter = new AuthorListAdapter(this, targetShelf);
        listView.setAdapter(adapter);
        // Added as not selectable, but it still takes list position 0, so every adapter index is
        // the list position minus one.
        listView.addHeaderView(headerView, null, false);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the header, which is not an adapter row.
            if (position == 0) {
                return;
            }

            // Example: with 3 authors and authorless books, tapping position 4 gives index 3,
            // which is past the last author, so it is the "no author" row.
            int index = position - 1;
            int itemType = adapter.getItemType(index);

            switch (itemType) {
            case AuthorListAdapter.ROW_TYPE_AUTHOR: {
                Author author = adapter.getItem(index).getKey();
                // Tapping toggles the author. Membership uses List.contains and remove, so it
                // follows Author's equals.
                if (selectedAuthorList.contains(author)) {
                    selectedAuthorList.remove(author);
                } else {
                    selectedAuthorList.add(author);
                }
                break;
            }
            // This row toggles a flag instead of changing the author list, and the flag is
            // returned as its own extra.
            case AuthorListAdapter.ROW_TYPE_NO_NAME_AUTHOR:
                withNoNameAuthor = !withNoNameAuthor;
                break;
            }

            // 整理処理
            adapter.notifyDataSetChanged();

        });

        //--------------------------------------------------
        // データのセットアップ
        //--------------------------------------------------
        // 著者と紐づく本数情報を取得
        subscriptions.add(fetchAuthorsWithBookCount(targetShelf,
                                                    list -> {
                                                        // Adapterが参照するリストに追加する
                                                        authorList.addAll(list);

                                                        // 著者数を更新
                                                        TextView countView =
                                                                (TextView) headerView.findViewById(R.id.count);
                                                        // Counts authors only; the "no author" row is not
                                                        // included.
                                                        countView.setText(String.valueOf(authorList.size()));

                                                        // 登録日の新しい順に並べる
                                                        Collections.sort(authorList, new AuthorRepository.RegisterDateComparator());
                                                        // Gives the same default order that a null sort
                                                        // order restores.
                                                        Collections.reverse(authorList);

                                                        // 著者データがない場合、ここでListのDividerを
                                                        // 無色透明に変更し、リスト表示の下線をなくす。
                                                        if (CollectionUtil.isNullOrEmpty(authorList)) {
                                                            // Hides the divider lines when there are no authors
                                                            // to separate.
                                                            listView.setDivider(new ColorDrawable(ContextCompat.getColor(this,
                                                                                                                         R.color.clear)));
                                                        }

                                                        // Triggers the first draw of the loaded authors.
                                                        // This load and the count load below finish in
                                                        // either order, and each one redraws on its own.
                                                        adapter.notifyDataSetChanged();
                                                    }));

        // 著者なし本数を取得
        subscriptions.add(authorRepository.getNoNameAuthorCount(targetShelf)
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(count -> {
                                                         // Runs on the main thread through observeOn, like
                                                         // the author load, so the adapter's fields are only
                                                         // changed on that thread.
                                                         noNameAuthorCount = count;
                                                         adapter.notifyDataSetChanged();
                                                     },
                                                     ApiErrorHandler::handle));
    }

    protected void buttonCloseAction() {
        finish();
        // No setResult is called before finish, so the caller gets Android's default
        // RESULT_CANCELED.
        AndroidUtil.addPopOutAnimation(this);
    }

    protected void buttonDecisionAction() {
        // Reuses the launching Intent, so the bookshelf extra goes back along with the overwritten
        // selection extras.
        Intent intent = getIntent();
        intent.putExtra("authorList", selectedAuthorList);
        intent.putExtra("withNoNameAuthor", withNoNameAuthor);

        setResult(Activity.RESULT_OK, intent);
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    /**
     * 著者リストのAdapter
     */
    private class AuthorListAdapter extends BaseAdapter {

        /**
         * Author rows fill indexes 0 to authorList.size() - 1; the single "no author" row, when
         * present, sits at index authorList.size().
         */
        private static final int ROW_TYPE_AUTHOR         = 1;
        private static final int ROW_TYPE_NO_NAME_AUTHOR = 2;

        private LayoutInflater inflater;
        private String         titleNoNameAuthor;
        private String         nameFormat;

        public AuthorListAdapter(@NonNull Context context, BookShelf shelf) {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resources resources = context.getResources();

            titleNoNameAuthor = resources.getString(R.string.title_no_author_name);
            // The same format string is used for both row types, filled with a name and a book
            // count.
            nameFormat = resources.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // Example: with 3 authors and noNameAuthorCount 5 this returns 4; with 0 authors and a
            // count of 0 it returns 0.
            if (CollectionUtil.isNullOrEmpty(authorList)) {
                // 著者なし本のみ表示
                if (0 < noNameAuthorCount) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                if (0 < noNameAuthorCount) {
                    // 末尾に「著者名なし」を追加するため
                    return authorList.size() + 1;
                } else {
                    return authorList.size();
                }

            }
        }

        @Nullable
        @Override public Map.Entry<Author, Long> getItem(int position) {
            // Returns null for the "no author" row, so callers must check getItemType first, as
            // the click handler and getView do.
            if (getItemType(position) != ROW_TYPE_AUTHOR) {
                return null;
            }

            return authorList.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        /**
         * Any index at or past the end of authorList counts as the "no author" row; getCount keeps
         * such an index from appearing unless the count is positive.
         */
        public int getItemType(int position) {
            if (position < authorList.size()) {
                return ROW_TYPE_AUTHOR;
            } else {
                return ROW_TYPE_NO_NAME_AUTHOR;
            }
        }

        /**
         * 著者リストの各行のView
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (CollectionUtil.isNullOrEmpty(authorList) &&
                (noNameAuthorCount < 1)) {
                // 著者も著者なし本もない場合はこちらのレイアウトを表示
                return inflater.inflate(R.layout.layout_no_author,
                                        parent,
                                        false);
            }

            ViewHolder viewHolder;
            // Both row types use layout_author_row, so a recycled view fits either type, and its
            // holder is read back from the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.layout_author_row, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView)view.findViewById(R.id.authorName);
                viewHolder.check = (ImageView)view.findViewById(R.id.check);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)view.getTag();
            }

            // 項目ごとの生成
            int itemType = getItemType(position);
            // Recycled views still hold the previous row's text and check mark, so each branch
            // sets both again.
            switch (itemType) {
            case ROW_TYPE_AUTHOR:
                Map.Entry<Author, Long> entry = getItem(position);
                Author author = entry.getKey();
                Long bookCount = entry.getValue();

                // ViewHolderに対して、全部値をセットしなおす
                viewHolder.nameView.setText(String.format(nameFormat,
                                                          author.name,
                                                          bookCount));
                // 選択されているかに応じて表示変更
                if (selectedAuthorList.contains(author)) {
                    viewHolder.check.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.check.setVisibility(View.GONE);
                }
                break;

            case ROW_TYPE_NO_NAME_AUTHOR:
                // The "no author" row uses the fixed title in place of a name, and
                // withNoNameAuthor in place of list membership to decide the check mark.
                viewHolder.nameView.setText(String.format(nameFormat,
                                                          titleNoNameAuthor,
                                                          noNameAuthorCount));
                // 選択されているかに応じて表示変更
                if (withNoNameAuthor) {
                    viewHolder.check.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.check.setVisibility(View.GONE);
                }
                break;
            }

            return view;

        }

        /**
         * Caches the two child views so findViewById runs only when a row view is first inflated.
         */
        private class ViewHolder {
            TextView nameView;
            ImageView check;
        }

    }

}
