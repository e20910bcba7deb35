/*
 * A toggle-style sort header. Each tap steps it through unsorted, descending and, for NORMAL
 * buttons, ascending, and updates the background selection, the arrow icon and rotation, and the
 * title color. It then reports the new column and order to the registered OnSortListener
 * instances. sortOrder is the one piece of state that isSelected, sortAction, updateDisplay and
 * clear all read or reset, and null means unsorted. updateDisplay applies the same visuals from
 * outside without notifying listeners. If setSortColumn is not called before the first tap,
 * listeners receive a null column.
 */
package jp.co.valvilio.readee.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.LayoutSortButtonBinding;

/**
 * 并び替えボタン
 */
public class SortButton extends RelativeLayout {

    /**
     * Holds the inflated layout; btnBg, title and imageArrow are child views taken from it.
     */
    private LayoutSortButtonBinding binding;

    /**
     * ボタン
     */
    protected View btnBg;

    /**
     * ボタン名
     */
    protected TextView title;

    /**
     * 矢印アイコン
     */
    protected ImageView imageArrow;

    /**
     * 並び替え方法
     */
    private SortColumn sortColumn;

    /**
     * 並び替え種類
     */
    private SortOrder sortOrder;

    /**
     * クリック監視リスト
     */
    private ArrayList<OnSortListener> listenerList = new ArrayList<>();

    /**
     * ボタンタイプ
     */
    private SortButtonType type;

    /**
     * Longクリック監視リスト
     */
    private ArrayList<OnLongClickSortListener> longListenerList = new ArrayList<>();

    /**
     * Creates a new instance of this sort button
     *
     * @param context
     */
    public SortButton(Context context) {
        // Chains to the full constructor with no attributes, no default style and the NORMAL tap
        // cycle.
        this(context, null, 0, SortButtonType.NORMAL);
    }

