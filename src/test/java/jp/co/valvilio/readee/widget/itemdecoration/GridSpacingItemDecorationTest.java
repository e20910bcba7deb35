package jp.co.valvilio.readee.widget.itemdecoration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * With the edge included, a grid of three columns in 330 px with 30 px spacing has cells of 70 px
 * at 30, 130 and 230, and 30 px above the first row and below every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GridSpacingItemDecorationTest {

    @Test
    public void equalCellsWithSpacingAtTheEdges() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        list.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(330, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 330, 1000);

        int[] lefts = {30, 130, 230};
        for (int i = 0; i < 6; i++) {
            View cell = list.getChildAt(i);
            assertEquals("left of " + i, lefts[i % 3], cell.getLeft());
            assertEquals("width of " + i, 70, cell.getWidth());
        }
        assertEquals(30, list.getChildAt(0).getTop());
        // First row 30 + 50 + 30 below it, then 0 above the second row.
        assertEquals(110, list.getChildAt(3).getTop());
    }
}
