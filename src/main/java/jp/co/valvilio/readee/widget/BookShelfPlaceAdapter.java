/*
 * Flattens a tree of BookShelfPoint nodes into one list that backs a ListView of bookshelves, and
 * gives each node a condition text and a rating text read through ConditionString and
 * BookshelfConditionRepository. The constructor needs its Dagger component first, because those
 * lookups use injected fields. getView picks one of four row layouts from whether the two texts
 * are empty, indents the row by the node's level, and shows a check mark from the ListView's
 * checked positions. expandOrCollapse and collapse edit the same flat list in place, inserting or
 * removing child rows right after a node's row.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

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
import jp.co.valvilio.readee.databinding.LayoutBookshelfPlaceItemBinding;
import jp.co.valvilio.readee.di.component.ActivityComponent;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

public class BookShelfPlaceAdapter extends BaseAdapter {

	/**
	 * Dagger field injection needs these fields non-private, so the MembersInjector in this
	 * package can assign them.
	 */
	@Inject BookShelvesRepository bookShelfsRepository;
	private Context context;
	/**
	 * Depth-first flat copy of the tree; its indexes are the positions used by getView, getItem
	 * and the expand and collapse code.
	 */
	private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<BookShelfPoint>();
	private int retract;
	private LayoutInflater inflater;
	@Inject ConditionString conditionString;
	@Inject SpHelper spHelper;
	@Inject BookshelfConditionRepository bookshelfConditionRepository;
	// 本棚をすべて非公開にするフラグ（"1" で全て非公開）
	private String bookShelfPublicFlag;


	public BookShelfPlaceAdapter(Context context, ListView lv, LinkedList<BookShelfPoint> bookShelfPointLinkedList,
								 ActivityComponent mActivityComponent, String bookShelfPublicFlag) {
		// Injection must run before the condition loop below, which uses conditionString, spHelper
		// and bookshelfConditionRepository.
		mActivityComponent.inject(this);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.bookShelfPublicFlag = bookShelfPublicFlag;
		// Each top-level node is followed by all its descendants in pre-order, and an empty child
		// list adds nothing. For a root R with children A and B, where A has child C, the list
		// becomes R, A, C, B.
		for (BookShelfPoint bookShelfPoint : bookShelfPointLinkedList) {
			this.bookShelfPointLinkedList.add(bookShelfPoint);
			if (bookShelfPoint.get_childrenList().size() == 0) {
				this.bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
			} else {
				getChildren(bookShelfPoint.get_childrenList());
			}
		}

		for(BookShelfPoint bookShelfPoint : this.bookShelfPointLinkedList){
			BookShelf bookShelf = new BookShelf();
			// The shelf id comes from get_id2 through its string form, so that value must print as
			// a number in long range or parseLong throws.
			bookShelf.id = Long.parseLong(String.valueOf(bookShelfPoint.get_id2()));
			String ratingText = "";

			String textBfParent = conditionString.getConditionStringBeforeRatingParentSetting(bookShelf, spHelper);
			String textRating = conditionString.getConditionStringAfterRating(bookShelf);

			// Read once per node; with no stored rating condition the rating text stays the empty
			// string.
			BookShelfCondition bookShelfConditionRating = bookshelfConditionRepository.getRatingCondition(bookShelf).sync();
			if (bookShelfConditionRating != null) {
				bookShelfPoint.setRatingText(bookShelfConditionRating.value);
			} else {
				bookShelfPoint.setRatingText(ratingText);
			}
			// The four branches cover every empty/non-empty pairing: both set joins them with a
			// comma (A and B give "A,B"), one set gives that one alone, and neither gives "".
			if (Strings.isNotEmpty(textBfParent) && Strings.isNotEmpty(textRating)) {
				bookShelfPoint.setConditionText(textBfParent + "," + textRating);
			} else if (Strings.isEmpty(textBfParent) && Strings.isEmpty(textRating)) {
				bookShelfPoint.setConditionText("");
			} else if (Strings.isEmpty(textBfParent) && Strings.isNotEmpty(textRating)) {
				bookShelfPoint.setConditionText(textRating);
			} else if (Strings.isNotEmpty(textBfParent) && Strings.isEmpty(textRating)) {
				bookShelfPoint.setConditionText(textBfParent);
			}
		}
		float density = context.getResources().getDisplayMetrics().density;
		// Converts 20 density-independent pixels to pixels, rounded: density 2.0 gives 40.5,
		// stored as 40.
		retract = (int) (20.0f * density + 0.5f);

	}

	/**
	 * Appends each node of list, followed by its own descendants, to the flat list; recursion goes
	 * as deep as the tree.
	 */
	public void getChildren(List<BookShelfPoint> list) {
		for (BookShelfPoint bookShelfPoint : list) {
			bookShelfPointLinkedList.add(bookShelfPoint);
			if (bookShelfPoint.get_childrenList().size() == 0) {
				bookShelfPointLinkedList.addAll(bookShelfPoint.get_childrenList());
			} else {
				getChildren(bookShelfPoint.get_childrenList());
			}
		}
	}

	// 多层结构的属性列表
	public LinkedList<BookShelfPoint> getBookShelfPointLinkedList() {
		return bookShelfPointLinkedList;
	}

	/**
	 * 扩张或者收缩
	 *
	 * @param position 节点的位置
	 */
	private void expandOrCollapse(int position) {
		// Collapsing removes the row at position + 1 once per direct child. Before each removal,
		// an expanded child's deeper rows are removed through collapse, so the child's own row is
		// the one at position + 1 when it is dropped. Expanding inserts only the direct children,
		// not grandchildren.
		BookShelfPoint bookShelfPoint = bookShelfPointLinkedList.get(position);
		if (bookShelfPoint != null) {
			if (!bookShelfPoint.isLeaf()) {
				boolean isExpand = bookShelfPoint.isExpand();
				if (isExpand) {
					List<BookShelfPoint> mNodeList = bookShelfPoint.get_childrenList();
					int size = mNodeList.size();
					for (int i = 0; i < size; i++) {
						BookShelfPoint n = mNodeList.get(i);
						if (n.isExpand()) {
							collapse(n, position + 1);
						}
						bookShelfPointLinkedList.remove(position + 1);
					}
				} else {
					bookShelfPointLinkedList.addAll(position + 1, bookShelfPoint.get_childrenList());
				}
				bookShelfPoint.setIsExpand(!isExpand);
				this.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Removes the visible descendant rows of b, whose own row is at position. For each child,
	 * deeper rows go first through the recursive call, then the child's row at position + 1. This
	 * clears the flag of b and of every expanded descendant.
	 */
	private void collapse(BookShelfPoint b, int position) {
		b.setIsExpand(false);
		List<BookShelfPoint> nodeList = b.get_childrenList();
		int size = nodeList.size();
		for (int i = 0; i < size; i++) {
			BookShelfPoint n = nodeList.get(i);
			if (n.isExpand()) {
				collapse(n, position + 1);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutBookshelfPlaceItemBinding holder;
		if (convertView == null) {
			holder = LayoutBookshelfPlaceItemBinding.inflate(inflater, parent, false);
			convertView = holder.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (LayoutBookshelfPlaceItemBinding) convertView.getTag();
		}

		BookShelfPoint bookShelfPoint = bookShelfPointLinkedList.get(position);
		// The first row always uses layout one with the ic_shelficon_un image below, whatever its
		// texts are.
		if (position == 0) {
			holder.one.setVisibility(View.VISIBLE);
			holder.two.setVisibility(View.GONE);
			holder.three.setVisibility(View.GONE);
			holder.four.setVisibility(View.GONE);
			// 非公開のアイコン確認
			holder.shelf1Public.setVisibility(View.GONE);
			holder.ivLockRed.setVisibility(View.GONE);
			holder.shelf1.setText(bookShelfPoint.get_label());
		} else {
			// Other rows choose a layout from the two texts. Neither text or condition only uses
			// layout two, both use three with stars, and rating only uses four. Each branch sets
			// all four sections, so a recycled row does not keep its last layout.
			if (StringUtil.isEmpty(bookShelfPoint.getConditionText()) && StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
				holder.one.setVisibility(View.GONE);
				holder.two.setVisibility(View.VISIBLE);
				holder.three.setVisibility(View.GONE);
				holder.four.setVisibility(View.GONE);
				holder.shelf2.setText(bookShelfPoint.get_label());
				holder.selfText2.setText("条件設定なし");
				// 本棚は全て非公開にするスィッチ確認
				if (!"1".equals(bookShelfPublicFlag)) {
					if (bookShelfPoint.getShareFlag() == 1) {
						holder.ivLockRed.setVisibility(View.GONE);
						holder.selfPubicText2.setVisibility(View.GONE);
					} else {
						holder.ivLockRed.setVisibility(View.VISIBLE);
						holder.selfPubicText2.setVisibility(View.VISIBLE);
					}
				} else {
					holder.ivLockRed.setVisibility(View.GONE);
					holder.selfPubicText2.setVisibility(View.GONE);
				}
			} else if (!StringUtil.isEmpty(bookShelfPoint.getConditionText())
					&& StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
				holder.one.setVisibility(View.GONE);
				holder.two.setVisibility(View.VISIBLE);
				holder.three.setVisibility(View.GONE);
				holder.four.setVisibility(View.GONE);
				holder.shelf2.setText(bookShelfPoint.get_label());
				holder.selfText2.setText(bookShelfPoint.getConditionText());
				// 本棚は全て非公開にするスィッチ確認
				if (!"1".equals(bookShelfPublicFlag)) {
					if (bookShelfPoint.getShareFlag() == 1) {
						holder.ivLockRed.setVisibility(View.GONE);
						holder.selfPubicText2.setVisibility(View.GONE);
					} else {
						holder.ivLockRed.setVisibility(View.VISIBLE);
						holder.selfPubicText2.setVisibility(View.VISIBLE);
					}
				} else {
					holder.ivLockRed.setVisibility(View.GONE);
					holder.selfPubicText2.setVisibility(View.GONE);
				}
			} else if (!StringUtil.isEmpty(bookShelfPoint.getConditionText())
					&& !StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
				holder.one.setVisibility(View.GONE);
				holder.two.setVisibility(View.GONE);
				holder.three.setVisibility(View.VISIBLE);
				holder.four.setVisibility(View.GONE);
				holder.shelf3.setText(bookShelfPoint.get_label());
				holder.selfText3.setText(bookShelfPoint.getConditionText());
				// ratingText must parse as a float, or parseFloat throws NumberFormatException.
				holder.rating3.setRating(Float.parseFloat(bookShelfPoint.getRatingText()));
				// 本棚は全て非公開にするスィッチ確認
				if (!"1".equals(bookShelfPublicFlag)) {
					if (bookShelfPoint.getShareFlag() == 1) {
						holder.ivLockRed.setVisibility(View.GONE);
						holder.selfPubicText3.setVisibility(View.GONE);
					} else {
						holder.ivLockRed.setVisibility(View.VISIBLE);
						holder.selfPubicText3.setVisibility(View.VISIBLE);
					}
				} else {
					holder.ivLockRed.setVisibility(View.GONE);
					holder.selfPubicText3.setVisibility(View.GONE);
				}
			} else if ((StringUtil.isEmpty(bookShelfPoint.getConditionText()))
					&& !StringUtil.isEmpty(bookShelfPoint.getRatingText())) {
				holder.one.setVisibility(View.GONE);
				holder.two.setVisibility(View.GONE);
				holder.three.setVisibility(View.GONE);
				holder.four.setVisibility(View.VISIBLE);
				holder.shelf4.setText(bookShelfPoint.get_label());
				// 本棚は全て非公開にするスィッチ確認
				if (!"1".equals(bookShelfPublicFlag)) {
					if (bookShelfPoint.getShareFlag() == 1) {
						holder.ivLockRed.setVisibility(View.GONE);
						holder.selfPubicText4.setVisibility(View.GONE);
					} else {
						holder.ivLockRed.setVisibility(View.VISIBLE);
						holder.selfPubicText4.setVisibility(View.VISIBLE);
					}
				} else {
					holder.ivLockRed.setVisibility(View.GONE);
					holder.selfPubicText4.setVisibility(View.GONE);
				}
				holder.rating4.setRating(Float.parseFloat(bookShelfPoint.getRatingText()));
			}
		}
		if (position == 0) {
			holder.image.setVisibility(View.VISIBLE);
			holder.image.setImageResource(R.drawable.ic_shelficon_un);
		} else {
			holder.image.setVisibility(View.VISIBLE);
			holder.image.setImageResource(R.drawable.ic_shelficon);
		}

		// Level 1 gets a fixed 30-pixel left padding; other levels get retract times level, e.g.
		// level 3 at density 2.0 gives 120 pixels.
		if (bookShelfPoint.get_level() == 1) {
			convertView.setPadding(30, 5, 5, 5);
		} else {
			convertView.setPadding(retract * bookShelfPoint.get_level(), 5, 5, 5);
		}

		// parent must be a ListView with a choice mode set, since getCheckedItemPositions returns
		// null in CHOICE_MODE_NONE; unlisted positions default to false.
		if(((ListView) parent).getCheckedItemPositions().get(position,false)==true){
			holder.setCheck.setVisibility(View.VISIBLE);
		}else{
			holder.setCheck.setVisibility(View.GONE);
		}

		return convertView;
	}

}
