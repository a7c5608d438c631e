/*
 * Robolectric end-to-end check of the plan flow. It starts MainActivity, lays out the plan list so
 * rows get bound, taps the second row, and follows the Intent started for result into
 * CalendarActivity. The counts and colours asserted depend on plans.json holding three plans and
 * on the plan colour resources.
 */
package com.torrerix.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrerix.component.activity.CalendarActivity;
import com.torrerix.component.fragment.PlanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tappingThePlanRowLaunchesItsCalendar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlanFragment fragment = (PlanFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) fragment.requireView();
        // RecyclerView binds no view holders until measured and laid out, so without these calls
        // findViewHolderForAdapterPosition would return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CalendarActivity.class.getName(), intent.getComponent().getClassName());
        // The five extras share one key, so the last one written, endColor, is what the Intent carries.
        assertEquals(fragment.getEndColor(), intent.getIntExtra(StringDecoder.decode(""), 0));

        // Building CalendarActivity from the captured Intent checks that what the fragment wrote
        // is what the calendar reads.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        // The content frame's only child is the LinearLayout that setContentView added.
        ViewGroup root = (ViewGroup) ((ViewGroup) calendar.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(fragment.getEndColor(), ((ColorDrawable) root.getBackground()).getColor());
        assertTrue(root.getChildAt(1) instanceof CalendarView);
    }
}
