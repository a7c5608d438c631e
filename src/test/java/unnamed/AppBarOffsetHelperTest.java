/*
 * Checks AppBarOffsetHelper with a real SmartRefreshLayout under Robolectric. Inside a
 * CoordinatorLayout with a scrolling app bar, applying it turns off the refresh layout's nested
 * scrolling and reports each app bar change as an "enable,fullyCollapsed" string. Inside a
 * FrameLayout, nested scrolling stays on. Every report is appended to states, so the assertions
 * read only the newest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppBarOffsetHelperTest {
    /**
     * JUnit creates a new instance for each test method, so these fields start fresh every time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SmartRefreshLayout refreshLayout = new SmartRefreshLayout(activity);
    private final List<String> states = new ArrayList<>();

    private void apply(ViewGroup content) {
        AppBarOffsetHelper.apply(content, () -> refreshLayout,
                (enable, fullyCollapsed) -> states.add(enable + "," + fullyCollapsed));
    }

    @Test
    public void reportsTheAppBarStateWithinACoordinatorLayout() {
        CoordinatorLayout content = new CoordinatorLayout(activity);
        AppBarLayout appBar = new AppBarLayout(activity);
        AppBarLayout.LayoutParams barParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        // A scroll flag gives the bar a scroll range, so it can collapse fully.
        barParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(new View(activity), barParams);
        content.addView(appBar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CoordinatorLayout.LayoutParams refreshParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior makes the refresh layout the app bar's scrolling sibling, laid out
        // below it.
        refreshParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        content.addView(refreshLayout, refreshParams);
        activity.setContentView(content);
        apply(content);
        assertFalse(refreshLayout.isNestedScrollingEnabled());

        // Cleared so that only reports caused by the moves below are checked.
        states.clear();
        // setExpanded only records a pending change and requests layout. Idling the main looper
        // runs that layout, which moves the bar and lets its offset listeners fire.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false,true", states.get(states.size() - 1));
        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true,false", states.get(states.size() - 1));
    }

    @Test
    public void leavesOtherContentAlone() {
        FrameLayout content = new FrameLayout(activity);
        content.addView(refreshLayout);
        apply(content);
        // Without a CoordinatorLayout the helper leaves nested scrolling enabled, unlike in the
        // first test.
        assertTrue(refreshLayout.isNestedScrollingEnabled());
    }
}
