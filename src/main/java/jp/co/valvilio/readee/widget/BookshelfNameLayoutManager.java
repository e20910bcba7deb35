/*
 * Shows the names of bookshelf pages in three text views: the current page in the center and its
 * neighbours on the left and right, wrapping from the last name to the first and from the first to
 * the last. The caller passes the current page position to setBookshelfName. It reads the center
 * name directly and asks the two neighbour lookups for the side names. All three read the same
 * private copy of the name list, taken in the constructor.
 */
package jp.co.valvilio.readee.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.util.AndroidUtil;

public class BookshelfNameLayoutManager {
    /**
     * Copy of the names owned by this manager and filled once in the constructor; index i holds
     * the name for page position i.
     */
    private ArrayList<String> bookshelfNameList = new ArrayList<>();
    private LoopViewPager viewPager;
    private TextView leftTextView;
    private TextView centerTextView;
    private TextView rightTextView;
    private int oldDragPosition = 0;

    public BookshelfNameLayoutManager(
            LoopViewPager viewPager,
            TextView leftTextView,
            TextView centerTextView,
            TextView rightTextView,
            ArrayList<String> bookshelfNameList) {
        this.viewPager = viewPager;
        this.leftTextView = leftTextView;
        this.centerTextView = centerTextView;
        this.rightTextView = rightTextView;
        // addAll copies the entries, so later changes to the caller's list do not reach this
        // manager; when the check fails, the list stays empty.
        if (CollectionUtil.isNotEmpty(bookshelfNameList)) {
            this.bookshelfNameList.addAll(bookshelfNameList);
        }
    }

    private ValueAnimator makeValueAnimator(final boolean isToLeft) {
        ValueAnimator scrollAnimator = ValueAnimator.ofInt(
                0,
                AndroidUtil.getWidthPixels(ReadeeApplication.getInstance()));

        scrollAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        scrollAnimator.setInterpolator(new AccelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newPosition = (int) animation.getAnimatedValue();
                int dragValue = newPosition - oldDragPosition;
                oldDragPosition = newPosition;
                if (!isToLeft) {
                    dragValue = dragValue * -1;
                }
                viewPager.fakeDragBy(dragValue);
            }
        });

        int duration = 100;
        scrollAnimator.setDuration(duration);

        return scrollAnimator;
    }

    public void setBookshelfName(int currentPosition) {
        // A position past the end clears the center text instead of throwing; for example, with
        // names A and B, position 2 shows no center name.
        if (currentPosition < bookshelfNameList.size()) {
            centerTextView.setText(bookshelfNameList.get(currentPosition));
        } else {
            centerTextView.setText(null);
        }
        leftTextView.setText(getLeftBookshelfName(currentPosition));
        rightTextView.setText(getRightBookshelfName(currentPosition));
    }

    private String getLeftBookshelfName(int currentPosition) {
        int pageNum = bookshelfNameList.size();
        // With one name, only positions 0 and 1 give an answer: position 0 has no left neighbour,
        // and position 1 shows that single name on the left; any other position falls through to
        // null.
        if (pageNum == 1) {
            if (currentPosition == 0) {
                return null;
            } else if (currentPosition == 1) {
                return bookshelfNameList.get(0);
            }
        } else if (pageNum == 2) {
            if (currentPosition == 0) {
                return bookshelfNameList.get(1);
            } else if (currentPosition == 1) {
                return bookshelfNameList.get(0);
            }
        } else if (currentPosition == 0) {
            return bookshelfNameList.get(pageNum - 1);
        } else {
            // A position beyond the end gets null from this guard instead of an index error.
            if ((currentPosition - 1) < bookshelfNameList.size()) {
                return bookshelfNameList.get(currentPosition - 1);
            }
        }
        return null;
    }

    private String getRightBookshelfName(int currentPosition) {
        int pageNum = bookshelfNameList.size();
        if (pageNum == 1) {
            if (currentPosition == 0) {
                return null;
            } else if (currentPosition == 1) {
                return bookshelfNameList.get(0);
            }
        } else if (currentPosition == pageNum - 1) {
            return bookshelfNameList.get(0);
        } else {
            if ((currentPosition + 1) < bookshelfNameList.size()) {
                return bookshelfNameList.get(currentPosition + 1);
            }
        }
        return null;
    }

    /**
     * Returns the number of names held, or 0 when there are none.
     */
    public int size() {
        if (CollectionUtil.isNullOrEmpty(bookshelfNameList)) {
            return 0;
        }
        return bookshelfNameList.size();
    }
}
