/*
 * Feeds a ListView with a flattened, indented tree of bookshelves, where each row has a spinner
 * that marks the shelf as not set, included or excluded in a filter. Both constructors walk the
 * given top-level points depth-first and copy each node and all its descendants into
 * bookShelfPointLinkedList, which getCount, getItem and getView read by position. The first
 * constructor also precomputes each shelf's condition and rating text from the injected
 * repositories. getView uses those texts to choose among four row layouts, and always draws row 0
 * as a header that shows the shelf count. Spinner choices are restored from conditionalBean and
 * reported back through spinnerListenerForBookShelf with the row position and shelf id.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListenerForBookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectItem2Binding;
import jp.co.valvilio.readee.di.component.ActivityComponent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SpanUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

/**
 * Injected fields stay null until activityComponent.inject(this) runs at the start of each
 * constructor, so nothing may use them before that call.
 */
public class BookShelfSelect2Adapter extends BaseAdapter {

    @Inject
    BookRepository bookRepository;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    private BookShelfSelect2FilterConditionalBean conditionalBean;
    private ArrayList<Integer> integerArrayList;
    /**
     * Receives every spinner choice made in getView as (condition, row position, shelf id).
     * getView calls it without a null check, so both constructors need a non-null listener for
     * rows to react.
     */
    private SpinnerListenerForBookShelf spinnerListenerForBookShelf;
    /**
     * Flat, pre-order list of the shelf nodes that backs the adapter. The positions used by
     * getView, getItem and the spinner callback are indices into this list, and index 0 is treated
     * as the header row.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<BookShelfPoint>();
    private Context context;
    /**
     * Indent step in pixels per tree level. The first constructor sets it from 18dp and the second
     * from 20dp.
     */
    private int retract;
    private LayoutInflater inflater;
    /**
     * Set only by the second constructor; in the shown code it is read only for logging.
     */
    private boolean isFilterBookShelf = false;

    @Inject
    SpHelper spHelper;

    /**
     * 本棚条件設定
     */
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    /**
     * Used by the first constructor, together with spHelper, to build each shelf's condition
     * strings.
     */
    @Inject
    ConditionString conditionString;

    /**
     * 本棚公開フラグ
     */
    private String bookShelfPublicFlag;

    /**
     * Scratch holder for the row title, reset at the start of every getView call. All rows share
     * it, so its value only means something within the call that set it.
     */
    String text = "";

