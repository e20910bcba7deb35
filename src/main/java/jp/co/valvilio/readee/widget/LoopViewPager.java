package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewPager without ends: swiping past the last page shows the first one and swiping before the
 * first shows the last. Positions seen from outside (getCurrentItem, setCurrentItem, the page
 * change listeners, getAdapter) are the adapter's own positions.
 *
 * <p>Inside, an adapter of n > 1 pages is shown as n + 2 pages: the last page once more before the
 * first and the first page once more after the last. When a swipe settles on one of those two
 * copies the pager moves, without animation, to the real page.
 */
public class LoopViewPager extends ViewPager {

    private LoopAdapter loopAdapter;
    private OnPageChangeListener onPageChangeListener;
    private final List<OnPageChangeListener> onPageChangeListeners = new ArrayList<>();
    private int lastSelectedPosition = -1;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int realPosition = toRealPosition(position);
                for (OnPageChangeListener listener : listeners()) {
                    listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int realPosition = toRealPosition(position);
                // Moving from a copy to its real page selects the same page again; that is not
                // reported.
                if (realPosition != lastSelectedPosition) {
                    lastSelectedPosition = realPosition;
                    for (OnPageChangeListener listener : listeners()) {
                        listener.onPageSelected(realPosition);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && loopAdapter != null && loopAdapter.isLooping()) {
                    int position = LoopViewPager.super.getCurrentItem();
                    int realCount = loopAdapter.getRealCount();
                    if (position == 0) {
                        LoopViewPager.super.setCurrentItem(realCount, false);
                    } else if (position == realCount + 1) {
                        LoopViewPager.super.setCurrentItem(1, false);
                    }
                }
                for (OnPageChangeListener listener : listeners()) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private List<OnPageChangeListener> listeners() {
        List<OnPageChangeListener> all = new ArrayList<>(onPageChangeListeners);
        if (onPageChangeListener != null) {
            all.add(onPageChangeListener);
        }
        return all;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        lastSelectedPosition = -1;
        super.setAdapter(loopAdapter);
        setCurrentItem(0, false);
    }

    /**
     * The adapter given to setAdapter.
     */
    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter == null ? null : loopAdapter.realAdapter;
    }

    @Override
    public int getCurrentItem() {
        return toRealPosition(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toInnerPosition(item), smoothScroll);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        onPageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        onPageChangeListeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        onPageChangeListeners.clear();
    }

    private int toRealPosition(int innerPosition) {
        if (loopAdapter == null || !loopAdapter.isLooping()) {
            return innerPosition;
        }
        int realCount = loopAdapter.getRealCount();
        return (innerPosition - 1 + realCount) % realCount;
    }

    private int toInnerPosition(int realPosition) {
        if (loopAdapter == null || !loopAdapter.isLooping()) {
            return realPosition;
        }
        return realPosition + 1;
    }

    /**
     * Shows the real adapter's pages at the inner positions. A real page can be on the screen at
     * two inner positions at once (a page and its copy); it is destroyed only when neither shows
     * it any more.
     */
    private class LoopAdapter extends PagerAdapter {
        final PagerAdapter realAdapter;
        private final Map<Object, Integer> useCounts = new IdentityHashMap<>();

        LoopAdapter(PagerAdapter realAdapter) {
            this.realAdapter = realAdapter;
            realAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int getRealCount() {
            return realAdapter.getCount();
        }

        boolean isLooping() {
            return getRealCount() > 1;
        }

        @Override
        public int getCount() {
            return isLooping() ? getRealCount() + 2 : getRealCount();
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            realAdapter.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object object = realAdapter.instantiateItem(container, toRealPosition(position));
            Integer count = useCounts.get(object);
            useCounts.put(object, count == null ? 1 : count + 1);
            return object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Integer count = useCounts.get(object);
            if (count != null && count > 1) {
                useCounts.put(object, count - 1);
                return;
            }
            useCounts.remove(object);
            realAdapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            realAdapter.setPrimaryItem(container, toRealPosition(position), object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            realAdapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = realAdapter.getItemPosition(object);
            return position >= 0 ? toInnerPosition(position) : position;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return realAdapter.getPageTitle(toRealPosition(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return realAdapter.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            realAdapter.restoreState(state, loader);
        }
    }
}
