package jp.co.valvilio.readee.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The looping pager shows its adapter's own positions outside and wraps at both ends: the page
 * before the first is the last, the page after the last is the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoopViewPagerTest {

    /** Three text pages; remembers which positions are on screen (a position may be twice). */
    private static class Pages extends PagerAdapter {
        final List<Integer> shown = new ArrayList<>();

        @Override
        public int getCount() {
            return 3;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView view = new TextView(container.getContext());
            view.setText("page " + position);
            view.setTag(position);
            container.addView(view);
            shown.add(position);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            shown.remove(Integer.valueOf(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** The pager builds pages only while it is attached to a window. */
    private static LoopViewPager attachedPager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoopViewPager pager = new LoopViewPager(activity);
        activity.setContentView(pager);
        return pager;
    }

    private static void layout(ViewPager pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 200);
    }

    @Test
    public void wrapsAroundAtBothEnds() {
        LoopViewPager pager = attachedPager();
        Pages pages = new Pages();
        List<Integer> selected = new ArrayList<>();
        pager.setAdapter(pages);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        layout(pager);

        assertSame(pages, pager.getAdapter());
        assertEquals(0, pager.getCurrentItem());
        // First page: its left neighbour is the last page.
        assertTrue(pages.shown.contains(2));
        assertTrue(pages.shown.contains(0));
        assertTrue(pages.shown.contains(1));

        pager.setCurrentItem(2, false);
        layout(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of(2), selected);
        // Last page: its right neighbour is the first page again.
        assertTrue(pages.shown.contains(0));
        assertTrue(pages.shown.contains(1));
    }

    @Test
    public void singlePageDoesNotLoop() {
        LoopViewPager pager = attachedPager();
        Pages pages = new Pages() {
            @Override
            public int getCount() {
                return 1;
            }
        };
        pager.setAdapter(pages);
        layout(pager);

        assertEquals(0, pager.getCurrentItem());
        assertEquals(List.of(0), pages.shown);
    }
}
