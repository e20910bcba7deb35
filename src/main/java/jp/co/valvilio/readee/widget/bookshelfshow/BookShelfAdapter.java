/*
 * Shows a tree of bookshelf points as a flat, indented ListView whose row order is the order of
 * one shared linked list. The constructor flattens the tree depth first, then asks the injected
 * condition helpers and repository for each point's condition text and rating and stores them on
 * the point, so that getView only reads them. getView binds each row: its label, its condition
 * text or a placeholder, a rating bar, indentation by level, and either an overflow menu or a move
 * handle depending on a flag that can be toggled. Row 0 is treated apart: it gets no placeholder
 * text, no menu items, no move handle, and it can never be the target of a swap.
 */
package jp.co.valvilio.readee.widget.bookshelfshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.LayoutBookshelfItemBinding;
import jp.co.valvilio.readee.di.component.ActivityComponent;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.ConditionString;

public class BookShelfAdapter extends BaseAdapter {
    /**
     * Flattened rows in display order, so an index here is the same as a ListView position; every
     * change to it is followed by notifyDataSetChanged.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<BookShelfPoint>();
    private LayoutInflater inflater;
    private Context context;
    private boolean rightButtonIs;
    /**
     * Pixels of left padding per tree level, computed from 20dp at the end of the constructor.
     */
    private int retract;
    private LayoutBookshelfItemBinding binding;

    /**
     * The injected fields below are filled by activityComponent.inject in the constructor and stay
     * null until that call.
     */
    @Inject
    SpHelper spHelper;

    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    @Inject
    ConditionString conditionString;

