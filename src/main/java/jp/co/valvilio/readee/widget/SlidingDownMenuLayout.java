/*
 * A ViewGroup that expects exactly two children: a menu of fixed height (child 0) and a content
 * view (child 1). When closed, the menu is laid out one menu height above the top padding edge and
 * the content fills the inner area. When open, the menu sits at the top and the content starts
 * below it. onMeasure caches both children and sizes them from isOpen, and onLayout places them
 * the same way. startOpenAnimation and startCloseAnimation start a 300 ms ChangeBounds set over
 * both children, then move the menu, flip isOpen and request layout so the new bounds animate.
 * isOpen survives recreation through SavedState.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import timber.log.Timber;

/**
 * 上部のメニューとその下のContentViewを配置するViewGroup
 * <pre>
 * +--------------------+
 * |        Menu        |
 * +--------------------+
 * |                    |
 * |     ContentView    |
 * |                    |
 * +--------------------+
 * </pre>
 *
 * 1番目の子ViewがMenu、2番目の子ViewがContentView。<br>
 * メニューを開くとContentViewの上端からメニューがスライドダウンする。
 */
public class SlidingDownMenuLayout extends ViewGroup {

    /**
     * Menu height in dp. init converts it to pixels once, so menuHeight keeps the density read at
     * construction.
     */
    private static final int MENU_HEIGHT_IN_DP = 50;
    /**
     * Duration in milliseconds, given separately to the content transition and the menu
     * transition.
     */
    private static final long ANIM_DURATION = 300L;

    /**
     * menu and contentView are taken from child 0 and child 1 in onMeasure, so onLayout and both
     * animation methods need at least one measure pass first.
     */
    private View          menu;
    private View          contentView;
    /**
     * Menu height in pixels. It sets the menu's measured height and the offset between the open
     * and closed positions.
     */
    private int           menuHeight;
    /**
     * Chooses the open or closed geometry in onLayout and measureContent. It changes when an open
     * or close transition is started, before its layout request, or on state restore.
     */
    private boolean isOpen;
    /**
     * True from transition start or resume until end, cancel or pause, for either animation.
     */
    private boolean isAnimating;

    public SlidingDownMenuLayout(final Context context) {
        super(context);
        init();
    }

    public SlidingDownMenuLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingDownMenuLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Example: density 2.0 gives 50 * 2.0 = 100 px, and density 2.625 gives 131.25, which the int
     * cast truncates to 131.
     */
    private void init() {
        isOpen = false;
        isAnimating = false;

        // DPをPXに変換
        menuHeight = (int)(MENU_HEIGHT_IN_DP * getDensity());
    }

    public void toggleMenu() {
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Both specs must be EXACTLY: the view always takes the size it is given and never
        // computes a wrap-content size.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("Must measure width an exact width!");
        }
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Timber.d("(widthSize,heightSize) = (" + widthSize + "," + heightSize + ")");

        setMeasuredDimension(widthSize, heightSize);

        // Inner size without padding; for example, 1080 wide with 16 px padding on each side
        // leaves 1048 for both children.
        final int width = widthSize - getPaddingLeft() - getPaddingRight();
        final int height = heightSize - getPaddingTop() - getPaddingBottom();
        Timber.d("(width,height) = (" + width + "," + height + ")");

        // The check comes after setMeasuredDimension but before any child is read, so any other
        // child count fails here.
        if (getChildCount() != 2) {
            throw new IllegalStateException("Must have two child views! (first: menu, second: content view)");
        }

        menu = getChildAt(0);
        contentView = getChildAt(1);

