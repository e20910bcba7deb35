package jp.co.valvilio.readee.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A page rebuilt by notifyDataSetChanged gets its fragment back; after clearAllFragments the pages
 * are new fragments and the old ones are gone from the fragment manager, as the shelf screens need
 * when they rebuild their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdatableFragmentPagerAdapterTest {

    public static class PageFragment extends Fragment {
    }

    private static class Pages extends UpdatableFragmentPagerAdapter {
        final List<Fragment> made = new ArrayList<>();

        Pages(FragmentActivity activity) {
            super(activity.getSupportFragmentManager());
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new PageFragment();
            made.add(fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private static void layout(ViewPager pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearAllFragmentsReplacesThePages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Pages pages = new Pages(activity);
        pager.setAdapter(pages);
        layout(pager);

        assertEquals(2, pages.made.size());
        Fragment first = pages.made.get(0);
        assertTrue(first.isAdded());

        // Without clearing, the pages come back with their fragments.
        pages.notifyDataSetChanged();
        layout(pager);
        assertEquals(2, pages.made.size());
        assertTrue(first.isAdded());

        pages.clearAllFragments();
        pages.notifyDataSetChanged();
        layout(pager);

        assertFalse(activity.getSupportFragmentManager().getFragments().contains(first));
        assertEquals(4, pages.made.size());
        Fragment newFirst = pages.made.get(2);
        assertNotSame(first, newFirst);
        assertTrue(newFirst.isAdded());
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }
}
