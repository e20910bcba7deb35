/*
 * Feeds a ListView with a flattened tree of bookshelf nodes and draws each row as one of four
 * layout variants, chosen by whether the node carries condition text, rating filters, both or
 * neither. The constructors walk the given roots depth-first, so the backing list holds every node
 * in pre-order. getView then reads that list by position, picks the variant, builds rating bars
 * and indents the row by tree level. Position 0 always uses the header variant with a shelf count.
 * Check marks come from the parent ListView's checked positions, so the adapter must sit in a
 * ListView with a choice mode set.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectItemBinding;
import jp.co.valvilio.readee.di.component.ActivityComponent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SpanUtil;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

public class BookShelfSelectAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list of rows in display order. getView, getItem and the ListView's checked-position
     * set all index into it, so any insertion or removal shifts the position of every later row.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<BookShelfPoint>();
    /**
     * Pixels per tree level, computed from screen density in the constructor; for example density
     * 2.0 gives (int)(40 + 0.5) = 40.
     */
    private int retract;// indentation per level
    /**
     * Compared against "1" in getView. When it equals "1", the lock icon and public labels are
     * hidden on every row; otherwise they depend on each node's share flag.
     */
    private String bookShelfPublicFlag;

    /**
     * Package-private rather than private so BookShelfSelectAdapter_MembersInjector, in the same
     * package, can assign it directly.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    ConditionString conditionString;

    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    public BookShelfSelectAdapter(Context context, ListView listView, LinkedList<BookShelfPoint> realBookShelfPointLinkedList, ActivityComponent component, String bookShelfPublicFlag) {
        // Injection runs first so the injected fields are set before the row list is built.
        component.inject(this);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.bookShelfPublicFlag = bookShelfPublicFlag;

        // Appends each root, then its whole subtree through getChildren, giving pre-order. For
        // example A(B(C)) and D yield A, B, C, D. A leaf adds only itself, because its empty child
        // list contributes nothing.
        for (BookShelfPoint point : realBookShelfPointLinkedList) {
            bookShelfPointLinkedList.add(point);
            if (point.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(point.get_childrenList());
            } else {
                getChildren(point.get_childrenList());
            }
        }
        // Converts a 20 dp indent to pixels, rounding to nearest.
        float scale = context.getResources().getDisplayMetrics().density;
        retract = (int) (20 * scale + 0.5f);
    }


    /**
     * Same flattening as the five-argument constructor, and it also records isFilterBookShelf,
     * which only changes how row 0's check mark is drawn.
     */
    public BookShelfSelectAdapter(Context context, ListView listView, LinkedList<BookShelfPoint> realBookShelfPointLinkedList, ActivityComponent component, boolean isFilterBookShelf, String bookShelfPublicFlag) {
        component.inject(this);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.bookShelfPublicFlag = bookShelfPublicFlag;

        for (BookShelfPoint point : realBookShelfPointLinkedList) {
            bookShelfPointLinkedList.add(point);
            if (point.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(point.get_childrenList());
            } else {
                getChildren(point.get_childrenList());
            }
        }
        float scale = context.getResources().getDisplayMetrics().density;
        retract = (int) (20 * scale + 0.5f);
        // The field's false initializer runs before this constructor body even though the field is
        // declared further down the class, so this assignment is the value that remains.
        this.isFilterBookShelf = isFilterBookShelf;
    }


    /**
     * Returns the live backing list, not a copy. Changes made through it alter what the adapter
     * shows, and the ListView only picks them up after notifyDataSetChanged.
     */
    public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
        return bookShelfPointLinkedList;
    }

    /**
     * Recursive helper that appends each node and, before moving on to the next sibling, all of
     * that node's descendants, so every subtree stays contiguous. It appends to the end of the
     * current list, so a call from outside adds rows after the existing ones. Recursion depth
     * equals tree depth.
     */
    public void getChildren(List<BookShelfPoint> childrenBookShelfPoints) {
        for (BookShelfPoint point : childrenBookShelfPoints) {
            bookShelfPointLinkedList.add(point);
            if (point.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(point.get_childrenList());
            } else {
                getChildren(point.get_childrenList());
            }
        }
    }

    /**
     * @param position -  the rawPosition of item to expand / collapse
     */
    private void expandOrCollapse(int position) {

        // Looks up the node at the given row; a null node or a leaf is ignored. Collapsing removes
        // the row directly below the node once per child, because each removal shifts the next
        // sibling up into that slot. Expanding inserts only the node's direct children right after
        // it.
        BookShelfPoint treeNode = bookShelfPointLinkedList.get(position);
        if (treeNode != null && !treeNode.isLeaf()) {
            boolean isExpanded = treeNode.isExpand();
            if (isExpanded) {// collapse current position's children
                List<BookShelfPoint> children = treeNode.get_childrenList();
                for (int i = 0, size = children.size(); i < size; i++) {
                    BookShelfPoint childNode = children.get(i);
                    if (childNode.isExpand()) {
                        // An expanded child sits at position + 1 at this moment, so its own
                        // visible rows are cleared first. Example: a node at 3 whose first child
                        // has two grandchildren shown. collapse(child, 4) removes index 5 twice,
                        // then this loop removes index 4 for the first child and index 4 again for
                        // the second.
                        collapse(childNode, (position + 1));
                    }
                    bookShelfPointLinkedList.remove((position + 1));
                }
            } else {// expand current position's children
                List<BookShelfPoint> children = treeNode.get_childrenList();
                bookShelfPointLinkedList.addAll(position + 1, children);
            }
            // The flag flips only after the list change, and notifyDataSetChanged redraws all
            // rows, because every position after this node has moved.
            treeNode.setIsExpand(!isExpanded);
            notifyDataSetChanged();
        }
    }

    /**
     * The node sits at position and its visible descendants fill the following rows. Removing
     * position + 1 repeatedly, with expanded children cleared first, therefore deletes its visible
     * subtree, as long as the list matches the expand flags. The node is marked collapsed so a
     * later expand of its parent shows only its direct children.
     */
    private void collapse(BookShelfPoint currentTreeNode, int position) {
        currentTreeNode.setIsExpand(false);
        List<BookShelfPoint> children = currentTreeNode.get_childrenList();
        for (int i = 0, size = children.size(); i < size; i++) {
            BookShelfPoint childNode = children.get(i);
            if (childNode.isExpand()) {
                collapse(childNode, position + 1);
            }
            bookShelfPointLinkedList.remove((position + 1));
        }
    }


    @Override
    public int getCount() {
        return bookShelfPointLinkedList.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position falls back to the last row instead of throwing. With an empty
        // list, size() - 1 is -1 and get throws IndexOutOfBoundsException.
        if (position < bookShelfPointLinkedList.size()) {// position may exceed the list size
            return bookShelfPointLinkedList.get(position);
        } else {
            return bookShelfPointLinkedList.get(bookShelfPointLinkedList.size() - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever rows are inserted or removed and do not
        // stay attached to a node.
        return position;
    }

    /**
     * Set only by the six-argument constructor. When true, row 0's check mark follows the
     * ListView's checked state like every other row instead of always showing.
     */
    private boolean isFilterBookShelf = false;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutBookshelfSelectItemBinding binding;
        View view;
        // View recycling: a newly inflated row stores its binding in the view tag, so a recycled
        // convertView gets it back without inflating again. A recycled view keeps whatever the
        // previous row set, which is why every branch below resets the visibility of all four
        // variant containers.
        if (convertView == null) {
            binding = LayoutBookshelfSelectItemBinding.inflate(inflater, parent, false);
            // set view for later use
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (LayoutBookshelfSelectItemBinding) view.getTag();
        }

        // No bounds clamp here, unlike getItem; position must be within the list.
        BookShelfPoint bookShelfPoint = bookShelfPointLinkedList.get(position);

        // add a tag to distinguish the configuration button event
        binding.set.setTag(Integer.valueOf(position));
        binding.set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Row 0 is the header: only variant one is shown, with the node label and a count of the
        // remaining rows.
        if (position == 0) {
            binding.one.setVisibility(View.VISIBLE);
            binding.two.setVisibility(View.GONE);
            binding.three.setVisibility(View.GONE);
            binding.four.setVisibility(View.GONE);

            // Lock icon and public label show only when bookShelfPublicFlag isn't "1" and the
            // node's share flag isn't 1. For example, flag "0" with share flag 0 shows both, while
            // share flag 1 hides both.
            if (!"1".equals(bookShelfPublicFlag)) {
                if (bookShelfPoint.getShareFlag() == 1) {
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

            binding.shelf1.setText(bookShelfPoint.get_label());
            binding.selfText1.setVisibility(View.VISIBLE);
            // The count excludes the header row: a list of 6 rows shows 5.
            if (bookShelfPointLinkedList.size() > 0)
                binding.selfText1.setText(context.getResources().getString(R.string.shelf_cout, bookShelfPointLinkedList.size() - 1));
        } else {
            // Both rating containers are emptied on every non-header row, because bars added for a
            // recycled row would otherwise stay visible.
            binding.rating3.removeAllViews();
            binding.rating4.removeAllViews();
            // Writes into the model. Once a node has a rating condition, its ratingText stays
            // "TRUE", and the node routes to a rating variant on this and every later bind.
            if (bookShelfPoint.getCondition() != null && bookShelfPoint.getCondition().getRating() != null && bookShelfPoint.getCondition().hasRatingCondition()) {
                bookShelfPoint.setRatingText("TRUE");
            }
            // Four-way choice on whether condition text and rating text are empty. Neither gives
            // variant two with a fixed no-condition label. Text only gives variant two with styled
            // text. Both give variant three with text and rating bars. Ratings only give variant
            // four with rating bars.
            if (StringUtil.isEmpty(bookShelfPoint.getConditionText()) && StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.VISIBLE);
                binding.three.setVisibility(View.GONE);
                binding.four.setVisibility(View.GONE);
                binding.shelf2.setText(bookShelfPoint.get_label());
                binding.selfText2.setText("条件設定なし");

                // ivLockRed is one view shared by all variants, while each variant has its own
                // public label, so every branch sets both.
                if (!"1".equals(bookShelfPublicFlag)) {
                    if (bookShelfPoint.getShareFlag() == 1) {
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
            } else if (!StringUtil.isEmpty(bookShelfPoint.getConditionText()) && StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.VISIBLE);
                binding.three.setVisibility(View.GONE);
                binding.four.setVisibility(View.GONE);
                if (!"1".equals(bookShelfPublicFlag)) {
                    if (bookShelfPoint.getShareFlag() == 1) {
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

                binding.shelf2.setText(bookShelfPoint.get_label());
                // SpanUtil.setShelfSpan turns the raw condition text into the styled text shown
                // under the label.
                binding.selfText2.setText(SpanUtil.setShelfSpan(bookShelfPoint.getConditionText()));
            } else if (!StringUtil.isEmpty(bookShelfPoint.getConditionText()) && !StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.GONE);
                binding.three.setVisibility(View.VISIBLE);
                binding.four.setVisibility(View.GONE);
                binding.shelf3.setText(bookShelfPoint.get_label());

                if (!"1".equals(bookShelfPublicFlag)) {
                    if (bookShelfPoint.getShareFlag() == 1) {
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

                binding.selfText3.setText(SpanUtil.setShelfSpan(bookShelfPoint.getConditionText()));

                // The bars are rebuilt from scratch on each bind. The container is cleared, then
                // one rating_bar_layout is inflated and appended per selected rating id, in the
                // key set's iteration order.
                if (bookShelfPoint.getCondition().hasRatingCondition()) {
                    binding.rating3.removeAllViews();

                    int ratingIndex = 0;
                    for (Integer ratingId : bookShelfPoint.getCondition().rating.getSelectedRatingList().keySet()) {
                        View ratingView = View.inflate(context, R.layout.rating_bar_layout, null);
                        ReadeeRatingBar rating = (ReadeeRatingBar) ratingView.findViewById(R.id.rating);
                        // Every bar after the first gets a 17-pixel left margin, in raw pixels
                        // rather than dp, to separate it from the bar before.
                        if (ratingIndex > 0) {
                            LinearLayout.LayoutParams ratingParams =
                                    (LinearLayout.LayoutParams) rating.getLayoutParams();
                            ratingParams.leftMargin = 17;
                            rating.setLayoutParams(ratingParams);

                        }
                        // ratingIndex is incremented before the label logic, so below it counts
                        // from 1: 1 for the first bar, the map size for the last.
                        ratingIndex = ratingIndex + 1;
                        TextView isInclude = ratingView.findViewById(R.id.isInclude);
                        String conditionText = "";
                        ItemCondition itemCondition = bookShelfPoint.getCondition().rating
                                .getSelectedRatingList().get(ratingId).getRatingItemCondition();
                        String[] itemConditions = context.getResources().getStringArray(R.array.filterCondition);
                        // Maps the item condition to the filterCondition string array by fixed
                        // index: NOT_SETTING to 0, INCLUDE to 1, NOT_INCLUDE to 2.
                        switch (itemCondition) {
                            case NOT_SETTING:
                                conditionText = itemConditions[0];
                                break;
                            case INCLUDE:
                                conditionText = itemConditions[1];
                                break;

                            case NOT_INCLUDE:
                                conditionText = itemConditions[2];
                        }
                        // Every bar except the last gets a trailing connector: OR when isAndOr()
                        // is true, otherwise AND. A single bar gets none. With three ratings and
                        // isAndOr true, the labels read "(x) OR", "(y) OR", "(z)".
                        if (1 != ratingIndex) {
                            if (ratingIndex == bookShelfPoint.getCondition().rating.getSelectedRatingList().size()) {
                                isInclude.setText("(" + conditionText + ")");
                            } else {
                                if (bookShelfPoint.getCondition().rating.isAndOr()) {
                                    isInclude.setText("(" + conditionText + ") OR");
                                } else {
                                    isInclude.setText("(" + conditionText + ") AND");
                                }
                            }
                        } else {
                            if (bookShelfPoint.getCondition().rating.getSelectedRatingList().size() > 1) {
                                if (bookShelfPoint.getCondition().rating.isAndOr()) {
                                    isInclude.setText("(" + conditionText + ") OR");
                                } else {
                                    isInclude.setText("(" + conditionText + ") AND");
                                }
                            } else {
                                isInclude.setText("(" + conditionText + ")");
                            }
                        }


                        isInclude.setTextColor(context.getResources().getColor(R.color.grey500));
                        // Star count and rating come from the same value, truncated for the count,
                        // so a rating of 3 draws exactly three filled stars and no empty ones.
                        rating.setNumStars((int) bookShelfPoint.getCondition().rating
                                .getSelectedRatingList().get(ratingId).getRating());
                        rating.setRating(bookShelfPoint.getCondition().rating
                                .getSelectedRatingList().get(ratingId).getRating());

                        // Colouring is applied after the rating is set, once the bar's final star
                        // count is known.
                        AndroidUtil.setRatingColor(rating);
                        binding.rating3.addView(ratingView);

                    }
                } else {
                    binding.rating3.removeAllViews();
                }
            } else if (StringUtil.isEmpty(bookShelfPoint.getConditionText()) && !StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
                // Ratings-only variant: the same rating-bar construction as the both-present
                // branch, but into rating4 with no condition text.
                binding.one.setVisibility(View.GONE);
                binding.two.setVisibility(View.GONE);
                binding.three.setVisibility(View.GONE);
                binding.four.setVisibility(View.VISIBLE);
                if (!"1".equals(bookShelfPublicFlag)) {
                    if (bookShelfPoint.getShareFlag() == 1) {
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
                binding.shelf4.setText(bookShelfPoint.get_label());

                if (bookShelfPoint.getCondition().hasRatingCondition()) {
                    binding.rating4.removeAllViews();

                    int ratingIndex = 0;
                    for (Integer ratingId : bookShelfPoint.getCondition().rating.getSelectedRatingList().keySet()) {
                        View ratingView = View.inflate(context, R.layout.rating_bar_layout, null);
                        ReadeeRatingBar rating = (ReadeeRatingBar) ratingView.findViewById(R.id.rating);
                        if (ratingIndex > 0) {
                            LinearLayout.LayoutParams ratingParams =
                                    (LinearLayout.LayoutParams) rating.getLayoutParams();
                            ratingParams.leftMargin = 17;
                            rating.setLayoutParams(ratingParams);

                        }
                        ratingIndex = ratingIndex + 1;
                        TextView isInclude = ratingView.findViewById(R.id.isInclude);
                        String conditionText = "";
                        ItemCondition itemCondition = bookShelfPoint.getCondition().rating
                                .getSelectedRatingList().get(ratingId).getRatingItemCondition();
                        String[] itemConditions = context.getResources().getStringArray(R.array.filterCondition);
                        switch (itemCondition) {
                            case NOT_SETTING:
                                conditionText = itemConditions[0];
                                break;
                            case INCLUDE:
                                conditionText = itemConditions[1];
                                break;

                            case NOT_INCLUDE:
                                conditionText = itemConditions[2];
                        }
                        // Same connector rule as variant three: a trailing OR or AND on every bar
                        // except the last, and none when only one rating exists.
                        if (1 != ratingIndex) {
                            if (ratingIndex == bookShelfPoint.getCondition().rating.getSelectedRatingList().size()) {
                                isInclude.setText("(" + conditionText + ")");
                            } else {
                                if (bookShelfPoint.getCondition().rating.isAndOr()) {
                                    isInclude.setText("(" + conditionText + ") OR");
                                } else {
                                    isInclude.setText("(" + conditionText + ") AND");
                                }
                            }
                        } else {
                            if (bookShelfPoint.getCondition().rating.getSelectedRatingList().size() > 1) {
                                if (bookShelfPoint.getCondition().rating.isAndOr()) {
                                    isInclude.setText("(" + conditionText + ") OR");
                                } else {
                                    isInclude.setText("(" + conditionText + ") AND");
                                }
                            } else {
                                isInclude.setText("(" + conditionText + ")");
                            }
                        }

                        isInclude.setTextColor(context.getResources().getColor(R.color.grey500));
                        rating.setNumStars((int) bookShelfPoint.getCondition().rating
                                .getSelectedRatingList().get(ratingId).getRating());
                        rating.setRating(bookShelfPoint.getCondition().rating
                                .getSelectedRatingList().get(ratingId).getRating());
                        AndroidUtil.setRatingColor(rating);
                        binding.rating4.addView(ratingView);
                    }
                } else {
                    binding.rating4.removeAllViews();
                }
            }
        }

        // adjusting left padding
        if (bookShelfPoint.get_level() == 1) {
            // Level 1 gets a fixed 20-pixel indent that is not scaled by density. Deeper levels
            // get level × retract; for example, level 3 at density 2.0 gives 3 × 40 = 120 pixels.
            view.setPadding(20, 5, 5, 5);
        } else {
            view.setPadding(bookShelfPoint.get_level() * retract, 5, 5, 5);
        }

        // set the selected check button - the getCheckedItemPositions() will return the selected item of
        // the rawPosition index - so we don't need to implement the logic
        ListView lv = (ListView) parent;
        // parent is cast to ListView, so the adapter works only inside one.
        // getCheckedItemPositions returns null when the choice mode is none. Indexing by position
        // works because the checked set uses the same row indices as the backing list.
        boolean isChecked = lv.getCheckedItemPositions().get(position, false);
        Log.e(" SparseBoole", "isChecked : " + isChecked);
        Log.e(" SparseBoole", "isFilterBookShelf : " + isFilterBookShelf);
        Log.e(" SparseBoole", "position : " + position);
        // Outside filter mode, row 0 always shows the check mark; in filter mode it follows its
        // checked state. INVISIBLE keeps the mark's space, so the row layout doesn't shift when
        // checking toggles.
        if (!isFilterBookShelf) {//非フィルター
            if (position != 0) {
                if (isChecked) {
                    binding.setCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.setCheck.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.setCheck.setVisibility(View.VISIBLE);
            }
        } else {
            if (position != 0) {
                if (isChecked) {
                    binding.setCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.setCheck.setVisibility(View.INVISIBLE);
                }
            } else {
                if (isChecked) {
                    binding.setCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.setCheck.setVisibility(View.INVISIBLE);
                }
            }
        }


        return view;
    }


}
