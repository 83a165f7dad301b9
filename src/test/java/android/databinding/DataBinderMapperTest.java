package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elsatix.carunion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Inflates every layout the mapper knows through DataBindingUtil, in an AppCompat activity, and
 * checks that its binding class finds each view it binds: a wrong root tag, a missing binding_N
 * tag, id or title_bar include, or a view of another type fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingClass() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        DataBinderMapper mapper = new DataBinderMapper();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int layoutId = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (layoutId == 0) {
                continue;
            }
            mapped++;
            assertEquals(layout.getName(), layout.getInt(null), layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            assertNotNull(layout.getName(), binding);
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    field.setAccessible(true);
                    assertNotNull(layout.getName() + " " + field.getName(), field.get(binding));
                }
            }
            binding.executePendingBindings();
        }
        assertEquals(66, mapped);
    }
}
