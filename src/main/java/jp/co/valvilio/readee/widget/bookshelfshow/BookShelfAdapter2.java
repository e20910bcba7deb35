/*
 * Shows a tree of bookshelves in a ListView as one flat list of rows. The constructor walks the
 * tree depth-first and adds each node, going into a node's children only when its fold flag is
 * false, so the list holds the visible nodes in pre-order. getView builds each row from one of
 * four sub-layouts: row 0 is the top shelf with a count, and every other row is chosen by whether
 * a condition text and a rating condition exist. Tapping a row's icon runs setIconClick, which
 * flips and saves the fold flag and then inserts or removes the node's visible descendants right
 * after it. The rightButtonIs flag, flipped by toggleCbVisible, switches every row between an
 * overflow menu and a move handle, and exchange swaps two sibling rows.
 */
package jp.co.valvilio.readee.widget.bookshelfshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.LayoutBookshelfItem2Binding;
import jp.co.valvilio.readee.databinding.LayoutBookshelfItemBinding;
import jp.co.valvilio.readee.di.component.ActivityComponent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SpanUtil;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public class BookShelfAdapter2 extends BaseAdapter {
    @Inject
    BookRepository bookRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    TagRepository tagRepository;
    @Inject
    PublisherRepository publisherRepository;
    @Inject
    BookFilterRepository bookFilterRepository;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    @Inject
    GenreRepository genreRepository;
    /**
     * Repository used by setIconClick to save each fold or unfold of a shelf.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    ConditionString conditionString;

    /**
     * Visible rows in display order, each node followed by its visible descendants. Every position
     * argument in this class indexes this list, and getBookShelfPointLinkedList returns this same
     * instance.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<>();

    private LayoutBookshelfItemBinding binding;

    private LayoutInflater inflater;
    private Context context;

    /**
     * When true, rows are in edit mode with a move handle and no menu. When false, they show the
     * overflow menu.
     */
    private boolean rightButtonIs;
    /**
     * Shown on row 0 only when it is zero or more. getBookShelfCount reports this value plus one.
     */
    private int shelfCount = 0;

    private int paddingLeft = 0;
    private int childrenPaddingLeft = 0;
    /**
     * Indent step in pixels per tree level. getView multiplies it by the node's level.
     */
    private int retract;
    /**
     * Insertion cursor shared by setIconClick and the recursive addChildren calls. Each inserted
     * row moves it forward by one.
     */
    private int itemPosition;
    /**
     * The value "1" hides the lock icon and public label on every row. Any other value, null
     * included, lets each node's share flag decide.
     */
    private String bookShelfPublicFlag;

    public BookShelfAdapter2(Context context, ListView view, LinkedList<BookShelfPoint> arrayList, boolean rightButtonIs, ActivityComponent component, String bookShelfPublicFlag, int shelfCount) {
        // Fills the @Inject fields from the activity component. bookShelfsRepository must be set
        // before any icon tap reaches setIconClick.
        component.inject(this);

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.rightButtonIs = rightButtonIs;
        this.bookShelfPublicFlag = bookShelfPublicFlag;

        //回显添加数据

        getChildren(arrayList);

        // Pixel values come from dp2px, which rounds to the nearest pixel. At density 2.0, 10 dp
        // gives 20 px and 20 dp gives 40 px.
        float density = context.getResources().getDisplayMetrics().density;
        childrenPaddingLeft = dp2px(density, 10);
        retract = dp2px(density, 20);
        // Subtracts a converted pixel value from a plain 20. At density 2.0 level-1 rows get 0 px
        // of left padding. At density 3.0 they get 20 - 30 = -10.
        paddingLeft = 20 - childrenPaddingLeft;
        this.shelfCount = shelfCount;

    }

    //回显展示数据
    public void getChildren(List<BookShelfPoint> arrayList) {
        // Pre-order walk: each node is added before its children, and its subtree is added only
        // when getFoldFlag is false. For a folded node, setChildrenIcon walks the hidden subtree
        // instead and adds no rows. Rows are always appended, so calling this again adds the same
        // nodes a second time.
        for (BookShelfPoint bookShelfPoint : arrayList) {
            bookShelfPointLinkedList.add(bookShelfPoint);
            //子部分
            if (bookShelfPoint.get_childrenList().size() > 0) {
                // Writes back the same value that getFoldFlag just returned.
                bookShelfPoint.setFoldFlag(bookShelfPoint.getFoldFlag());
                if (!bookShelfPoint.getFoldFlag()) {
                    getChildren(bookShelfPoint.get_childrenList());
                } else {
                    setChildrenIcon(bookShelfPoint.get_childrenList());
                }
            }
        }
    }

    public void toggleCbVisible() {
        // Every visible row is rebound, and getView reads this flag to choose between menu and
        // move handle.
        rightButtonIs = !rightButtonIs;
        //通知父容器，刷新布局
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bookShelfPointLinkedList.size();
    }

    @Override
    public Object getItem(int position) {
        return bookShelfPointLinkedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so the same shelf gets a new id after any swap, expand or
        // collapse.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutBookshelfItem2Binding bookShelfItemBinding;
        View viewView;
        // View-holder pattern: the binding is stored as the root's tag, so a recycled view reuses
        // its binding without inflating again.
        if (convertView == null) {
            bookShelfItemBinding = LayoutBookshelfItem2Binding.inflate(inflater, parent, false);
            viewView = bookShelfItemBinding.getRoot();
            viewView.setTag(bookShelfItemBinding);

        } else {
            bookShelfItemBinding = (LayoutBookshelfItem2Binding) convertView.getTag();
            viewView = convertView;
        }
        BookShelfPoint bookShelfPoint = bookShelfPointLinkedList.get(position);

        // Row 0 always uses layout "one" and never gets the menu items or a move handle further
        // down.
        if (position == 0) {
            bookShelfItemBinding.one.setVisibility(View.VISIBLE);
            bookShelfItemBinding.two.setVisibility(View.GONE);
            bookShelfItemBinding.three.setVisibility(View.GONE);
            bookShelfItemBinding.four.setVisibility(View.GONE);

            // The lock icon and public label are shown only when the flag is not "1" and the
            // node's share flag is anything other than 1.
            if (!"1".equals(bookShelfPublicFlag)) {
                if (bookShelfPoint.getShareFlag() == 1) {
                    bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                    bookShelfItemBinding.shelf1Public.setVisibility(View.GONE);
                } else {
                    bookShelfItemBinding.ivLockRed.setVisibility(View.VISIBLE);
                    bookShelfItemBinding.shelf1Public.setVisibility(View.VISIBLE);
                }
            } else {
                bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                bookShelfItemBinding.shelf1Public.setVisibility(View.GONE);
            }

            bookShelfItemBinding.shelf1.setText(bookShelfPoint.get_label());
            bookShelfItemBinding.selfText1.setVisibility(View.VISIBLE);
            // The count is formatted into the shelf_cout string. A negative shelfCount leaves
            // whatever text the recycled view already held.
            if (shelfCount >= 0) {
                bookShelfItemBinding.selfText1.setText(context.getResources().getString(R.string.shelf_cout, shelfCount));
            }
        } else {
            // A recycled view may still hold rating bars from another row, so both rating
            // containers are emptied before any branch runs.
            bookShelfItemBinding.rating3.removeAllViews();
            bookShelfItemBinding.rating4.removeAllViews();
            if (bookShelfPoint.getCondition() != null && bookShelfPoint.getCondition().getRating() != null
                    && bookShelfPoint.getCondition().hasRatingCondition()) {
                // Marks the node as having a rating. The mark is stored on the model itself, and
                // nothing in this class clears it.
                bookShelfPoint.setRatingText("TRUE");
            }
            // Picks the sub-layout from two tests. With neither text it uses "two" with a fixed
            // "no condition" label. With condition text only it also uses "two". With both it uses
            // "three", and with rating only it uses "four".
            if (StringUtil.isEmpty(bookShelfPoint.getConditionText()) && StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                bookShelfItemBinding.one.setVisibility(View.GONE);
                bookShelfItemBinding.two.setVisibility(View.VISIBLE);
                bookShelfItemBinding.three.setVisibility(View.GONE);
                bookShelfItemBinding.four.setVisibility(View.GONE);

                if (!"1".equals(bookShelfPublicFlag)) {
                    if (bookShelfPoint.getShareFlag() == 1) {
                        bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                        bookShelfItemBinding.selfPubicText2.setVisibility(View.GONE);
                    } else {
                        bookShelfItemBinding.ivLockRed.setVisibility(View.VISIBLE);
                        bookShelfItemBinding.selfPubicText2.setVisibility(View.VISIBLE);
                    }
                } else {
                    bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                    bookShelfItemBinding.selfPubicText2.setVisibility(View.GONE);
                }

                bookShelfItemBinding.shelf2.setText(bookShelfPoint.get_label());
                bookShelfItemBinding.selfText2.setText("条件設定なし");
            } else if (!StringUtil.isEmpty(bookShelfPoint.getConditionText()) && StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                bookShelfItemBinding.one.setVisibility(View.GONE);
                bookShelfItemBinding.two.setVisibility(View.VISIBLE);
                bookShelfItemBinding.three.setVisibility(View.GONE);
                bookShelfItemBinding.four.setVisibility(View.GONE);

                if (!"1".equals(bookShelfPublicFlag)) {
                    if (bookShelfPoint.getShareFlag() == 1) {
                        bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                        bookShelfItemBinding.selfPubicText2.setVisibility(View.GONE);
                    } else {
                        bookShelfItemBinding.ivLockRed.setVisibility(View.VISIBLE);
                        bookShelfItemBinding.selfPubicText2.setVisibility(View.VISIBLE);
                    }
                } else {
                    bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                    bookShelfItemBinding.selfPubicText2.setVisibility(View.GONE);
                }
                bookShelfItemBinding.shelf2.setText(bookShelfPoint.get_label());
                // The condition text is shown through SpanUtil.setShelfSpan rather than as plain
                // text.
                bookShelfItemBinding.selfText2.setText(SpanUtil.setShelfSpan(bookShelfPoint.getConditionText()));
            } else if (!StringUtil.isEmpty(bookShelfPoint.getConditionText()) && !StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                bookShelfItemBinding.one.setVisibility(View.GONE);
                bookShelfItemBinding.two.setVisibility(View.GONE);
                bookShelfItemBinding.three.setVisibility(View.VISIBLE);
                bookShelfItemBinding.four.setVisibility(View.GONE);

                if (!"1".equals(bookShelfPublicFlag)) {
                    if (bookShelfPoint.getShareFlag() == 1) {
                        bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                        bookShelfItemBinding.selfPubicText3.setVisibility(View.GONE);
                    } else {
                        bookShelfItemBinding.ivLockRed.setVisibility(View.VISIBLE);
                        bookShelfItemBinding.selfPubicText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                    bookShelfItemBinding.selfPubicText3.setVisibility(View.GONE);
                }

                bookShelfItemBinding.shelf3.setText(bookShelfPoint.get_label());
                bookShelfItemBinding.selfText3.setText(SpanUtil.setShelfSpan(bookShelfPoint.getConditionText()));


                // Builds one rating bar per entry in the selected rating list, in the order the
                // map's key set gives.
                if (bookShelfPoint.getCondition().hasRatingCondition()) {
                    bookShelfItemBinding.rating3.removeAllViews();
                    int index = 0;
                    // index counts the bars already added, so after index++ it is 1 for the first
                    // bar and equals the list size for the last.
                    for (int key : bookShelfPoint.getCondition().rating.getSelectedRatingList().keySet()) {
                        View ratingBarView = View.inflate(context, R.layout.rating_bar_layout, null);
                        ReadeeRatingBar rating = ratingBarView.findViewById(R.id.rating);

                        if (index > 0) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rating.getLayoutParams();
                            // Applies a plain 17 px left margin to every bar after the first, so
                            // they do not touch.
                            params.leftMargin = 17;
                            rating.setLayoutParams(params);
                        }
                        index++;
                        TextView isInclude = ratingBarView.findViewById(R.id.isInclude);

                        ItemCondition itemCondition = bookShelfPoint.getCondition().rating.getSelectedRatingList().get(key).getRatingItemCondition();
                        String conditionLabel = "";
                        // Index 0, 1 and 2 of the filterCondition array label the NOT_SETTING,
                        // INCLUDE and NOT_INCLUDE cases. Any other value leaves the label empty.
                        final String[] conditionArray = context.getResources().getStringArray(R.array.filterCondition);
                        switch (itemCondition) {
                            case NOT_SETTING:
                                conditionLabel = conditionArray[0];
                                break;
                            case INCLUDE:
                                conditionLabel = conditionArray[1];
                                break;
                            case NOT_INCLUDE:
                                conditionLabel = conditionArray[2];
                                break;
                        }

                        // Every bar but the last gets a joining word: OR when isAndOr() is true,
                        // otherwise AND. With three entries and OR this gives "(a) OR", "(b) OR",
                        // "(c)". A single entry gives "(a)" alone.
                        if (1 != index) {
                            if (index == bookShelfPoint.getCondition().rating.getSelectedRatingList().size()) {
                                isInclude.setText("(" + conditionLabel + ")");
                            } else {
                                if (bookShelfPoint.getCondition().rating.isAndOr()) {
                                    isInclude.setText("(" + conditionLabel + ") OR");
                                } else {
                                    isInclude.setText("(" + conditionLabel + ") AND");
                                }
                            }
                        } else {
                            //第一项
                            if (bookShelfPoint.getCondition().rating.getSelectedRatingList().size() > 1) {
                                if (bookShelfPoint.getCondition().rating.isAndOr()) {
                                    isInclude.setText("(" + conditionLabel + ") OR");
                                } else {
                                    isInclude.setText("(" + conditionLabel + ") AND");
                                }
                            } else {
                                isInclude.setText("(" + conditionLabel + ")");
                            }
                        }
                        isInclude.setTextColor(context.getResources().getColor(R.color.grey500));
                        // The star count is the rating cut to an int, and the rating is then set
                        // to that same value. A rating of 3.0 therefore draws three full stars.
                        rating.setNumStars((int) bookShelfPoint.getCondition().rating.getSelectedRatingList().get(key).getRating());
                        rating.setRating(bookShelfPoint.getCondition().rating.getSelectedRatingList().get(key).getRating());
                        AndroidUtil.setRatingColor(rating);

                        bookShelfItemBinding.rating3.addView(ratingBarView);
                    }
                } else {
                    bookShelfItemBinding.rating3.removeAllViews();
                }
            } else if (StringUtil.isEmpty(bookShelfPoint.getConditionText()) && !StringUtil.isEmpty(bookShelfPoint.getRatingText())) {              //評価のみ
                bookShelfItemBinding.one.setVisibility(View.GONE);
                bookShelfItemBinding.two.setVisibility(View.GONE);
                bookShelfItemBinding.three.setVisibility(View.GONE);
                bookShelfItemBinding.four.setVisibility(View.VISIBLE);

                if (!"1".equals(bookShelfPublicFlag)) {
                    if (bookShelfPoint.getShareFlag() == 1) {
                        bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                        bookShelfItemBinding.selfPubicText4.setVisibility(View.GONE);
                    } else {
                        bookShelfItemBinding.ivLockRed.setVisibility(View.VISIBLE);
                        bookShelfItemBinding.selfPubicText4.setVisibility(View.VISIBLE);
                    }
                } else {
                    bookShelfItemBinding.ivLockRed.setVisibility(View.GONE);
                    bookShelfItemBinding.selfPubicText4.setVisibility(View.GONE);
                }

                bookShelfItemBinding.shelf4.setText(bookShelfPoint.get_label());


                // Same drawing as the condition-and-rating branch, but the bars go into rating4
                // instead of rating3.
                if (bookShelfPoint.getCondition().hasRatingCondition()) {
                    bookShelfItemBinding.rating4.removeAllViews();
                    int index = 0;
                    for (int key : bookShelfPoint.getCondition().rating.getSelectedRatingList().keySet()) {
                        View ratingBarView = View.inflate(context, R.layout.rating_bar_layout, null);
                        ReadeeRatingBar rating = ratingBarView.findViewById(R.id.rating);
                        if (index > 0) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rating.getLayoutParams();
                            params.leftMargin = 17;
                            rating.setLayoutParams(params);
                        }
                        index++;
                        TextView isInclude = ratingBarView.findViewById(R.id.isInclude);

                        ItemCondition itemCondition = bookShelfPoint.getCondition().rating.getSelectedRatingList().get(key).getRatingItemCondition();
                        String conditionLabel = "";
                        final String[] conditionArray = context.getResources().getStringArray(R.array.filterCondition);
                        switch (itemCondition) {
                            case NOT_SETTING:
                                conditionLabel = conditionArray[0];
                                break;
                            case INCLUDE:
                                conditionLabel = conditionArray[1];
                                break;
                            case NOT_INCLUDE:
                                conditionLabel = conditionArray[2];
                                break;
                        }

                        if (1 != index) {
                            if (index == bookShelfPoint.getCondition().rating.getSelectedRatingList().size()) {
                                isInclude.setText("(" + conditionLabel + ")");
                            } else {
                                if (bookShelfPoint.getCondition().rating.isAndOr()) {
                                    isInclude.setText("(" + conditionLabel + ") OR");
                                } else {
                                    isInclude.setText("(" + conditionLabel + ") AND");
                                }
                            }
                        } else {
                            //第一项
                            if (bookShelfPoint.getCondition().rating.getSelectedRatingList().size() > 1) {
                                if (bookShelfPoint.getCondition().rating.isAndOr()) {
                                    isInclude.setText("(" + conditionLabel + ") OR");
                                } else {
                                    isInclude.setText("(" + conditionLabel + ") AND");
                                }
                            } else {
                                isInclude.setText("(" + conditionLabel + ")");
                            }
                        }
                        isInclude.setTextColor(context.getResources().getColor(R.color.grey500));
                        rating.setNumStars((int) bookShelfPoint.getCondition().rating.getSelectedRatingList().get(key).getRating());
                        rating.setRating(bookShelfPoint.getCondition().rating.getSelectedRatingList().get(key).getRating());
                        AndroidUtil.setRatingColor(rating);
                        bookShelfItemBinding.rating4.addView(ratingBarView);
                    }
                } else {
                    bookShelfItemBinding.rating4.removeAllViews();
                }
            }

        }
        //アイコンを設定

        if(bookShelfPoint.get_icon() == -1) {
            // A get_icon value of -1 picks the default shelf drawable. Any other value is used as
            // a drawable resource id.
            bookShelfItemBinding.image.setVisibility(View.VISIBLE);
            bookShelfItemBinding.image.setImageResource(R.drawable.ic_shelficon);

        } else {
            bookShelfItemBinding.image.setVisibility(View.VISIBLE);
            bookShelfItemBinding.image.setImageResource(bookShelfPoint.get_icon());
        }
        // Worked indent at density 2.0: level 1 gets paddingLeft (0). Level 2 gets 40 * 2 - 20 =
        // 60 px, and level 3 gets 100 px.
        if (bookShelfPoint.get_level() == 1) {
            viewView.setPadding(paddingLeft, 5, 5, 5);
        } else {
            viewView.setPadding(retract * bookShelfPoint.get_level() - childrenPaddingLeft, 5, 5, 5);
        }
        if (!rightButtonIs) {
            //通常時、メニューは3ポイント
            bookShelfItemBinding.menu.setVisibility(View.VISIBLE);
            bookShelfItemBinding.imageMove.setVisibility(View.GONE);
        } else {
            //編集時、最初の書架を除いて、移動アイコンは表示。
            bookShelfItemBinding.menu.setVisibility(View.GONE);
            // Row 0 never gets a move handle, which matches exchange refusing row 0 as a target.
            if (position != 0) {
                bookShelfItemBinding.imageMove.setVisibility(View.VISIBLE);
            } else {
                bookShelfItemBinding.imageMove.setVisibility(View.GONE);
            }
        }

        // The listener is set again on every bind, so a recycled view always reports the row it
        // now shows.
        bookShelfItemBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIconClick(position);
            }
        });
        // Menu items are cleared on every bind. Without this, a recycled view would pile up items,
        // and row 0 could keep items from an earlier row.
        bookShelfItemBinding.menu.getMenu().clear();
        if (position != 0) {
            bookShelfItemBinding.menu.setPopupTheme(R.style.AppTheme);
            // Item id 0 means edit and id 1 means delete. The click switch below relies on these
            // ids.
            bookShelfItemBinding.menu.getMenu().add(0, 0, 0, "設定・編集・移動");
            bookShelfItemBinding.menu.getMenu().add(0, 1, 0, "削除");
            bookShelfItemBinding.menu.setOverflowIcon(context.getResources().getDrawable(R.drawable.ic_more_vert_black_alpha_54_24dp));
            bookShelfItemBinding.menu.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case 0:
                            // Reads the row when the item is clicked, using the position captured
                            // at bind time.
                            bookShelfEdit(String.valueOf(bookShelfPointLinkedList.get(position).get_id()));
                            break;
                        case 1:
                            // bookShelfDelete does nothing in this class. It gets the shelf id and
                            // label as strings and the row position.
                            bookShelfDelete(String.valueOf(bookShelfPointLinkedList.get(position).get_id()), String.valueOf(bookShelfPointLinkedList.get(position).get_label()), position);
                            break;
                    }
                    return true;
                }
            });
        }
        return viewView;
    }

    // 書架削除
    public void bookShelfDelete(final String bookshelfId, final String bookshelfName, final int position) {
    }

    //書架設定編集
    public void bookShelfEdit(String bookId) {
    }

    //自身の移動
    public boolean exchange(int a, int b) {
        // Swaps only two rows with the same level and an equal parentId, and never swaps into row
        // 0. Just those two rows change places, so expanded descendants stay where they were.
        // Returns whether the swap happened so the caller can react.
        if ((bookShelfPointLinkedList.get(a).get_level() == bookShelfPointLinkedList.get(b).get_level())
                && bookShelfPointLinkedList.get(a).get_parentId().equals(bookShelfPointLinkedList.get(b).get_parentId()) && b != 0) {
            // The list is reordered in place before the refresh, so getView binds the rows in
            // their new order.
            Collections.swap(bookShelfPointLinkedList, a, b);
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }


    public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
        // Returns the live list, so changes made by the caller show up on the next refresh.
        return bookShelfPointLinkedList;
    }

    //子書架の折り畳みフラグを再帰的に再設定
    public void setChildrenIcon(List<BookShelfPoint> point) {
        // For each node with children, writes its own fold flag back and recurses into its
        // children. Any exception is printed and the walk stops there.
        try {
            for (BookShelfPoint bookShelfPoint : point) {
                if (bookShelfPoint.get_childrenList().size() > 0) {
                    boolean folderIconIs = bookShelfPoint.getFoldFlag();
                    bookShelfPoint.setFoldFlag(folderIconIs);
                    setChildrenIcon(bookShelfPoint.get_childrenList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //書架フォルダ折り畳みと拡大
    public void setIconClick(int position) {
        // Flips a non-leaf node between folded and open, saves the new state, and inserts or
        // removes its visible descendants. A leaf or null row does nothing. Any exception, such as
        // a bad position, is printed and ignored.
        try {
            BookShelfPoint point = bookShelfPointLinkedList.get(position);
            if (point != null) {
                if (!point.isLeaf()) {
                    // Holds the state before the tap: true means the node was folded and is now
                    // opening.
                    boolean AddFolderIconIs = point.isFolded();
                    point.setFoldFlag(!AddFolderIconIs);
                    // Removing and re-adding the same node at the same index leaves the row in
                    // place.
                    bookShelfPointLinkedList.remove(position);
                    bookShelfPointLinkedList.add(position, point);
                    //SQL、書架フォルニーフラグのアップデート
                    bookShelfsRepository.updateFoldFlag(!AddFolderIconIs, Long.parseLong(String.valueOf(point.get_id2())));
                    List<BookShelfPoint> children = point.get_childrenList();

                    // The open branch starts the insertion cursor at the tapped row, so the
                    // children go right after it.
                    if (AddFolderIconIs) {
                        itemPosition = position;
                        addChildren(children);
                    } else {
                        removeChildren(position, children);
                    }

                    notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //書架フォルダをクリックし、フォルダを拡大します。
    public void addChildren(List<BookShelfPoint> children) {
        // Inserts each child at the next cursor slot, then recurses into that child's children
        // when it is an open non-leaf. This keeps the rows in pre-order. Example: a parent at row
        // 3 with open child A (holding A1) and a leaf B puts A at 4, A1 at 5 and B at 6.
        for (BookShelfPoint temp : children) {
            itemPosition++;
            bookShelfPointLinkedList.add(itemPosition, temp);
            if (!temp.isLeaf()) {
                if (!temp.isFolded()) {
                    addChildren(temp.get_childrenList());
                }
            }
        }
    }

    //書架フォルダをクリックし、フォルダを縮小します。
    public void removeChildren(final int i, List<BookShelfPoint> children) {
        // Removes one row at i + 1 for each child and for each visible descendant. Each removal
        // slides the next row up into i + 1. This relies on the flat list matching the tree's open
        // state. Example: removing A, A1, B from after row 3 removes row 4 three times.
        for (BookShelfPoint temp : children) {
            // Stops early if nothing is left after row i.
            if (i + 1 >= bookShelfPointLinkedList.size()) {
                return;
            }
            bookShelfPointLinkedList.remove(i + 1);
            if (!temp.isLeaf()) {
                if (!temp.isFolded()) {
                    // Uses the same i in the recursion, because the descendant now sits at i + 1.
                    removeChildren(i, temp.get_childrenList());
                }
            }
        }
    }

    public int getBookShelfCount() {
        // One more than the count given to the constructor.
        return shelfCount + 1;
    }


    public boolean getRightButtonIs() {
        return rightButtonIs;
    }

    private int dp2px(float density, int value) {
        // Rounds to the nearest pixel for positive values by adding 0.5 before the int cast. 10 dp
        // at density 1.5 gives 15.5 and then 15.
        return (int) (value * density + 0.5);
    }
}
