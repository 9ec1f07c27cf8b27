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
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        ShadowSettings.setCanDrawOverlays(true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the tab, the preview and the popup's add button; returns the id pinned last, 0 if none. */
    private int add(int tab, int preview) {
        activity.findViewById(tab).performClick();
        idle(0);
        activity.findViewById(preview).performClick();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        windows.get(windows.size() - 1).findViewById(R.id.ivAdd).performClick();
        idle(0);
        int[] ids = manager.getAppWidgetIds(provider);
        return ids.length == 0 ? 0 : ids[ids.length - 1];
    }

    /** The launcher's part: sends the provider its broadcast for the widget, returns what the widget shows. */
    private View launcher(String action, int id) {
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
        String before = DateFormatUtil.formatNow("HH:mm:ss");
        View widget = launcher(AppWidgetManager.ACTION_APPWIDGET_UPDATE, id);
        String shown = time(id);
        assertTrue(before.compareTo(shown) <= 0 && shown.compareTo(DateFormatUtil.formatNow("HH:mm:ss")) <= 0);
        assertEquals("42%", ((TextView) widget.findViewById(R.id.tvTime1Level)).getText().toString());
        assertEquals(app.getString(R.string.create_suc), toast());

        Thread.sleep(1000);
        idle(1000);
        assertNotEquals(shown, time(id));
        // a later update of a known widget redraws the same view: no second "created"
        ToastUtils.cancel();
        launcher(AppWidgetManager.ACTION_APPWIDGET_UPDATE, id);
        assertNull(toast());

        launcher(AppWidgetManager.ACTION_APPWIDGET_DELETED, id);
        shown = time(id);
        Thread.sleep(1000);
        idle(1000);
        assertEquals(shown, time(id));
    }

    @Test
    public void premiumPicturesAddTheWidgetsTheyName() {
        int[] photos = {R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3, R.id.ivPhoto4, R.id.ivPhoto5, R.id.ivPhoto6};
        int[] shows = {R.id.tvTime1Time, R.id.tvTime9Time, R.id.tvTime10Time, R.id.tvTime3Time, R.id.tvWeatherTemp, R.id.tvTime11Time};
        for (int i = 0; i < photos.length; i++) {
            assertNotNull(launcher(AppWidgetManager.ACTION_APPWIDGET_UPDATE, add(R.id.tvType1, photos[i])).findViewById(shows[i]));
        }
    }

    @Test
    public void withoutOverlayPermissionNothingIsPinned() {
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(0, add(R.id.tvType4, R.id.llIncludeWeather1));
    }
}