        measureMenu(width, height);
        measureContent(width, height);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Closed, the menu sits one menu height above the top edge, e.g. top padding 0 and
        // menuHeight=100 puts it at -100..0. Open, it takes 0..100 and the content starts at 100.
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int right = r - l - getPaddingRight();
        final int bottom = b - t - getPaddingBottom();
        if (isOpen) {
            // 開いた時の配置
            menu.layout(left, top, right, top + menuHeight);
            contentView.layout(left, top + menuHeight, right, bottom);
        } else {
            // 閉じた時の配置
            menu.layout(left, top - menuHeight, right, top);
            contentView.layout(left, top, right, bottom);
        }
    }

    /**
     * The menu always gets the full inner width and exactly menuHeight, whether open or closed;
     * height is not used.
     */
    private void measureMenu(final int width, final int height) {
        final int menuWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        final int menuHeightSpec = MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY);
        menu.measure(menuWidthSpec, menuHeightSpec);
    }

    private void measureContent(final int width, final int height) {
        final int widthSpec;
        final int heightSpec;
        // Open, the content loses the menu's height: an inner height of 1000 with menuHeight 100
        // gives 900. Closed, it gets all 1000.
        if (isOpen) {

            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(height - menuHeight, MeasureSpec.EXACTLY);
        } else {

            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        contentView.measure(widthSpec, heightSpec);
    }

    /**
     * isOpen becomes true before the layout request, so the next layout uses the open geometry.
     */
    public void startOpenAnimation() {
        // Two ChangeBounds transitions, each targeting one child, so only the menu and content
        // bounds are animated.
        final TransitionSet set = new TransitionSet();
        final Transition contentTransition = new ChangeBounds();
        contentTransition.setDuration(ANIM_DURATION);
        contentTransition.addTarget(contentView);
        set.addTransition(contentTransition);
        final Transition menuTransition = new ChangeBounds();
        menuTransition.setDuration(ANIM_DURATION);
        menuTransition.addTarget(menu);
        set.addTransition(menuTransition);
        set.addListener(new Transition.TransitionListener() {

            @Override
            public void onTransitionStart(final Transition transition) {
                isAnimating = true;
            }

            @Override
            public void onTransitionEnd(final Transition transition) {
                isAnimating = false;
            }

            @Override
            public void onTransitionCancel(final Transition transition) {
                isAnimating = false;
            }

            @Override
            public void onTransitionPause(final Transition transition) {
                isAnimating = false;
            }

            @Override
            public void onTransitionResume(final Transition transition) {
                isAnimating = true;
            }
        });

        // Start bounds are captured here. The offset and layout change below become the end state
        // that the transition animates towards.
        TransitionManager.beginDelayedTransition(this, set);

        // Moves the menu down by its own height, from just above the top edge to the top edge,
        // before layout confirms that position.
        ViewCompat.offsetTopAndBottom(menu, menuHeight);
        contentView.setPivotY(contentView.getBottom());

        final ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // measureContent sizes the content from isOpen rather than from this height.
        // setLayoutParams below is what requests the new layout pass.
        params.height = getHeight() - menuHeight;
        isOpen = true;
        contentView.setLayoutParams(params);
    }

    public void startCloseAnimation() {
        final TransitionSet set = new TransitionSet();
        final Transition contentTransition = new ChangeBounds();
        contentTransition.setDuration(ANIM_DURATION);
        contentTransition.addTarget(contentView);
        set.addTransition(contentTransition);
        final Transition menuTransition = new ChangeBounds();
        menuTransition.setDuration(ANIM_DURATION);
        menuTransition.addTarget(menu);
        set.addTransition(menuTransition);
        set.addListener(new Transition.TransitionListener() {

            @Override
            public void onTransitionStart(final Transition transition) {
                isAnimating = true;
            }

            @Override
            public void onTransitionEnd(final Transition transition) {
                isAnimating = false;
            }

            @Override
            public void onTransitionCancel(final Transition transition) {
                isAnimating = false;
            }

            @Override
            public void onTransitionPause(final Transition transition) {
                isAnimating = false;
            }

            @Override
            public void onTransitionResume(final Transition transition) {
                isAnimating = true;
            }
        });

        TransitionManager.beginDelayedTransition(this, set);

        // Moves the menu back up by its height, from the top edge to just above it.
        ViewCompat.offsetTopAndBottom(menu, -menuHeight);
        contentView.setPivotY(contentView.getBottom());

        final ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The full view height again. As in the open case, the layout request from
        // setLayoutParams, with isOpen now false, drives the closed geometry.
        params.height = getHeight();
        isOpen = false;
        contentView.setLayoutParams(params);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);

        // Only the open flag is saved; transition state is not.
        ss.isOpen = isOpen;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // The cast expects the state returned by onSaveInstanceState.
        final SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());

        // No layout is requested here; the restored flag takes effect at the next measure and
        // layout pass.
        isOpen = ss.isOpen;
    }

    /**
     * Reads density from the default display's metrics through WindowManager. init multiplies it
     * by the dp height.
     */
    public float getDensity() {
        final DisplayMetrics metrics = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    public static class SavedState extends BaseSavedState {

        boolean isOpen;

        SavedState(final Parcelable superState) {
            super(superState);
        }

        public SavedState(final Parcel in) {
            super(in);
            // Must read in the same order that writeToParcel writes: the superclass state first,
            // then the flag as an int where 0 means closed.
            isOpen = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(isOpen ? 1 : 0);
        }

        /**
         * Parcel uses this to rebuild SavedState from the bytes written by writeToParcel.
         */
        public static final Creator CREATOR = new Creator() {

            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }
}