    /**
     * Creates a new instance of this sort button
     *
     * @param context
     * @param attrs
     */
    public SortButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, SortButtonType.NORMAL);
    }

    /**
     * Creates a new instance of this sort button
     *
     * @param context
     * @param attrs
     * @param defStyle
     * @param type
     */
    public SortButton(Context context, AttributeSet attrs, int defStyle, SortButtonType type) {
        super(context, attrs, defStyle);

        // ボタン要素を組み込み
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_sort_button, this, true);

        btnBg = binding.btnBg;
        title = binding.title;
        imageArrow = binding.imageArrow;
        // Starts unsorted; the arrow and title color stay as the layout defines them until the
        // first tap or updateDisplay.
        sortOrder = null;
        this.type = type;

        // ボタンの属性を取得
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SortButton);
        // Index 0 is the first attribute of the SortButton styleable and becomes the label; the
        // TypedArray is recycled right after, as the framework requires.
        String buttonName = ta.getString(0);
        title.setText(buttonName);
        ta.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sortAction();
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongClickAction();
                // Returning true consumes the long press, so the click listener does not also fire
                // and change the sort.
                return true;
            }
        });

        // Touches arrive at this outer layout, not at btnBg, so the pressed state is copied onto
        // btnBg by hand to show its pressed drawable.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnBg.setPressed(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    btnBg.setPressed(false);
                }

                // Returning false lets normal touch handling continue, so the click and long-click
                // listeners above still run.
                return false;
            }
        });
    }

    public void setType(SortButtonType type) {
        this.type = type;
    }

    /**
     * Overrides View.isSelected to mean "has a sort order", which SortButtonGroup relies on; the
     * view's own selected flag is ignored.
     */
    @Override
    public boolean isSelected() {
        return sortOrder != null;
    }

    /**
     * ボタンをクリックされた時の動作
     */
    private void sortAction() {
        Resources res = getResources();

        // Stays null when the tap clears the sort, so listeners then receive a null column
        // together with a null order.
        SortColumn column = null;
        // NORMAL cycles null to DESC to ASC to null; CUSTOM and DISABLE_ALLOW cycle null to DESC
        // to null.
        if (sortOrder == null) {
            btnBg.setSelected(true);
            sortOrder = SortOrder.DESC;
            column = sortColumn;
            imageArrow.setImageResource(R.drawable.button_sort_arrow_on);
            title.setTextColor(res.getColor(R.color.white));
        } else if (sortOrder.equals(SortOrder.DESC)) {
            if (SortButtonType.NORMAL.equals(type)) {
                sortOrder = SortOrder.ASC;
                column = sortColumn;
                // Turns the arrow from 0 to -180 degrees over 300 ms so it points the other way;
                // clear resets the rotation to 0.
                ObjectAnimator animal = ObjectAnimator.ofFloat(imageArrow, "rotation", 0, -180);
                animal.setDuration(300);
                animal.start();
            } else {
                clear();
            }
        } else if (sortOrder.equals(SortOrder.ASC)) {
            clear();
        }

        // Listeners run after the state change, in registration order, and receive the already
        // updated order.
        if (CollectionUtil.isNotEmpty(listenerList)) {
            for (OnSortListener listener : listenerList) {
                listener.onSort(this, column, sortOrder);
            }
        }
    }

    /**
     * 长押CLICK事件
     */
    private void onLongClickAction() {
        if (CollectionUtil.isNotEmpty(longListenerList)) {
            for (OnLongClickSortListener listener : longListenerList) {
                listener.onLongSort(this);
            }
        }
    }

    /**
     * 並び替え情報を更新する
     *
     * @param sortOrder
     */
    public void updateDisplay(SortOrder sortOrder) {
        // The state is set first; for null, and for ASC on a non-NORMAL button, clear then resets
        // it to null. No listener is notified.
        this.sortOrder = sortOrder;
        ReadeeApplication application = ReadeeApplication.getInstance();
        if (sortOrder == null) {
            clear();
        } else if (sortOrder.equals(SortOrder.DESC)) {
            btnBg.setSelected(true);
            imageArrow.setImageResource(R.drawable.button_sort_arrow_on);
            title.setTextColor(ContextCompat.getColor(application, R.color.white));
        } else if (sortOrder.equals(SortOrder.ASC)) {
            if (SortButtonType.NORMAL.equals(type)) {
                btnBg.setSelected(true);
                imageArrow.setImageResource(R.drawable.button_sort_arrow_on);
                title.setTextColor(ContextCompat.getColor(application, R.color.white));
                ObjectAnimator animal = ObjectAnimator.ofFloat(imageArrow, "rotation", 0, -180);
                // A duration of 0 jumps straight to the flipped arrow, so restoring ASC shows no
                // animation.
                animal.setDuration(0);
                animal.start();
            } else {
                clear();
            }
        }
    }

    public void clear() {
        // For DISABLE_ALLOW the arrow is hidden and the title centered; the visibility check means
        // this runs only while the arrow is still visible.
        if (SortButtonType.DISABLE_ALLOW.equals(type)) {
            if (imageArrow.getVisibility() == View.VISIBLE) {
                imageArrow.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = title.getLayoutParams();
                // The cast works only if the title's parent gives it margin params; otherwise the
                // exception is swallowed and the margin is left as it was.
                try {
                    ((MarginLayoutParams) params).setMarginStart(0);
                    title.setLayoutParams(params);
                } catch (Exception e) {
                }
                title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                title.setGravity(Gravity.CENTER);
            }
        }
        sortOrder = null;
        // With a single value the animator goes from the current rotation to 0, and duration 0
        // makes the reset instant.
        ObjectAnimator animal = ObjectAnimator.ofFloat(imageArrow, "rotation", 0);
        animal.setDuration(0);
        animal.start();
        imageArrow.setImageResource(R.drawable.button_sort_arrow_off);
        btnBg.setSelected(false);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
    }

    public void setSortColumn(SortColumn sortColumn) {
        this.sortColumn = sortColumn;
    }

    /**
     * クリック監視リストに追加する
     *
     * @param listener
     */
    public void addOnSortListener(OnSortListener listener) {
        listenerList.add(listener);
    }

    /**
     * Longクリック監視リストに追加する
     *
     * @param listener
     */
    public void addLongClickSortListener(OnLongClickSortListener listener) {
        longListenerList.add(listener);
    }

    /**
     * クリック監視用Listener
     */
    public static interface OnSortListener {
        void onSort(SortButton sortBtn, SortColumn sortColumn, SortOrder sortOrder);
    }

    /**
     * Longクリック監視用Listener
     */
    public static interface OnLongClickSortListener {
        void onLongSort(SortButton sortBtn);
    }

    /**
     * Sets the tap cycle: NORMAL includes ascending and the other two types skip it; DISABLE_ALLOW
     * also hides the arrow when cleared.
     */
    public enum SortButtonType {
        NORMAL, CUSTOM, DISABLE_ALLOW,
    }

}
