package jp.co.valvilio.readee.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.DataBinderMapperImpl;
import jp.co.valvilio.readee.R;

/** Every layout the app's data-binding mapper names inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        assertEquals(215, layouts.size());

        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = activity.getResources().getResourceEntryName(layouts.keyAt(i));
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i),
                        new FrameLayout(activity), false);
                String expected = camel(name) + "BindingImpl";
                if (binding == null || !binding.getClass().getSimpleName().equals(expected)) {
                    failures.add(name + " -> " + (binding == null ? null : binding.getClass().getSimpleName()));
                }
            } catch (RuntimeException e) {
                failures.add(name + " -> " + e);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }

    private static String camel(String layout) {
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