    /**
     * Returns the live backing list, not a copy. A caller that changes it must call
     * notifyDataSetChanged so the ListView sees the new count and rows.
     */
    public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
        return bookShelfPointLinkedList;
    }

    /**
     * Builds the adapter in two steps: it flattens the tree, then fills every node's rating and
     * condition text, which getView later uses to pick the row layout. bookShelfPublicFlag stays
     * null here, so getView shows or hides the public icons by each node's share flag alone.
     */
    public BookShelfSelect2Adapter(BookShelfSelect2FilterConditionalBean conditionalBean,
                                   Context context, ListView mSecondLevel, LinkedList<BookShelfPoint> bookShelfPointParamLinkedList
            , ActivityComponent activityComponent, SpinnerListenerForBookShelf spinnerListenerForBookShelf) {
        /**
         * dagger
         */
        activityComponent.inject(this);
        // The injection call above must run before this point, because the loop below reads
        // conditionString, spHelper and bookshelfConditionRepository.
        this.conditionalBean = conditionalBean;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.spinnerListenerForBookShelf = spinnerListenerForBookShelf;
        BookShelfPoint bookShelfPoint;

        // Flattens depth-first, adding each node before its descendants: roots A (with child B,
        // which has child C) and D give the list A, B, C, D. The size()==0 branch adds an empty
        // list and changes nothing; only nodes with children recurse.
        for (Iterator<BookShelfPoint> iteratorBSP = bookShelfPointParamLinkedList.iterator(); iteratorBSP.hasNext(); ) {
            bookShelfPoint = iteratorBSP.next();
            bookShelfPointLinkedList.add(bookShelfPoint);
            // 子本棚がある場合のみ、再帰処理よって読み込みさせる
            if (bookShelfPoint.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
            } else {
                getChildren(bookShelfPoint.get_childrenList());
            }
        }

        new BookShelf();
        // Every flattened node gets its texts here, the header included, so the repository is
        // queried once per row during construction.
        for (BookShelfPoint bookShelfPointT : bookShelfPointLinkedList) {
            //各本棚の条件文字列をセットする
            BookShelf subBookShelf = new BookShelf();
            // get_id2() must print as a decimal number, or Long.parseLong throws
            // NumberFormatException. Only id is set on this temporary BookShelf, so the condition
            // helpers below see nothing but the shelf id.
            subBookShelf.id = Long.parseLong(String.valueOf(bookShelfPointT.get_id2()));
            String conditionBeforeRating = conditionString.getConditionStringBeforeRating(subBookShelf, spHelper);
            String conditionAfterRating = conditionString.getConditionStringAfterRating(subBookShelf);
            // When a rating condition is found, its value becomes the rating text; otherwise the
            // text is an empty string, which getView reads as "no rating part".
            BookShelfCondition bookShelfCondition = bookshelfConditionRepository.getRatingCondition(subBookShelf).sync();
            if (null != bookShelfCondition) {
                bookShelfPointT.setRatingText(bookShelfCondition.value);
            } else {
                bookShelfPointT.setRatingText("");
            }

            // Joins the two condition parts with a comma and drops whichever side is empty: "a"
            // and "b" give "a,b", "" and "b" give "b", and two empty parts give "".
            if (Strings.isNotEmpty(conditionBeforeRating) && Strings.isNotEmpty(conditionAfterRating)) {
                bookShelfPointT.setConditionText(conditionBeforeRating + "," + conditionAfterRating);
            } else if (Strings.isEmpty(conditionBeforeRating) && Strings.isEmpty(conditionAfterRating)) {
                bookShelfPointT.setConditionText("");
            } else if (Strings.isEmpty(conditionBeforeRating) && Strings.isNotEmpty(conditionAfterRating)) {
                bookShelfPointT.setConditionText(conditionAfterRating);
            } else if (Strings.isNotEmpty(conditionBeforeRating) && Strings.isEmpty(conditionAfterRating)) {
                bookShelfPointT.setConditionText(conditionBeforeRating);
            }
        }

        // Rounds dp to pixels by adding 0.5 before the int cast truncates. At density 2.0, 18 * 2
        // + 0.5 = 36.5 becomes 36 px; at density 1.5, 27.5 becomes 27 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        retract = (int) (18 * scale + 0.5f); // convert dp to device specific

    }

    /**
     * Flattens the tree the same way as the first constructor but computes no condition or rating
     * text. For these rows, getView's layout choice therefore depends on whatever texts the nodes
     * already carry and on a rating condition in n.getCondition(). A bookShelfPublicFlag of "1"
     * hides the public icons on every row.
     */
    public BookShelfSelect2Adapter(BookShelfSelect2FilterConditionalBean conditionalBean,
                                   Context context, ListView mSecondLevel, LinkedList<BookShelfPoint> bookShelfPointLinkedList,
                                   ActivityComponent activityComponent, boolean isFilterBookShelf, String bookShelfPublicFlag, SpinnerListenerForBookShelf spinnerListenerForBookShelf
            , ArrayList<Integer> integerArrayList) {
        /**
         * dagger
         */
        activityComponent.inject(this);
        this.conditionalBean = conditionalBean;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.spinnerListenerForBookShelf = spinnerListenerForBookShelf;
        this.bookShelfPublicFlag = bookShelfPublicFlag;
        BookShelfPoint bookShelfPoint;

        // Same pre-order flattening as the first constructor. The field is written as
        // this.bookShelfPointLinkedList because the parameter has the same name, and a bare name
        // here would iterate and append to the parameter.
        for (Iterator<BookShelfPoint> iteratorBSP = bookShelfPointLinkedList.iterator(); iteratorBSP.hasNext(); ) {
            bookShelfPoint = iteratorBSP.next();
            this.bookShelfPointLinkedList.add(bookShelfPoint);
            // 子本棚がある場合のみ、再帰処理よって読み込みさせる
            if (bookShelfPoint.get_childrenList().size() == 0) {
                this.bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
            } else {
                getChildren(bookShelfPoint.get_childrenList());
            }
        }
        this.integerArrayList = integerArrayList;
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses 20dp here instead of 18dp; at density 2.0 this gives 20 * 2 + 0.5 = 40.5, so 40 px
        // per level.
        retract = (int) (20 * scale + 0.5f); // convert dp to device specific

        this.isFilterBookShelf = isFilterBookShelf;
    }

    /**
     * Appends the given nodes and all their descendants to the backing list in pre-order,
     * recursing once per nesting level. It only appends, so nodes already in the list are added
     * again if it is called on them.
     */
    public void getChildren(List<BookShelfPoint> bookShelfPointList) {
        BookShelfPoint bookShelfPoint;

        for (Iterator<BookShelfPoint> iteratorBSP = bookShelfPointList.iterator(); iteratorBSP.hasNext(); ) {
            bookShelfPoint = iteratorBSP.next();
            this.bookShelfPointLinkedList.add(bookShelfPoint);
            if (bookShelfPoint.get_childrenList().size() == 0) {
                this.bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
            } else {
                getChildren(bookShelfPoint.get_childrenList());
            }

        }
    }

    /**
     * 展开或收缩子节点
     */
    private void expandOrCollapse(int position) {
        BookShelfPoint n = bookShelfPointLinkedList.get(position);

        //该节点有子目录的话
        if (n != null && !n.isLeaf()) {
            boolean isExpanding = n.isExpand();
            //如果是展开状态，则收缩，否则展开
            if (isExpanding) {
                List<BookShelfPoint> childrenList = n.get_childrenList();
                BookShelfPoint bookShelfPoint;
                for (Iterator<BookShelfPoint> iteratorBSP = childrenList.iterator(); iteratorBSP.hasNext(); ) {
                    bookShelfPoint = iteratorBSP.next();
                    //等于同时把其下面的所有子节点折叠
                    if (bookShelfPoint.isExpand()) {
                        collapse(bookShelfPoint, position + 1);
                    }
                    bookShelfPointLinkedList.remove(position + 1);
                }
            } else {
                bookShelfPointLinkedList.addAll(position + 1, n.get_childrenList());
            }
            //反转节点状态
            n.setIsExpand(!isExpanding);
            //并刷新列表
            this.notifyDataSetChanged();
        }
    }

    /**
     * 折叠子节点
     */
    private void collapse(BookShelfPoint bookShelfPoint, int position) {
        bookShelfPoint.setIsExpand(false);
        List<BookShelfPoint> childrenList = bookShelfPoint.get_childrenList();
        BookShelfPoint bookShelfPoint1;
        for (Iterator<BookShelfPoint> iteratorBSP = childrenList.iterator(); iteratorBSP.hasNext(); ) {
            bookShelfPoint1 = iteratorBSP.next();
            if (bookShelfPoint1.isExpand()) {
                collapse(bookShelfPoint1, position + 1);
            }
            bookShelfPointLinkedList.remove(position + 1);
        }
    }

    @Override
    public int getCount() {
        return bookShelfPointLinkedList.size();
    }

    @Override
    public BookShelfPoint getItem(int position) {
        return bookShelfPointLinkedList.get(position);
    }

    /**
     * The position doubles as the id, so an id names a row slot rather than a shelf once the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private List<BookShelf> findBookShlefLooper(String bookShlefId, ArrayList<String> defaultSelectedBshelfIds,
                                                ArrayList<String> defaultExcludeBSelectedBshelfIds, boolean isExcludeExisted) {
        List<BookShelf> bookShelves = new ArrayList<BookShelf>();
        List<BookShelf> tempBookShelves;
        tempBookShelves = bookRepository.findSonBookShelfsNotIncludParentBookShelf(bookShlefId, null);
        for (BookShelf bookShelf : tempBookShelves) {
            if (isExcludeExisted) {
                if (defaultSelectedBshelfIds != null && defaultExcludeBSelectedBshelfIds != null && !defaultSelectedBshelfIds.contains(bookShelf.serverId)
                        && defaultExcludeBSelectedBshelfIds.contains(bookShelf.serverId)) {

                } else {
                    bookShelves.add(bookShelf);
                    bookShelves.addAll(findBookShlefLooper(bookShelf.serverId, defaultSelectedBshelfIds,
                            defaultExcludeBSelectedBshelfIds, isExcludeExisted));
                }
            } else {
                if (defaultSelectedBshelfIds.contains(bookShelf.serverId)
                        && !defaultExcludeBSelectedBshelfIds.contains(bookShelf.serverId)) {

                    bookShelves.add(bookShelf);
                    bookShelves.addAll(findBookShlefLooper(bookShelf.serverId, defaultSelectedBshelfIds,
                            defaultExcludeBSelectedBshelfIds, isExcludeExisted));
                }
            }
        }
        return bookShelves;
    }

    /**
     * Binds one row. It takes the binding from the recycled view's tag, picks one of four
     * sub-layouts (one to four) and fills it, sets the indent, then rebuilds the row's filter
     * spinner and restores its choice. Visibility and rating containers are set on every call
     * because a recycled view still carries the previous row's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutBookshelfSelectItem2Binding binding;
        View view;
        // ViewHolder pattern: the generated binding is stored as the root view's tag, so a
        // recycled view skips inflation and lookups.
        if (convertView == null) {
            binding = LayoutBookshelfSelectItem2Binding.inflate(inflater, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (LayoutBookshelfSelectItem2Binding) view.getTag();
        }
        final BookShelfPoint n = bookShelfPointLinkedList.get(position);
        binding.set.setTag(position);
        binding.set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        text = "";
        // Row 0 is always the header. It uses layout "one" and shows the number of all other rows
        // instead of a condition.
        if (position == 0) {
            binding.one.setVisibility(View.VISIBLE);
            binding.two.setVisibility(View.GONE);
            binding.three.setVisibility(View.GONE);
            binding.four.setVisibility(View.GONE);

            // 本棚公開フラグが"1"の場合、本棚公開アイコンを非表示にする
            if (!"1".equals(this.bookShelfPublicFlag)) {
                // When the flag is not "1", including null from the first constructor, share flag
                // 1 hides the lock icon and the public label; any other value shows them.
                if (n.getShareFlag() == 1) {
                    // 1 : 共有可能（公開）
                    binding.ivLockRed.setVisibility(View.GONE);
                    binding.shelf1Public.setVisibility(View.GONE);
                } else {
                    binding.ivLockRed.setVisibility(View.VISIBLE);
                    binding.shelf1Public.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ivLockRed.setVisibility(View.GONE);
                binding.shelf1Public.setVisibility(View.GONE);
            }
            Log.e("textPoint", "----getName---------- :　" + n.getName());
            Log.e("textPoint", "----get_id2---------- :　" + n.get_id2());
            Log.e("textPoint", "----get_id---------- :　" + n.get_id());
            Log.e("textPoint", "----get_label---------- :　" + n.get_label());
            // get_id() is compared as text with "111111". For that node, the label is cut just
            // after its first ')', e.g. "All (12) x" gives "All (12)"; with no ')', indexOf
            // returns -1 and substring(0, 0) yields an empty title.
            if ("111111".equals(n.get_id() + "")) {
                binding.shelf1.setText(n.get_label().substring(0, n.get_label().indexOf(")") + 1));
            } else {
                text = n.getName();
                Log.e("textPoint", "-------------- :　" + n.getName().substring(0, n.getName().indexOf("(")));
                binding.shelf1.setText(text);
            }

            binding.selfText1.setVisibility(View.VISIBLE);
            if (bookShelfPointLinkedList.size() > 0) {
                // Counts every row except the header, e.g. 5 rows give 4. The size check always
                // passes here because row 0 exists.
                binding.selfText1.setText(context.getResources().getString(R.string.shelf_cout, bookShelfPointLinkedList.size() - 1));
            }
        } else {
            // Rating bars are added to these containers dynamically below, so both are emptied
            // first to drop bars left by a recycled row.
            binding.rating3.removeAllViews();
            binding.rating4.removeAllViews();
            // A node whose condition carries a rating condition gets rating text "TRUE". It then
            // counts as rated in the checks below even if the constructor left the text empty, and
            // the node's stored text is overwritten.
            if (null != n.getCondition() && null != n.getCondition().getRating() && n.getCondition().hasRatingCondition()) {
                n.setRatingText("TRUE");
            }
            // Picks the layout from the two texts. Neither text gives layout two with "条件設定なし" (no
            // conditions set); condition only gives layout two with the styled condition; both
            // give layout three with condition and rating bars; rating only gives layout four with
            // rating bars alone.
            if (StringUtil.isEmpty(n.getConditionText()) && StringUtil.isEmpty(n.getRatingText())) {
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.VISIBLE);
                binding.three.setVisibility(View.GONE);
                binding.four.setVisibility(View.GONE);

                // 本棚公開フラグが"1"の場合、本棚公開アイコンを非表示にする
                if (!"1".equals(this.bookShelfPublicFlag)) {
                    if (n.getShareFlag() == 1) {
                        // 1 : 共有可能（公開）
                        binding.ivLockRed.setVisibility(View.GONE);
                        binding.selfPubicText2.setVisibility(View.GONE);
                    } else {
                        binding.ivLockRed.setVisibility(View.VISIBLE);
                        binding.selfPubicText2.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.ivLockRed.setVisibility(View.GONE);
                    binding.selfPubicText2.setVisibility(View.GONE);
                }

                text = n.getName();
                Log.e("textPoint", "-------------- :　" + n.getName().substring(0, n.getName().indexOf("(")));
                Log.e("textPoint", "----------：　" + text);
                binding.shelf2.setText(text);
                binding.selfText2.setText("条件設定なし");
            } else if (!StringUtil.isEmpty(n.getConditionText()) && StringUtil.isEmpty(n.getRatingText())) {
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.VISIBLE);
                binding.three.setVisibility(View.GONE);
                binding.four.setVisibility(View.GONE);

                // 本棚公開フラグが"1"の場合、本棚公開アイコンを非表示にする
                if (!"1".equals(this.bookShelfPublicFlag)) {
                    if (n.getShareFlag() == 1) {
                        // 1 : 共有可能（公開）
                        binding.ivLockRed.setVisibility(View.GONE);
                        binding.selfPubicText2.setVisibility(View.GONE);
                    } else {
                        binding.ivLockRed.setVisibility(View.VISIBLE);
                        binding.selfPubicText2.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.ivLockRed.setVisibility(View.GONE);
                    binding.selfPubicText2.setVisibility(View.GONE);
                }

                text = n.getName();
                Log.e("textPoint", "-------------- :　" + n.getName().substring(0, n.getName().indexOf("(")));
                Log.e("textPoint", "----------：　" + text);
                binding.shelf2.setText(text);
                binding.selfText2.setText(SpanUtil.setShelfSpan(n.getConditionText()));
            } else if (!StringUtil.isEmpty(n.getConditionText()) && !StringUtil.isEmpty(n.getRatingText())) {
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.GONE);
                binding.three.setVisibility(View.VISIBLE);
                binding.four.setVisibility(View.GONE);

                // 本棚公開フラグが"1"の場合、本棚公開アイコンを非表示にする
                if (!"1".equals(this.bookShelfPublicFlag)) {
                    if (n.getShareFlag() == 1) {
                        // 1 : 共有可能（公開）
                        binding.ivLockRed.setVisibility(View.GONE);
                        binding.selfPubicText3.setVisibility(View.GONE);
                    } else {
                        binding.ivLockRed.setVisibility(View.VISIBLE);
                        binding.selfPubicText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.ivLockRed.setVisibility(View.GONE);
                    binding.selfPubicText3.setVisibility(View.GONE);
                }

                text = n.getName();
                Log.e("textPoint", "-------------- :　" + n.getName().substring(0, n.getName().indexOf("(")));
                Log.e("textPoint", "----------：　" + text);
                binding.shelf3.setText(text);
                binding.selfText3.setText(SpanUtil.setShelfSpan(n.getConditionText()));
                if (n.getCondition().hasRatingCondition()) {
                    binding.rating3.removeAllViews();
                    int i = 0;
                    // Builds one bar per selected rating entry, in the key set's iteration order.
                    // From the second bar on, a 17 px left margin separates it from the previous
                    // one.
                    for (final Integer ratingId : n.getCondition().getRating().getSelectedRatingList().keySet()) {
                        View bar = android.view.View.inflate(context, R.layout.rating_bar_layout, null);
                        ReadeeRatingBar rbr = (ReadeeRatingBar) bar.findViewById(R.id.rating);
                        if (i > 0) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rbr.getLayoutParams();
                            lp.leftMargin = 17;
                            rbr.setLayoutParams(lp);
                        }
                        // i is incremented before the label logic, so from here on it is the
                        // 1-based index of the current bar.
                        i++;
                        TextView isInclude = (TextView) bar.findViewById(R.id.isInclude);

                        ItemCondition ratingItemCondition = n.getCondition().getRating().getSelectedRatingList().
                                get(ratingId).getRatingItemCondition();
                        String isIncludeString = "";
                        // filterCondition is indexed by condition: 0 is not set, 1 is include and
                        // 2 is not include. The row spinner below relies on the same order.
                        String[] filterConditon = context.getResources().getStringArray(R.array.filterCondition);
                        switch (ratingItemCondition) {
                            case NOT_INCLUDE:
                                isIncludeString = filterConditon[2];
                                break;
                            case INCLUDE:
                                isIncludeString = filterConditon[1];
                                break;
                            case NOT_SETTING:
                                isIncludeString = filterConditon[0];
                                break;
                        }

                        // Every bar except the last gets a connector: isAndOr() true gives " OR"
                        // and false gives " AND". With three entries and isAndOr() true, the
                        // labels read "(x) OR", "(y) OR", "(z)"; a single entry gets no connector.
                        if (1 != i) {
                            if (i == n.getCondition().getRating().getSelectedRatingList().size()) {
                                isInclude.setText("(" + isIncludeString + ")");
                            } else {
                                if (n.getCondition().getRating().isAndOr()) {
                                    isInclude.setText("(" + isIncludeString + ") OR");
                                } else {
                                    isInclude.setText("(" + isIncludeString + ") AND");
                                }
                            }
                        } else {
                            if (n.getCondition().getRating().getSelectedRatingList().size() > 1) {
                                if (n.getCondition().getRating().isAndOr()) {
                                    isInclude.setText("(" + isIncludeString + ") OR");
                                } else {
                                    isInclude.setText("(" + isIncludeString + ") AND");
                                }
                            } else {
                                isInclude.setText("(" + isIncludeString + ")");
                            }
                        }
                        isInclude.setTextColor(context.getResources().getColor(R.color.grey500));
                        // numStars is the truncated rating and the rating is the same value, so
                        // 3.0 draws exactly three stars, all filled.
                        rbr.setNumStars((int) n.getCondition().getRating().getSelectedRatingList().
                                get(ratingId).getRating());
                        rbr.setRating(n.getCondition().getRating().getSelectedRatingList().
                                get(ratingId).getRating());
                        AndroidUtil.setRatingColor(rbr);
                        binding.rating3.addView(bar);
                    }
                } else {
                    binding.rating3.removeAllViews();
                }
            } else if (StringUtil.isEmpty(n.getConditionText()) && !StringUtil.isEmpty(n.getRatingText())) {
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.GONE);
                binding.three.setVisibility(View.GONE);

                // 本棚公開フラグが"1"の場合、本棚公開アイコンを非表示にする
                if (!"1".equals(this.bookShelfPublicFlag)) {
                    if (n.getShareFlag() == 1) {
                        // 1 : 共有可能（公開）
                        binding.ivLockRed.setVisibility(View.GONE);
                        binding.selfPubicText4.setVisibility(View.GONE);
                    } else {
                        binding.ivLockRed.setVisibility(View.VISIBLE);
                        binding.selfPubicText4.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.ivLockRed.setVisibility(View.GONE);
                    binding.selfPubicText4.setVisibility(View.GONE);
                }

                binding.four.setVisibility(View.VISIBLE);
                text = n.getName();
                Log.e("textPoint", "-------------- :　" + n.getName().substring(0, n.getName().indexOf("(")));
                Log.e("textPoint", "----------：　" + text);
                binding.shelf4.setText(text);

                // Same bar building as layout three, but the bars go into rating4 and no condition
                // text is shown beside them.
                if (n.getCondition().hasRatingCondition()) {
                    binding.rating4.removeAllViews();
                    int i = 0;
                    for (final Integer ratingId : n.getCondition().getRating().getSelectedRatingList().keySet()) {
                        View bar = android.view.View.inflate(context, R.layout.rating_bar_layout, null);
                        ReadeeRatingBar rbr = (ReadeeRatingBar) bar.findViewById(R.id.rating);
                        if (i > 0) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rbr.getLayoutParams();
                            lp.leftMargin = 17;
                            rbr.setLayoutParams(lp);
                        }
                        i++;

                        TextView isInclude = (TextView) bar.findViewById(R.id.isInclude);

                        ItemCondition ratingItemCondition = n.getCondition().getRating().getSelectedRatingList().
                                get(ratingId).getRatingItemCondition();
                        String isIncludeString = "";
                        String[] filterConditon = context.getResources().getStringArray(R.array.filterCondition);
                        switch (ratingItemCondition) {
                            case NOT_INCLUDE:
                                isIncludeString = filterConditon[2];
                                break;
                            case INCLUDE:
                                isIncludeString = filterConditon[1];
                                break;
                            case NOT_SETTING:
                                isIncludeString = filterConditon[0];
                                break;
                        }


                        if (1 != i) {
                            if (i == n.getCondition().getRating().getSelectedRatingList().size()) {
                                isInclude.setText("(" + isIncludeString + ")");
                            } else {
                                if (n.getCondition().getRating().isAndOr()) {
                                    isInclude.setText("(" + isIncludeString + ") OR");
                                } else {
                                    isInclude.setText("(" + isIncludeString + ") AND");
                                }
                            }
                        } else {
                            if (n.getCondition().getRating().getSelectedRatingList().size() > 1) {
                                if (n.getCondition().getRating().isAndOr()) {
                                    isInclude.setText("(" + isIncludeString + ") OR");
                                } else {
                                    isInclude.setText("(" + isIncludeString + ") AND");
                                }
                            } else {
                                isInclude.setText("(" + isIncludeString + ")");
                            }

                        }

                        isInclude.setTextColor(context.getResources().getColor(R.color.grey500));
                        rbr.setNumStars((int) n.getCondition().getRating().getSelectedRatingList().
                                get(ratingId).getRating());
                        rbr.setRating(n.getCondition().getRating().getSelectedRatingList().
                                get(ratingId).getRating());
                        AndroidUtil.setRatingColor(rbr);
                        binding.rating4.addView(bar);
                    }

                } else {
                    binding.rating4.removeAllViews();
                }
            }


        }

        // Level 1 gets no left indent; deeper levels get retract times the level. With retract at
        // 36 px, a level-2 row starts at 72 px and a level-3 row at 108 px, while top, right and
        // bottom padding stay 5 px for all rows.
        if (n.get_level() == 1) {
            //一层展示时 左边不留padding
            view.setPadding(0, 5, 5, 5);
        } else {
            //缩进值=retract(像素)*节点深度
            view.setPadding(retract * n.get_level(), 5, 5, 5);
        }
        // parent is cast to ListView here, so the adapter must be attached to a ListView or this
        // line throws ClassCastException.
        Log.e(" SparseBoole", "isChecked : " + ((ListView) parent).getCheckedItemPositions().get(position, false));
        Log.e(" SparseBoole", "isFilterBookShelf : " + isFilterBookShelf);
        Log.e(" SparseBoole", "position : " + position);

        String[] s = context.getResources().getStringArray(R.array.filterCondition);
        // A new spinner adapter is built on every bind, over the same filterCondition strings
        // whose order matches the ItemCondition mapping below.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                context, R.layout.spinner_layout_style, s
        );
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        binding.setCheck.setAdapter(arrayAdapter);
        final LayoutBookshelfSelectItem2Binding finalBinding = binding;
        // Once the spinner has been laid out, its selected view is switched to 14sp text;
        // getSelectedView() must then return a TextView, as the cast requires.
        binding.setCheck.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView tv = (TextView) finalBinding.setCheck.getSelectedView();
                tv.setTextSize(14);
            }
        });
        // Defaults to index 0 (not set) with animation, then overrides it below if conditionalBean
        // holds an entry for this shelf.
        binding.setCheck.setSelection(0, true);
        if (conditionalBean != null && conditionalBean.getSelectedBookShelfList() != null) {
            for (Iterator<Integer> iterator = conditionalBean.getSelectedBookShelfList().keySet().iterator();
                 iterator.hasNext(); ) {
                Integer integer = iterator.next();
                // Matches get_id() as text against each stored shelf id. The loop does not stop at
                // a match, so if several entries share the id, the last one visited decides the
                // selection.
                if (bookShelfPointLinkedList.get(position).get_id().toString().
                        equals(conditionalBean.getSelectedBookShelfList().get(integer).getBookShelfId())) {

                    BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition idandBsicon = conditionalBean.
                            getSelectedBookShelfList().get(integer);

                    if (null != idandBsicon) {
                        ItemCondition ic = idandBsicon.getBookShelfItemCondition();

                        // Maps the stored condition to a spinner index: NOT_INCLUDE gives 2,
                        // INCLUDE gives 1, and NOT_SETTING or any other value gives 0.
                        switch (ic) {
                            case NOT_INCLUDE:
                                Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                                binding.setCheck.setSelection(2);
                                break;
                            case INCLUDE:
                                Log.e("TagFilterConditionlBean", "INCLUDE");
                                binding.setCheck.setSelection(1);
                                break;
                            case NOT_SETTING:
                                Log.e("TagFilterConditionlBean", "NOT_SETTING");
                                binding.setCheck.setSelection(0);
                                break;
                            default:
                                Log.e("TagFilterConditionlBean", "default");
                                binding.setCheck.setSelection(0);
                        }
                    } else {
                        binding.setCheck.setSelection(0);
                    }
                }
            }
        }
        // Registered after the selection is restored. It captures this bind's position and node,
        // so each callback reports that row and its shelf id.
        binding.setCheck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position2, long id) {
                // The selected item view must be a TextView, since its color is changed below.
                TextView textView = (TextView) view;
                Log.e("TagFilterConditionlBean", "onItemSelected");
                Log.e("TagFilterConditionlBean", "onItemSelected" + position2);
                String[] s = context.getResources().getStringArray(R.array.filterCondition);
                // Entries are compared by string value, not index. Index 1 reports INCLUDE and
                // index 2 reports NOT_INCLUDE, both recolored red; any other index reports
                // NOT_SETTING and leaves the text color unchanged.
                if (s[1].equals(s[position2])) {
                    textView.setTextColor(BookShelfSelect2Adapter.this.context.getResources().getColor(R.color.user__rakuten_red));
                    spinnerListenerForBookShelf.onclick(ItemCondition.INCLUDE, position, String.valueOf(n.get_id()));
                } else if (s[2].equals(s[position2])) {
                    textView.setTextColor(BookShelfSelect2Adapter.this.context.getResources().getColor(R.color.user__rakuten_red));
                    spinnerListenerForBookShelf.onclick(ItemCondition.NOT_INCLUDE, position, String.valueOf(n.get_id()));
                } else {
                    spinnerListenerForBookShelf.onclick(ItemCondition.NOT_SETTING, position, String.valueOf(n.get_id()));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }
}
