/*
 * Backs a ListView in which the user picks bookshelves from a tree. The constructor flattens the
 * tree depth-first into bookShelfPointLinkedList, whose index is the row position, and turns the
 * given red and selected shelf lists into two lists of positions. getView draws row 0 as a header
 * with a shelf count and every other row in one of three layouts chosen by its condition and
 * rating text, indents it by tree level and sets its check mark from those position lists. Row
 * clicks add or remove a position in newPositions, selectPositions and newBookshelfList, which
 * getNewBookshelfList and getAllSelectBookshelfList later turn into BookShelf objects.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.LayoutEditshelfSelectItemBinding;
import jp.co.valvilio.readee.di.component.ActivityComponent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SpanUtil;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

public class EditShelfSelectAdapter extends BaseAdapter {
    /**
     * These three fields are set by activityComponent.inject(this) at the start of the
     * constructor, so they are null until that call returns.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    ConditionString conditionString;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    private LayoutInflater inflater;
    /**
     * Left padding in pixels per tree level, worked out once in the constructor from 20dp.
     */
    private int retract;
    private Context context;
    /**
     * Flattened tree in depth-first order; the index of a point here is its ListView position and
     * the key used by every position list below.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<>();
    /**
     * Positions of all shelves that show a check mark, red or grey; public and changed in place by
     * row clicks.
     */
    public ArrayList<Integer> selectPositions = new ArrayList<>();
    /**
     * Positions that show the plain check icon on a white background; in getView this list takes
     * priority over selectPositions.
     */
    private ArrayList<Integer> newPositions = new ArrayList<>();
    /**
     * Points for newPositions, built in the same order at construction; clicks append and remove
     * here, and getNewBookshelfList removes duplicates before reading it.
     */
    public ArrayList<BookShelfPoint> newBookshelfList = new ArrayList<>();
    private ArrayList<BookShelf> redBookshelfList = new ArrayList<>();
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();
    /**
     * When this is "1", the lock icon and public text are hidden on every row, whatever the row's
     * share flag.
     */
    private String bookShelfPublicFlag;

    /**
     * Returns the adapter's own list, not a copy, so a caller that changes it changes the rows the
     * adapter draws.
     */
    public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
        return bookShelfPointLinkedList;
    }

    public EditShelfSelectAdapter(Context ctx, ListView listView, LinkedList<BookShelfPoint> bookShelfPointArrayList,ActivityComponent activityComponent, ArrayList<BookShelf> redBookshelfList, ArrayList<BookShelf> selectedBookshelfList,String bookShelfPublicFlag) {
        // Injection has to come first so the injected fields are set before anything else in the
        // adapter runs.
        activityComponent.inject(this);
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = ctx;
        this.redBookshelfList = redBookshelfList;
        this.selectedBookshelfList = selectedBookshelfList;
        this.bookShelfPublicFlag = bookShelfPublicFlag;
        // Each top-level point is added before its subtree, giving pre-order. For roots [R] where
        // R has children [A, B] and A has child [C], the list becomes R, A, C, B, and R sits at
        // position 0.
        for (BookShelfPoint bookShelfPoint : bookShelfPointArrayList) {
            bookShelfPointLinkedList.add(bookShelfPoint);
            if (bookShelfPoint.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
            } else {
                getChildren(bookShelfPoint.get_childrenList());
            }
        }
        // Rounds 20dp to whole pixels; at density 2.0 this is (int)(40 + 0.5) = 40.
        retract = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);

        // The inner loops start at k = 1, so the header row at position 0 never matches. The
        // shelf's server id is compared with the point id as text, and only the first matching
        // position is taken for each shelf.
        for (int j = 0; j < this.redBookshelfList.size(); j++) {
            for (int k = 1; k < bookShelfPointLinkedList.size(); k++) {
               if (redBookshelfList.get(j).getServerId().equals(String.valueOf(bookShelfPointLinkedList.get(k).get_id()))) {
                   newPositions.add(k);
                   break;
               }
            }
        }

        // 文字赤、チェック有
        for (int j = 0; j < this.selectedBookshelfList.size(); j++) {
            for (int k = 1; k < bookShelfPointLinkedList.size(); k++) {
                // Same match as above, but a selected shelf joins newPositions only when its isRed
                // flag is set.
                if (selectedBookshelfList.get(j).getServerId().equals(String.valueOf(bookShelfPointLinkedList.get(k).get_id())) && selectedBookshelfList.get(j).isRed) {
                    newPositions.add(k);
                    break;
                }
            }
        }

        // 文字黒、チェック有
        for (int j = 0; j < this.selectedBookshelfList.size(); j++) {
            for (int k = 1; k < bookShelfPointLinkedList.size(); k++) {
                if (selectedBookshelfList.get(j).getServerId().equals(String.valueOf(bookShelfPointLinkedList.get(k).get_id()))) {
                    selectPositions.add(k);
                    break;
                }
            }
        }

        // A position can come from both the red list and the selected list, so duplicates are
        // removed here, keeping first-seen order.
        newPositions = removeDuplicate(newPositions);
        selectPositions = removeDuplicate(selectPositions);

        // Builds newBookshelfList to match newPositions one for one, in the same order.
        for (int i = 0; i < newPositions.size(); i++) {
            newBookshelfList.add(bookShelfPointLinkedList.get(newPositions.get(i)));
        }

    }

    /**
     * Recursive helper for the constructor that appends into the shared field. Calling it again
     * later appends the given subtree a second time as extra rows.
     */
    public void getChildren(List<BookShelfPoint> bookShelfPointArrayList) {
        for (BookShelfPoint bookShelfPoint : bookShelfPointArrayList) {
            bookShelfPointLinkedList.add(bookShelfPoint);
            if (bookShelfPoint.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
            } else {
                getChildren(bookShelfPoint.get_childrenList());
            }
        }
    }

    @Override
    public int getCount() {
        return bookShelfPointLinkedList.size();
    }

    @Override
    public Object getItem(int i) {
        return bookShelfPointLinkedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids follow the row order and are not stable if the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutEditshelfSelectItemBinding binding;
        View rootView;
        // View-holder pattern: a new row keeps its binding in the root's tag, and a recycled row
        // reuses that binding instead of inflating again.
        if (view == null) {
            binding = LayoutEditshelfSelectItemBinding.inflate(inflater, parent, false);
            rootView = binding.getRoot();
            rootView.setTag(binding);
        } else {
            binding = (LayoutEditshelfSelectItemBinding) view.getTag();
            rootView = view;
        }

        BookShelfPoint point = bookShelfPointLinkedList.get(position);
        binding.set.setTag(position);
        binding.set.setOnClickListener(v -> {
        });
        // Row 0 is the header: only layout "one" is shown, with the label and a count, and it is
        // always checked (see below).
        if (position == 0) {
            binding.one.setVisibility(View.VISIBLE);
            binding.two.setVisibility(View.GONE);
            binding.three.setVisibility(View.GONE);
            binding.four.setVisibility(View.GONE);
            // Unless the public flag is "1", the lock icon and public text appear only when the
            // point's share flag is not 1.
            if (!"1".equals(bookShelfPublicFlag)) {
                if (point.getShareFlag() == 1) {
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
            binding.shelf1.setText(point.get_label());
            binding.selfText1.setVisibility(View.VISIBLE);
            if (bookShelfPointLinkedList.size() > 0) {
                // The count leaves out the header row: with 8 rows it shows 7.
                binding.selfText1.setText(context.getResources().getString(R.string.shelf_cout, (bookShelfPointLinkedList.size() - 1)));
            }
        } else {
            // Recycled rows may still hold rating bars from another point, so both containers are
            // cleared before this point's layout is chosen.
            binding.rating3.removeAllViews();
            binding.rating4.removeAllViews();
            // Sets the rating text on the point itself when it has a rating condition, so the
            // branches below treat it as having a rating. The change stays on the point after this
            // call.
            if (point.getCondition() != null && point.getCondition().getRating() != null && point.getCondition().hasRatingCondition()) {
                point.setRatingText("TRUE");
            }
            // Four cases come from whether the condition text and rating text are empty. With
            // neither, or with condition text only, layout "two" is used. Both texts give layout
            // "three", and a rating only gives layout "four".
            if (StringUtil.isEmpty(point.getConditionText()) && StringUtil.isEmpty(point.getRatingText())) {
                // 条件なし
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.VISIBLE);
                binding.three.setVisibility(View.GONE);
                binding.four.setVisibility(View.GONE);
                binding.shelf2.setText(point.get_label());
                binding.selfText2.setText("条件設定なし");
                if (!"1".equals(bookShelfPublicFlag)) {
                    if (point.getShareFlag() == 1) {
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
            } else if (!StringUtil.isEmpty(point.getConditionText()) && StringUtil.isEmpty(point.getRatingText())) {
                // itemCondition()のみ
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.VISIBLE);
                binding.three.setVisibility(View.GONE);
                binding.four.setVisibility(View.GONE);
                binding.shelf2.setText(point.get_label());
                binding.selfText2.setText(SpanUtil.setShelfSpan(point.getConditionText()));
                if (!"1".equals(bookShelfPublicFlag)) {
                    if (point.getShareFlag() == 1) {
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
            } else if (!StringUtil.isEmpty(point.getConditionText()) && !StringUtil.isEmpty(point.getRatingText())) {
                // 二つ同時
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.GONE);
                binding.three.setVisibility(View.VISIBLE);
                binding.four.setVisibility(View.GONE);
                binding.shelf3.setText(point.get_label());
                if (!"1".equals(bookShelfPublicFlag)) {
                    if (point.getShareFlag() == 1) {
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
                binding.selfText3.setText(SpanUtil.setShelfSpan(point.getConditionText()));
                // One rating_bar_layout is inflated per selected rating entry and appended to
                // rating3, in the key order of getSelectedRatingList().
                if (point.getCondition().hasRatingCondition()) {
                    binding.rating3.removeAllViews();
                    int i = 0;
                    for (int key : point.getCondition().rating.getSelectedRatingList().keySet()) {
                        final View view1 = View.inflate(context, R.layout.rating_bar_layout, null);

                        ReadeeRatingBar readeeRatingBar = (ReadeeRatingBar) view1.findViewById(R.id.rating);
                        // The first bar keeps its layout margin; each later one gets a left margin
                        // of 17 pixels, because LayoutParams margins are in pixels.
                        if (i > 0) {
                            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) readeeRatingBar.getLayoutParams();
                            llp.leftMargin = 17;
                            readeeRatingBar.setLayoutParams(llp);
                        }
                        i++;

                        TextView isInclude = (TextView) view1.findViewById(R.id.isInclude);
                        ItemCondition ratingItemCondition = point.getCondition().rating.getSelectedRatingList().get(key).getRatingItemCondition();
                        String isIncludeStr = "";
                        final String[] filterItem = context.getResources().getStringArray(R.array.filterCondition);
                        // Picks the label from the filterCondition string array by index: INCLUDE
                        // uses item 1, NOT_INCLUDE item 2 and NOT_SETTING item 0. Any other value
                        // leaves the label empty.
                        switch (ratingItemCondition) {
                            case INCLUDE:
                                isIncludeStr = filterItem[1];
                                break;
                            case NOT_INCLUDE:
                                isIncludeStr = filterItem[2];
                                break;
                            case NOT_SETTING:
                                isIncludeStr = filterItem[0];
                                break;
                        }
                        // i has already been incremented, so it counts from 1. Every entry but the
                        // last ends with OR when isAndOr() is true, or with AND otherwise. With
                        // three entries under AND the labels read "(x) AND", "(y) AND", "(z)". A
                        // single entry gets just "(x)".
                        if (1 == i) {
                            if (point.getCondition().rating.getSelectedRatingList().size() > 1) {
                                if (point.getCondition().rating.isAndOr()) {  //OR条件
                                    isInclude.setText("(" + isIncludeStr + ") OR");
                                } else {
                                    isInclude.setText("(" + isIncludeStr + ") AND");
                                }
                            } else {
                                isInclude.setText("(" + isIncludeStr + ")");
                            }
                        } else if (i == point.getCondition().rating.getSelectedRatingList().size()) {
                            isInclude.setText("(" + isIncludeStr + ")");
                        } else {
                            if (point.getCondition().rating.isAndOr()) {  //OR条件
                                isInclude.setText("(" + isIncludeStr + ") OR");
                            } else {
                                isInclude.setText("(" + isIncludeStr + ") AND");
                            }
                        }
                        isInclude.setTextColor(context.getResources().getColor(R.color.grey500));
                        // The bar gets as many stars as the whole part of the rating, so a rating
                        // of 3 draws three filled stars.
                        readeeRatingBar.setNumStars((int) point.getCondition().rating.getSelectedRatingList().get(key).getRating());
                        readeeRatingBar.setRating(point.getCondition().rating.getSelectedRatingList().get(key).getRating());
                        AndroidUtil.setRatingColor(readeeRatingBar);
                        binding.rating3.addView(view1);
                    }
                } else {
                    binding.rating3.removeAllViews();
                }
            } else if (StringUtil.isEmpty(point.getConditionText()) && !StringUtil.isEmpty(point.getRatingText())) {
                // ratingのみ
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.GONE);
                binding.three.setVisibility(View.GONE);
                binding.four.setVisibility(View.VISIBLE);
                binding.shelf4.setText(point.get_label());
                if (!"1".equals(bookShelfPublicFlag)) {
                    if (point.getShareFlag() == 1) {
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
                // Builds the rating bars into rating4 with the same steps and connective rules as
                // the rating3 block above.
                if (point.getCondition().hasRatingCondition()) {
                    binding.rating4.removeAllViews();
                    int i = 0;
                    for (int key : point.getCondition().rating.getSelectedRatingList().keySet()) {
                        final View view1 = View.inflate(context, R.layout.rating_bar_layout, null);

                        ReadeeRatingBar readeeRatingBar = (ReadeeRatingBar) view1.findViewById(R.id.rating);
                        if (i > 0) {
                            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) readeeRatingBar.getLayoutParams();
                            llp.leftMargin = 17;
                            readeeRatingBar.setLayoutParams(llp);
                        }
                        i++;

                        TextView isInclude = (TextView) view1.findViewById(R.id.isInclude);
                        ItemCondition ratingItemCondition = point.getCondition().rating.getSelectedRatingList().get(key).getRatingItemCondition();
                        String isIncludeStr = "";
                        final String[] filterItem = context.getResources().getStringArray(R.array.filterCondition);
                        switch (ratingItemCondition) {
                            case INCLUDE:
                                isIncludeStr = filterItem[1];
                                break;
                            case NOT_INCLUDE:
                                isIncludeStr = filterItem[2];
                                break;
                            case NOT_SETTING:
                                isIncludeStr = filterItem[0];
                                break;
                        }
                        if (1 == i) {
                            if (point.getCondition().rating.getSelectedRatingList().size() > 1) {
                                if (point.getCondition().rating.isAndOr()) {  //OR条件
                                    isInclude.setText("(" + isIncludeStr + ") OR");
                                } else {
                                    isInclude.setText("(" + isIncludeStr + ") AND");
                                }
                            } else {
                                isInclude.setText("(" + isIncludeStr + ")");
                            }
                        } else if (i == point.getCondition().rating.getSelectedRatingList().size()) {
                            isInclude.setText("(" + isIncludeStr + ")");
                        } else {
                            if (point.getCondition().rating.isAndOr()) {  //OR条件
                                isInclude.setText("(" + isIncludeStr + ") OR");
                            } else {
                                isInclude.setText("(" + isIncludeStr + ") AND");
                            }
                        }
                        isInclude.setTextColor(context.getResources().getColor(R.color.grey500));
                        readeeRatingBar.setNumStars((int) point.getCondition().rating.getSelectedRatingList().get(key).getRating());
                        readeeRatingBar.setRating(point.getCondition().rating.getSelectedRatingList().get(key).getRating());
                        AndroidUtil.setRatingColor(readeeRatingBar);
                        binding.rating4.addView(view1);
                    }
                } else {
                    binding.rating4.removeAllViews();
                }
            }
        }
        // Level 1 gets a fixed 30 px left padding. Deeper levels get level × retract, so level 3
        // at density 2.0 gets 3 × 40 = 120 px.
        if (point.get_level() == 1) {
            rootView.setPadding(30, 5, 5, 5);
        } else {
            rootView.setPadding(point.get_level() * retract, 5, 5, 5);
        }

        ListView mListView = (ListView) parent;
        if (position != 0) {
            // newPositions is checked first, so a position in both lists shows the plain check on
            // white. A position only in selectPositions shows the alternate icon on grey, and any
            // other row hides the check.
            if (newPositions.contains(position)) {
                binding.setCheck.setVisibility(View.VISIBLE);
                binding.rl.setBackgroundResource(R.color.white);
                binding.setCheck.setImageResource(R.drawable.detail_status_check);
            } else if (selectPositions.contains(position)) {
                binding.setCheck.setVisibility(View.VISIBLE);
                binding.setCheck.setImageResource(R.drawable.detail_status_check_54);
                binding.rl.setBackgroundResource(R.color.grey200);
            } else {
                binding.setCheck.setVisibility(View.GONE);
                binding.rl.setBackgroundResource(R.color.white);
            }
        } else {
            // The header row is always shown checked, and clicking it changes nothing.
            binding.setCheck.setVisibility(View.VISIBLE);
            binding.rl.setBackgroundResource(R.color.white);
            binding.setCheck.setImageResource(R.drawable.detail_status_check);
        }

        // The toggle follows whether the check icon is visible now, not which list holds the
        // position. Clicking a grey row therefore unchecks it and removes it from all three lists.
        binding.rl.setOnClickListener(v -> {
            if (position != 0) {
                if (binding.setCheck.getVisibility() == View.GONE) {
                    binding.setCheck.setVisibility(View.VISIBLE);
                    binding.rl.setBackgroundResource(R.color.white);
                    binding.setCheck.setImageResource(R.drawable.detail_status_check);
                    // Adds the position to all three lists, so it will then draw with the plain
                    // check.
                    newPositions.add(position);
                    newBookshelfList.add(bookShelfPointLinkedList.get(position));
                    selectPositions.add(position);
                } else {
                    binding.setCheck.setVisibility(View.GONE);
                    binding.rl.setBackgroundResource(R.color.white);
                    // The cast to Integer selects List.remove(Object), which removes the value;
                    // remove(int) would remove by index instead.
                    newPositions.remove((Integer) position);
                    newBookshelfList.remove(bookShelfPointLinkedList.get(position));
                    selectPositions.remove((Integer) position);
                }
            } else {
                binding.setCheck.setVisibility(View.VISIBLE);
                binding.rl.setBackgroundResource(R.color.white);
                binding.setCheck.setImageResource(R.drawable.detail_status_check);
            }
        });

        return rootView;
    }

    public ArrayList<BookShelf> getNewBookshelfList() {
        ArrayList<BookShelf> shelfs = new ArrayList<BookShelf>();
        // Removes duplicates from the field in place, then turns each point with a nonzero id2
        // into a BookShelf.
        newBookshelfList = removeDuplicate(newBookshelfList);
        for (BookShelfPoint point : newBookshelfList) {
            if (Integer.parseInt(String.valueOf(point.get_id2())) != 0) {
                BookShelf bookShelf = new BookShelf();
                bookShelf.id = Long.parseLong(String.valueOf(point.get_id2()));
                bookShelf.name = point.get_label();
                // Keeps the label text before the first "(", so "Shelf(x)" becomes "Shelf". A
                // label without "(" makes indexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException.
                bookShelf.name = bookShelf.name.substring(0, bookShelf.name.indexOf("("));
                shelfs.add(bookShelf);
            }
        }
        return shelfs;
    }

    public ArrayList<BookShelf> getAllSelectBookshelfList() {
        ArrayList<BookShelf> shelfs = new ArrayList<BookShelf>();
        // Removes duplicates from the field in place. Position 0 is the header and is skipped.
        selectPositions = removeDuplicate(selectPositions);
        for (Integer po : selectPositions) {
            if (po != 0) {
                BookShelf bookShelf = new BookShelf();
                bookShelf.id = Long.parseLong(String.valueOf(bookShelfPointLinkedList.get(po).get_id2()));
                // Takes its name from getName rather than get_label, then applies the same cut
                // before the first "(".
                bookShelf.name = bookShelfPointLinkedList.get(po).getName();
                bookShelf.name = bookShelf.name.substring(0, bookShelf.name.indexOf("("));
                shelfs.add(bookShelf);
            }
        }
        return shelfs;
    }

    /**
     * Removes later copies in place and keeps the first one, comparing with equals, in O(n²) time,
     * and returns the same list. Tracing [3,5,3,7,5]: with i=0 the 3 at index 2 goes, and with i=1
     * the trailing 5 goes, leaving [3,5,7]. Lists of size 0 or 1 are returned unchanged.
     */
    public static ArrayList removeDuplicate(ArrayList list)  {
        for  ( int  i  =   0 ; i  <  list.size()  -   1  ; i ++ )  {
            for  ( int  j  =   list.size()  -   1  ; j  >  i; j -- )  {
                if  (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Same algorithm for any List. Calls whose argument is statically an ArrayList, as in this
     * class, bind to the overload above.
     */
    public static List removeDuplicate(List list)  {
        for  ( int  i  =   0 ; i  <  list.size()  -   1  ; i ++ )  {
            for  ( int  j  =   list.size()  -   1  ; j  >  i; j -- )  {
                if  (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
