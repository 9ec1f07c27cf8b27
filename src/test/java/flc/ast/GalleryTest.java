/*
 * Drives the home screen's widget gallery. Four tabs swap the fragment in the widget container and
 * highlight themselves, and clicking a preview opens a popup window that its close and add buttons
 * both dismiss. Tests find a popup by counting window views before and after the click, compare
 * view trees to check that the popup copies the preview, and check whether a press started another
 * screen. Every click is followed by idling the main looper, so fragment commits and popups settle
 * before anything is read.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bmgbzh.qiushuo.R;

import flc.ast.activity.HomeActivity;
import flc.ast.fragment.CalendarFragment;
import flc.ast.fragment.PremiumFragment;
import flc.ast.fragment.TimeFragment;
import flc.ast.fragment.WeatherFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Parallel arrays: index i holds tab i's label and its indicator.
     */
    private static final int[] TABS = {R.id.tvType1, R.id.tvType2, R.id.tvType3, R.id.tvType4};
    private static final int[] MARKS = {R.id.indicator1, R.id.indicator2, R.id.indicator3, R.id.indicator4};
    private FragmentActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs posted main-thread work, such as fragment commits, before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flWidget);
    }

    private Object click(int id) {
        activity.findViewById(id).performClick();
        idle();
        return shown();
    }

    private void assertSelected(int tab) {
        for (int i = 0; i < 4; i++) {
            // The selected label is opaque 0xFF181818 and the others are the same colour at half
            // alpha, 0x80181818; only the selected tab's indicator is visible.
            assertEquals(i == tab ? 0xFF181818 : 0x80181818, ((TextView) activity.findViewById(TABS[i])).getCurrentTextColor());
            assertEquals(i == tab ? View.VISIBLE : View.GONE, activity.findViewById(MARKS[i]).getVisibility());
        }
    }

    private View open(int tab, int preview) {
        click(tab);
        // Counting windows before the preview click lets the popup be found as the one at index n,
        // and exactly one new window is allowed.
        int n = WindowManagerGlobal.getInstance().getWindowViews().size();
        click(preview);
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        assertEquals(n + 1, views.size());
        return views.get(n);
    }

    /** Presses a popup button; it must take the popup away. Returns whether a screen was started (the add path). */
    private Object press(View pop, int button) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Started activities were drained just before, so whatever is reported afterwards comes
        // from this press.
        pop.findViewById(button).performClick();
        idle();
        assertFalse(WindowManagerGlobal.getInstance().getWindowViews().contains(pop));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String tree(View v) {
        Drawable bg = v.getBackground();
        // Each node is its class name plus its id, then # and the colour for solid backgrounds,
        // with children nested in parentheses, for example a layout name and id followed by (a
        // text view name and id).
        StringBuilder s = new StringBuilder(v.getClass().getName() + v.getId());
        if (bg instanceof ColorDrawable) {
            s.append('#').append(((ColorDrawable) bg).getColor());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append('(').append(tree(((ViewGroup) v).getChildAt(i))).append(')');
        }
        return s.toString();
    }

    /** The popup shows the clicked preview's layout, replacing the one shown before. */
    private void assertShowsPreview(int tab, int before, int preview) {
        // Opening and closing a different preview first checks that the popup replaces its content
        // rather than adding to it.
        press(open(tab, before), R.id.ivClose);
        View pop = open(tab, preview);
        ViewGroup shown = pop.findViewById(R.id.llWidget);
        assertEquals(1, shown.getChildCount());
        // The copy must match the preview container's first child in class, id and colour, all the
        // way down.
        assertEquals(tree(((ViewGroup) activity.findViewById(preview)).getChildAt(0)), tree(shown.getChildAt(0)));
        press(pop, R.id.ivClose);
    }

    @Test
    public void startsOnPremiumTab() {
        assertEquals(PremiumFragment.class, shown().getClass());
        assertSelected(0);
    }

    @Test
    public void tabsSwitchFragmentAndHighlight() {
        Class<?>[] kinds = {PremiumFragment.class, TimeFragment.class, CalendarFragment.class, WeatherFragment.class};
        // Visits tabs 1, 2, 3 and then 0, so every switch is checked, including the return to the
        // starting tab.
        for (int i : new int[] {1, 2, 3, 0}) {
            assertEquals(kinds[i], click(TABS[i]).getClass());
            assertSelected(i);
        }
    }

    @Test
    public void premiumPictureOpensPopup() {
        View pop = open(R.id.tvType1, R.id.ivPhoto5);
        ImageView picture = pop.findViewById(R.id.ivWidget);
        assertEquals(R.drawable.zj_httq, shadowOf(picture.getDrawable()).getCreatedFromResId());
        press(pop, R.id.ivClose);
    }

    @Test
    public void timePreviewOpensPopup() {
        assertShowsPreview(R.id.tvType2, R.id.llIncludeTime1, R.id.llIncludeTime11);
    }

    @Test
    public void calendarPreviewOpensPopup() {
        assertShowsPreview(R.id.tvType3, R.id.llIncludeCalendar13, R.id.llIncludeCalendar2);
    }

    @Test
    public void weatherPreviewOpensPopup() {
        assertShowsPreview(R.id.tvType4, R.id.llIncludeWeather9, R.id.llIncludeWeather3);
    }

    @Test
    public void closeAddsNothingAndAddAsksForTheWidget() {
        int[][] cases = {{R.id.tvType1, R.id.ivPhoto1}, {R.id.tvType2, R.id.llIncludeTime4},
                {R.id.tvType3, R.id.llIncludeCalendar1}, {R.id.tvType4, R.id.llIncludeWeather1}};
        for (int[] c : cases) {
            // In every tab, closing starts nothing while adding starts a screen.
            assertNull(press(open(c[0], c[1]), R.id.ivClose));
            assertNotNull(press(open(c[0], c[1]), R.id.ivAdd));
        }
    }
}
