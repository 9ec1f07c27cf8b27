/*
 * Robolectric tests that drive HomeActivity's widget screens and then act as the launcher. add()
 * taps a tab, a preview and the popup's add button, which pins a widget through the shadow
 * AppWidgetManager. launcher() sends the provider an update or delete broadcast for that id and
 * reads back the view the shadow holds for it. start() allows pin requests, grants overlays and
 * posts a battery level before the activity is built. Each click and broadcast is followed by
 * idling the main looper so the work it posted runs.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bmgbzh.qiushuo.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.widget.clock.DateFormatUtil;
import flc.ast.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class AddWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ComponentName provider = new ComponentName(app, WidgetProvider.class);
    private FragmentActivity activity;

    @Before
    public void start() {
        // Lets the shadow manager accept pin requests, so add() can find a new id.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        ShadowSettings.setCanDrawOverlays(true);
        // A sticky broadcast stays readable after it is sent; level 21 of scale 50 gives the 42%
        // the widgets are expected to show.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // idle(0) runs the tasks already due on the main looper without moving its clock.
        idle(0);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task due by then, such as
        // a redraw scheduled a second ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the tab, the preview and the popup's add button; returns the id pinned last, 0 if none. */
    private int add(int tab, int preview) {
        activity.findViewById(tab).performClick();
        idle(0);
        activity.findViewById(preview).performClick();
        // The popup opened by the preview is the newest window, so its root view is the last one
        // in the list.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        windows.get(windows.size() - 1).findViewById(R.id.ivAdd).performClick();
        idle(0);
        // Ids build up over one test, so after the second add in a loop there are two and the last
        // is returned.
        int[] ids = manager.getAppWidgetIds(provider);
        return ids.length == 0 ? 0 : ids[ids.length - 1];
    }

    /** The launcher's part: sends the provider its broadcast for the widget, returns what the widget shows. */
    private View launcher(String action, int id) {
        // Both extras are set because AppWidgetProvider reads the id array for an update and the
        // single id for a delete.
        app.sendBroadcast(new Intent(action).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle(0);
        return shadowOf(manager).getViewFor(id);
    }

    private String time(int id) {
        return ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.tvTime1Time)).getText().toString();
    }

    /** The text of utilcodex's toast, which shows as a window when overlays are granted. */
    private static String toast() {
        // The first window root that holds a message view gives the text; none gives null.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            View message = view.findViewById(android.R.id.message);
            if (message != null) {
                return ((TextView) message).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void timePreviewAddsItsWidgetThatRedrawsEachSecondUntilDeleted() throws InterruptedException {
        int id = add(R.id.tvType2, R.id.llIncludeTime1);
        // Fixed-width HH:mm:ss strings compare in time order, so the shown time must fall between
        // the two readings.
        String before = DateFormatUtil.formatNow("HH:mm:ss");
        View widget = launcher(AppWidgetManager.ACTION_APPWIDGET_UPDATE, id);
        String shown = time(id);
        assertTrue(before.compareTo(shown) <= 0 && shown.compareTo(DateFormatUtil.formatNow("HH:mm:ss")) <= 0);
        assertEquals("42%", ((TextView) widget.findViewById(R.id.tvTime1Level)).getText().toString());
        // The first update of a newly pinned id shows the created toast.
        assertEquals(app.getString(R.string.create_suc), toast());

        // The sleep moves the wall clock to a later second; the idle lets the scheduled redraw
        // run.
        Thread.sleep(1000);
        idle(1000);
        assertNotEquals(shown, time(id));
        // a later update of a known widget redraws the same view: no second "created"
        ToastUtils.cancel();
        launcher(AppWidgetManager.ACTION_APPWIDGET_UPDATE, id);
        assertNull(toast());

        launcher(AppWidgetManager.ACTION_APPWIDGET_DELETED, id);
        // After deletion the text stays the same a second later, so the redraw has stopped.
        shown = time(id);
        Thread.sleep(1000);
        idle(1000);
        assertEquals(shown, time(id));
    }

    /** Adds the widget of the preview, has the launcher bind it and returns its view with the given id. */
    private TextView shown(int tab, int preview, int view) {
        return launcher(AppWidgetManager.ACTION_APPWIDGET_UPDATE, add(tab, preview)).findViewById(view);
    }

    @Test
    public void everyTimeStyleShowsNowInItsOwnLayout() {
        // The three arrays match by index; for example, index 7 is time style 8, whose time view
        // shows HH:mm.
        int[] previews = {R.id.llIncludeTime1, R.id.llIncludeTime2, R.id.llIncludeTime3, R.id.llIncludeTime4,
                R.id.llIncludeTime5, R.id.llIncludeTime6, R.id.llIncludeTime7, R.id.llIncludeTime8,
                R.id.llIncludeTime11, R.id.llIncludeTime12};
        int[] shows = {R.id.tvTime1Date, R.id.tvTime2Date, R.id.tvTime3Date, R.id.tvTime4Date, R.id.tvTime5Date,
                R.id.tvTime6Date, R.id.tvTime7Date, R.id.tvTime8Time, R.id.tvTime11Date, R.id.tvTime12Time};
        String[] formats = {"MM月dd日", "MM月dd日", "MM月dd日 EEEE", "MM/dd", "MM/dd EEEE",
                "MM月dd日", "MM月dd日", "HH:mm", "MM月dd日 EEEE", "HH:mm"};
        for (int i = 0; i < previews.length; i++) {
            assertEquals(DateFormatUtil.formatNow(formats[i]), shown(R.id.tvType2, previews[i], shows[i]).getText().toString());
        }
        // Style 3's level view puts the level_text label before the 42%, unlike style 1.
        assertEquals(app.getString(R.string.level_text) + "42%", shown(R.id.tvType2, R.id.llIncludeTime3, R.id.tvTime3Level).getText().toString());
    }

    @Test
    public void premiumPicturesAddTheWidgetsTheyName() {
        int[] photos = {R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3, R.id.ivPhoto4, R.id.ivPhoto5, R.id.ivPhoto6};
        int[] shows = {R.id.tvTime1Time, R.id.tvTime9Time, R.id.tvTime10Time, R.id.tvTime3Time, R.id.tvWeatherTemp, R.id.tvTime11Time};
        for (int i = 0; i < photos.length; i++) {
            // A non-null view proves that each photo's widget was inflated with the layout holding
            // that id.
            assertNotNull(shown(R.id.tvType1, photos[i], shows[i]));
        }
        assertEquals(DateFormatUtil.formatNow("MM-dd EEEE"), shown(R.id.tvType1, R.id.ivPhoto2, R.id.tvTime9Week).getText().toString());
    }

    @Test
    public void withoutOverlayPermissionNothingIsPinned() {
        ShadowSettings.setCanDrawOverlays(false);
        // add() returns 0 because no id was pinned.
        assertEquals(0, add(R.id.tvType4, R.id.llIncludeWeather1));
    }
}