    /**
     * コンストラクタ
     */
    public BookShelfAdapter(Context context, final ListView listView, LinkedList<BookShelfPoint> bookShelfPointList, boolean rightButtonIs, ActivityComponent activityComponent) {
        // Must run before the loop below, which uses conditionString, spHelper and
        // bookshelfConditionRepository.
        activityComponent.inject(this);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.rightButtonIs = rightButtonIs;

        for (BookShelfPoint bookShelfPoint : bookShelfPointList) {

            bookShelfPointLinkedList.add(bookShelfPoint);
            // A point with no children adds nothing more here, since adding an empty list is a
            // no-op; otherwise its whole subtree is appended through getChildren.
            if (bookShelfPoint.get_childrenList().size() == 0) {
                //do nothing
                bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
            } else {
                // 子アイテムが存在する場合
                getChildren(bookShelfPoint.get_childrenList());

            }
        }
        BookShelf bookShelf = new BookShelf();
        // Fills in the condition and rating text for every flattened point, including nested ones,
        // so getView never has to query per row.
        for (BookShelfPoint b : bookShelfPointLinkedList) {
            bookShelf = new BookShelf();
            // The lookup key comes from get_id2 through its string form, which must be a decimal
            // long or parseLong throws NumberFormatException.
            bookShelf.id = Long.parseLong(String.valueOf(b.get_id2()));
            String conditionBeforeRating = conditionString.getConditionStringBeforeRating(bookShelf, spHelper);
            String conditionAfterRating = conditionString.getConditionStringAfterRating(bookShelf);

            BookShelfCondition reatingBookShelfCondition = bookshelfConditionRepository.getRatingCondition(bookShelf).sync();

            // A missing rating condition is stored as an empty string, which getView reads as "no
            // rating".
            if (reatingBookShelfCondition != null) {
                b.setRatingText(reatingBookShelfCondition.value);
            } else {
                b.setRatingText("");
            }

            // The two condition parts are joined with a comma only when both are present, e.g. "A"
            // and "B" give "A,B"; with one part empty the other is used alone; with both empty the
            // result is "".
            if (Strings.isNotEmpty(conditionBeforeRating) && Strings.isNotEmpty(conditionAfterRating)) {
                b.setConditionText(conditionBeforeRating + "," + conditionAfterRating);
            } else if (Strings.isEmpty(conditionBeforeRating) && Strings.isEmpty(conditionAfterRating)) {
                b.setConditionText("");
            } else if (Strings.isEmpty(conditionBeforeRating) && Strings.isNotEmpty(conditionAfterRating)) {
                b.setConditionText(conditionAfterRating);
            } else if (Strings.isNotEmpty(conditionBeforeRating) && Strings.isEmpty(conditionAfterRating)) {
                b.setConditionText(conditionBeforeRating);
            }

        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts 20dp to pixels with rounding, e.g. a density of 2.0 gives 40.5, which truncates
        // to 40.
        retract = (int) (20.0f * scale + 0.5f);


    }

    /**
     * 子階層のポイントを取得する
     *
     * @param bookShelfList 本棚リスト
     */
    public void getChildren(List<BookShelfPoint> bookShelfList) {
        // Appends in pre-order, so a parent always comes before its children and a whole subtree
        // before the next sibling, e.g. A with children A1 and A2, then B, gives A, A1, A2, B.
        for (BookShelfPoint bookShelfPoint : bookShelfList) {
            bookShelfPointLinkedList.add(bookShelfPoint);
            if (bookShelfPoint.get_childrenList().size() == 0) {
                //do nothing
                bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
            } else {
                //子アイテムが存在する場合
                getChildren(bookShelfPoint.get_childrenList());


            }
        }
    }

    /**
     * 指定したポジションに位置するアイテムを削除する
     *
     * @param position アイテムの位置
     */
    public void removeItem(int position) {
        // Removes only the single row at this index; rows of any descendants stay in the list.
        bookShelfPointLinkedList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * メニューと移動アイコンの表示を切り替える
     */
    public void toggleCbVisible() {

        // getView reads this flag to decide whether rows show the overflow menu (false) or the
        // move handle (true).
        rightButtonIs = !rightButtonIs;

        notifyDataSetChanged();
    }

    public void bookShelfDelete(String id, String label, int position) {
    }

    public void bookShelfEdit(String id){

    }

    /**
     * 指定したポジションのアイテムに対し、子階層の展開/格納を実行する
     *
     * @param position アイテムの位置
     */
    private void expandOrCollapse(int position) {
        BookShelfPoint bookShelfPoint = bookShelfPointLinkedList.get(position);
        if (bookShelfPoint == null) return;
        if (!bookShelfPoint.isLeaf()) {
            boolean isExpand = bookShelfPoint.isExpand();
            if (isExpand) {
                List<BookShelfPoint> list = bookShelfPoint.get_childrenList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    BookShelfPoint childItem = list.get(i);
                    if (childItem.isExpand()) {
                        collapse(childItem, position + 1);
                    }
                    bookShelfPointLinkedList.remove(position + 1);
                }
            } else {
                //列表展開
                bookShelfPointLinkedList.addAll(position+1, bookShelfPoint.get_childrenList());

            }
            bookShelfPoint.setIsExpand(!isExpand);
            notifyDataSetChanged();
        }
    }

    /**
     * 指定した本棚ポイントの配下にあるすべての子階層の格納を行う
     *
     * @param bookShelfPoint 格納対象の本棚ポイント
     * @param position       アイテムの位置
     */
    private void collapse(BookShelfPoint bookShelfPoint, int position) {
        bookShelfPoint.setIsExpand(false);
        List<BookShelfPoint> list = bookShelfPoint.get_childrenList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BookShelfPoint childItem = list.get(i);
            if (childItem.isExpand()) {
                collapse(childItem, position + 1);
            }
            bookShelfPointLinkedList.remove(position + 1);
        }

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
        // The id is the position, so ids change whenever rows are removed or swapped.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutBookshelfItemBinding binding;
        // A recycled row keeps its binding in the view tag, so it is inflated only once and reused
        // afterwards.
        if (view == null) {
            binding = LayoutBookshelfItemBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (LayoutBookshelfItemBinding) view.getTag();
        }
        BookShelfPoint bookShelfPoint = bookShelfPointLinkedList.get(position);
        binding.shelf.setText(bookShelfPoint.get_label());

        // With neither condition nor rating, rows show "条件設定なし" in place of the condition text,
        // except row 0, which hides the text; in this case the rating bar is always hidden.
        if (StringUtil.isEmpty(bookShelfPoint.getConditionText()) && StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
            if (position != 0) {
                binding.selfText.setVisibility(View.VISIBLE);
                binding.selfText.setText("条件設定なし");
            } else {
                binding.selfText.setVisibility(View.GONE);
            }
            binding.llRating.setVisibility(View.GONE);

        } else {
            if (StringUtil.isEmpty(bookShelfPoint.getConditionText()) && !StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                binding.selfText.setVisibility(View.GONE);
                binding.llRating.setVisibility(View.VISIBLE);

                // The stored rating text is parsed as a float here, so any non-empty rating value
                // has to be numeric.
                binding.rating.setRating(Float.parseFloat(bookShelfPoint.getRatingText()));
            } else if (!StringUtil.isEmpty(bookShelfPoint.getConditionText()) && StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                binding.selfText.setVisibility(View.VISIBLE);
                binding.selfText.setText(bookShelfPoint.getConditionText());
                binding.llRating.setVisibility(View.GONE);

            } else {
                binding.selfText.setVisibility(View.VISIBLE);
                binding.selfText.setText(bookShelfPoint.getConditionText());
                binding.llRating.setVisibility(View.VISIBLE);
                binding.rating.setRating(Float.parseFloat(bookShelfPoint.getRatingText()));
            }

        }

        // An icon of -1 stands for no resource id, so no image is set; any other value is used as
        // a drawable resource id. The image view is shown in both cases.
        if (bookShelfPoint.get_icon() == -1) {
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageResource(bookShelfPoint.get_icon());
        }

        // Level 1 gets a fixed left padding of 30px; deeper levels scale with retract, e.g. level
        // 3 with retract 40 gives 120px.
        if (bookShelfPoint.get_level() == 1) {
            view.setPadding(30, 5, 5, 5);
        } else {
            view.setPadding(bookShelfPoint.get_level() * retract, 5, 5, 5);
        }

        if (!rightButtonIs) {

            binding.menu.setVisibility(View.VISIBLE);
            binding.imageMove.setVisibility(View.GONE);

        } else {
            binding.menu.setVisibility(View.GONE);
            // Row 0 never shows the move handle, which matches exchange refusing row 0 as a
            // target.
            if (position != 0) {
                binding.imageMove.setVisibility(View.VISIBLE);
            } else {
                binding.imageMove.setVisibility(View.GONE);
            }

        }

        // The menu is cleared on every bind because rows are recycled; without this, the items
        // from earlier binds would pile up.
        binding.menu.getMenu().clear();
        // Only rows other than row 0 get menu items and a click listener.
        if (position != 0) {

            binding.menu.setPopupTheme(R.style.AppTheme);
            binding.menu.getMenu().add(0,0,0, "設定・編集・移動");
            binding.menu.getMenu().add(0,1,0, "削除");
            binding.menu.setOverflowIcon(context.getResources().getDrawable(R.drawable.ic_more_vert_black_alpha_54_24dp));
            binding.menu.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // ここでメニューアイテムがクリックされた時の処理を書く
                    switch (menuItem.getItemId()) {
                        case 0:
                           // The click looks up the point at the captured position when the click
                           // happens, so it reads whatever row is at that index at that time.
                           bookShelfEdit(String.valueOf(bookShelfPointLinkedList.get(position).get_id()));
                            break;
                        case 1:
                            bookShelfDelete(String.valueOf(bookShelfPointLinkedList.get(position).get_id()), String.valueOf(bookShelfPointLinkedList.get(position).get_label()), position);
                            break;
                        default:
                            break;
                    }


                    return true;
                }
            });
        }

        return view;
    }

    /**
     * 本棚ポイントの同一階層内において入れ替えを実行する
     *
     * @param fromPosition 入れ替え対象のアイテムの位置
     * @param toPosition   入れ替え先のアイテムの位置
     */
    public boolean exchange(int fromPosition, int toPosition) {
        // A swap is allowed only between rows of the same level with equal parent ids, and never
        // into row 0; e.g. two level-2 siblings under the same parent can swap, but a level-2 row
        // and its level-1 parent cannot. get_parentId must be non-null for the equals call.
        if (bookShelfPointLinkedList.get(fromPosition).get_level() == bookShelfPointLinkedList.get(toPosition).get_level() && bookShelfPointLinkedList.get(fromPosition).get_parentId().equals(bookShelfPointLinkedList.get(toPosition).get_parentId()) && toPosition != 0) {
            Collections.swap(bookShelfPointLinkedList, fromPosition, toPosition);
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }


    }

    /**
     * Returns the live list rather than a copy, so a caller that edits it has to call
     * notifyDataSetChanged itself.
     */
    public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
        return bookShelfPointLinkedList;
    }


}
