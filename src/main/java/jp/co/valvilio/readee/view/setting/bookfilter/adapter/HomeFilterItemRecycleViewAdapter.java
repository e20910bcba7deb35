/*
 * Shows the active book filter conditions as a RecyclerView list: one text row per entry in
 * mDataset, and optionally one extra row at the end that draws the selected ratings as rating
 * bars. The constructor that is used decides the shape of the list, because itemCount and
 * ratingbarPosition are set there. getItemViewType compares each position with ratingbarPosition
 * to pick one of two row layouts, which onCreateViewHolder inflates and onBindViewHolder fills.
 * mDataset, andOrList and filterTypes are read with the same position, so they act as parallel
 * lists, and row taps go to the OnItemClickListener given at construction.
 */
package jp.co.valvilio.readee.view.setting.bookfilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FilterType;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SpanUtil;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public class HomeFilterItemRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Text for each normal row, shown through SpanUtil.setItemSpan; its size at construction fixes
     * how many normal rows there are.
     */
    private ArrayList<String> mDataset;

    /**
     * Number of rows reported to RecyclerView, fixed by the constructor as the data size, plus one
     * when there is a rating row. It is not recomputed from mDataset, so later list changes are
     * not counted until removeRatingItem resets it.
     */
    private int itemCount = 0;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * And/or label per normal row, indexed like mDataset; a null or empty entry hides the label
     * for that row.
     */
    private ArrayList<String> andOrList;

    private Context context;

    /**
     * Source of the rating row's content; only the second constructor sets it.
     */
    private RatingFilterConditionalBean ratingFilterConditionalBean;

    /**
     * Filter type per normal row, indexed like mDataset, used to choose the row title.
     */
    private ArrayList<FilterType> filterTypes;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int ratingBarLayout = 1;
    private static final int normalLayout = 2;

    public HomeFilterItemRecycleViewAdapter(ArrayList<String> mDataset, ArrayList<String> andOrList,ArrayList<FilterType> filterTypes, Context context, OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        this.mDataset = mDataset;
        // There is no rating row here, so the row count is just the data size.
        this.itemCount = mDataset.size();
        // 9999999 means there is no rating bar row
        this.ratingbarPosition = 9999999;
        this.andOrList = andOrList;
        this.context = context;
        this.filterTypes = filterTypes;
    }

    /**
     * Adds a rating bar row after the normal items.
     */
    public HomeFilterItemRecycleViewAdapter(ArrayList<String> mDataset, ArrayList<String> andOrList,ArrayList<FilterType> filterTypes, RatingFilterConditionalBean ratingFilterConditionalBean, Context context, OnItemClickListener mOnItemClickListener) {
        this.context = context;
        this.ratingFilterConditionalBean = ratingFilterConditionalBean;
        this.mOnItemClickListener = mOnItemClickListener;
        this.mDataset = mDataset;
        // The rating row is appended after the last normal row, e.g. 3 entries give 4 rows with
        // the rating row at position 3.
        this.itemCount = mDataset.size() + 1;
        this.ratingbarPosition = this.mDataset.size();
        this.andOrList = andOrList;
        this.filterTypes = filterTypes;
    }

    @Override
    public int getItemViewType(int position) {
        // The sentinel value itself always maps to the normal layout, so it can never be taken for
        // the rating row position.
        if(9999999 == position)
        {
            return normalLayout;
        }else
        if(position == ratingbarPosition)
        {
            return ratingBarLayout;
        }else{
            return normalLayout;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        if(viewType == normalLayout)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_bookshelf_fragmetn_filter_recycleview_item, parent, false);
            return new ViewHolder(view);
        }else if(viewType == ratingBarLayout)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_bookshelf_fragment_filter_recycleview_ratingbar_item, parent, false);
            return new RatingBarViewHolder(view);
        }else
        {
            // Unknown view types fall back to the normal row layout.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_bookshelf_fragmetn_filter_recycleview_item, parent, false);
            return new ViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {


        // Normal rows get a ViewHolder from onCreateViewHolder; every other holder is treated as
        // the rating row and cast to RatingBarViewHolder below.
        if(viewHolder instanceof ViewHolder)
        {

            ViewHolder holder = (ViewHolder) viewHolder;
            holder.text1.setText(SpanUtil.setItemSpan(mDataset.get(position)));

            // E.g. an entry of null or "" hides the label with INVISIBLE, which keeps its space in
            // the layout, while any other text is shown as is.
            if(this.andOrList.get(position) != null && !"".equals(this.andOrList.get(position)) && this.andOrList.get(position).length() != 0)
            {
                holder.text2.setText(this.andOrList.get(position));
            }else{
                holder.text2.setVisibility(View.INVISIBLE);
            }

            // The title depends only on the row's filter type; each case sets a fixed Japanese
            // label.
            switch (filterTypes.get(position))
            {
                case GENRE:
                    holder.textTitle.setText("ジャンル");
                    break;
                case MEMO:
                    holder.textTitle.setText("メモ有無");
                    break;
                case REVIEW:
                    holder.textTitle.setText("レビュー");
                    break;
                case IMAGE:
                    holder.textTitle.setText("登録画像有無");
                    break;
                case Tag:
                    holder.textTitle.setText("タグ");
                    break;
                case Author:
                    holder.textTitle.setText("著者");
                    break;
                case Seller:
                    holder.textTitle.setText("叢書名");
                    break;
                case SeriesNameNew:
                    holder.textTitle.setText("シリーズ名");
                    break;
                case ReleaseYear:
                    holder.textTitle.setText("発売年");
                    break;
                case Publisher:
                    holder.textTitle.setText("出版社");
                    break;
                case ReadStatus:
                    holder.textTitle.setText("読書ステータス");
                    break;
                case FinishReadYearAndMonth:
                    holder.textTitle.setText("読了年月");
                    break;
                case Rating:
                    holder.textTitle.setText("レイティング");
                    break;
                case RegisterYear:
                    holder.textTitle.setText("登録年月");
                    break;
                case BookShelf:
                    holder.textTitle.setText("棚");
                    break;
                case KeyWord:
                    holder.textTitle.setText("キーワード(タ)");
                    break;
                case KeyWordMemo:
                holder.textTitle.setText("キーワード(メ)");
                    break;
            }
            holder.iv_clear.setOnClickListener(v -> removeItem(position));
            // Listeners capture the position at bind time and are set again on every bind; the
            // callback receives the row's root view.
            holder.view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(((ViewHolder) viewHolder).view, position);
                }
            });

        }else{
            // Index 0 of this array is used when isAndOr() is true and index 1 otherwise.
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);

            // The and/or label appears only when more than one rating has a condition other than
            // NOT_SETTING; e.g. three selected ratings where one is NOT_SETTING leave two keys in
            // checkeds, so the label is shown, while a single counted rating hides it.
            if (ratingFilterConditionalBean != null && ratingFilterConditionalBean.getSelectedRatingList() != null && ratingFilterConditionalBean.getSelectedRatingList().size() != 0) {

                // 显示And/Or
                ArrayList<Integer> checkeds = new ArrayList<>();
                Iterator<Integer> it = ratingFilterConditionalBean.getSelectedRatingList().keySet().iterator();
                while (it.hasNext()) {
                    int key = it.next();
                    String ratingItemConditionName = ratingFilterConditionalBean.getSelectedRatingList().get(key).getRatingItemCondition().getName();
                    if (!ItemCondition.NOT_SETTING.getName().equals(ratingItemConditionName)) {
                        checkeds.add(key);
                    }
                }

                if (checkeds.size() > 1) {
                    // andOrStringsの表示
                    ((RatingBarViewHolder) viewHolder).text2.setVisibility(View.VISIBLE);
                    String andOrString = "";
                    if (ratingFilterConditionalBean.isAndOr()) {
                        andOrString = andOrString + andOrStrings[0];
                    } else {
                        andOrString = andOrString + andOrStrings[1];
                    }
                    ((RatingBarViewHolder) viewHolder).text2.setText(andOrString);
                } else {
                    ((RatingBarViewHolder) viewHolder).text2.setVisibility(View.INVISIBLE);
                }
            } else {
                ((RatingBarViewHolder) viewHolder).text2.setVisibility(View.INVISIBLE);
            }

            ((RatingBarViewHolder) viewHolder).ratingbar_layout.removeAllViews();

            // Child views are removed first because the holder may be reused, and each bind
            // rebuilds one rating_bar_layout per map key, in the key set's iteration order.
            int index = 0;
            Iterator<Integer> it = ratingFilterConditionalBean.getSelectedRatingList().keySet().iterator();
            while (it.hasNext()) {

                int key = it.next();
                View layout = View.inflate(context, R.layout.rating_bar_layout, null);
                TextView isIncludeText = layout.findViewById(R.id.isInclude);
                ItemCondition itemCondition = ratingFilterConditionalBean.getSelectedRatingList().get(key).getRatingItemCondition();
                // The condition maps to filterCondition entries 0, 1 and 2 for NOT_SETTING,
                // INCLUDE and NOT_INCLUDE, and is shown in parentheses.
                String[] stringArray = context.getResources().getStringArray(R.array.filterCondition);

                String itemConditionString = "";
                switch (itemCondition) {
                    case NOT_SETTING:
                        itemConditionString = stringArray[0];
                        break;
                    case INCLUDE:
                        itemConditionString = stringArray[1];
                        break;
                    case NOT_INCLUDE:
                        itemConditionString = stringArray[2];
                        break;
                }

                isIncludeText.setText("(" + itemConditionString + ")");

                ReadeeRatingBar ratingBar = layout.findViewById(R.id.rating);
                // Every bar after the first gets a left margin of 17 pixels to separate it from
                // the previous one; the cast assumes the bar's parent in rating_bar_layout is a
                // LinearLayout.
                if (index > 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
                    params.leftMargin = 17;
                    ratingBar.setLayoutParams(params);
                }
                index++;
                // The star count is the rating truncated to int, and the rating is set to the same
                // value, so e.g. a rating of 4 draws four stars, all filled.
                ratingBar.setNumStars((int) ratingFilterConditionalBean.getSelectedRatingList().get(key).getRating());
                ratingBar.setRating(ratingFilterConditionalBean.getSelectedRatingList().get(key).getRating());
                AndroidUtil.setRatingColor(ratingBar);

                ((RatingBarViewHolder) viewHolder).ratingbar_layout.addView(layout);

            }
            ((RatingBarViewHolder) viewHolder).iv_clear.setOnClickListener(v -> removeRatingItem(position));
            ((RatingBarViewHolder) viewHolder).view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(((RatingBarViewHolder) viewHolder).view, position);
                }
            });

            ((RatingBarViewHolder) viewHolder).tvTitle.setText("レイティング");
        }

    }


    /**
     * Hides the rating row by returning the count to the data size and restoring the sentinel,
     * then redraws the whole list; the rating bean itself is left as it is.
     */
    public void removeRatingItem(int position) {
        itemCount = mDataset.size();
        ratingbarPosition = 9999999;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
    }


    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * Holds the views of a normal row, looked up once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text1;
        public TextView text2;
        public TextView textTitle;

        public ImageView iv_clear;
        public View view;

        public ViewHolder(View v) {
            super(v);
            text1 = (TextView) v.findViewById(R.id.text1);
            text2 = (TextView) v.findViewById(R.id.text2);
            iv_clear = (ImageView)v.findViewById(R.id.my_bookshelf_fragment_recycle_clear);
            textTitle = v.findViewById(R.id.my_bookshelf_fragment_recycle_title_tv);
            view = v;
        }
    }

    /**
     * Holds the views of the rating row; the rating bars are added into ratingbar_layout at bind
     * time.
     */
    public static class RatingBarViewHolder extends RecyclerView.ViewHolder {


        public LinearLayout ratingbar_layout;
        public ImageView iv_clear;
        public TextView tvTitle;
        public LinearLayout ratingbar_lineary_layout;
        public TextView text2;
        public View view;

        public RatingBarViewHolder(View v) {
            super(v);
            ratingbar_layout = v.findViewById(R.id.ratingbar_layout);
            iv_clear = (ImageView)v.findViewById(R.id.my_bookshelf_fragment_recycle_clear);
            ratingbar_lineary_layout = v.findViewById(R.id.ratingbar_lineary_layout);
            text2 = (TextView) v.findViewById(R.id.text2);
            tvTitle = v.findViewById(R.id.my_bookshelf_fragment_recycle_rating_title_tv);
            view = v;
        }
    }


    /**
     * Position of the rating row, or the sentinel when there is none; this initializer runs before
     * the constructor bodies, so their assignments take effect.
     */
    private int ratingbarPosition = 0;

}
