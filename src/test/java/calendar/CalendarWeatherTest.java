/*
 * Checks that every calendar and weather widget layout, bound to the app's provider and drawn by
 * the view that the widget fragment makes, shows the right content. add() binds a new id, builds
 * and updates the view, and checks that the drawn widget keeps the layout's background colour.
 * text() reads from the view that Robolectric recorded for that id. The weather test points the
 * app's preferences at a local mock server and polls the main looper until the temperature leaves
 * its "--" placeholder.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bmgbzh.qiushuo.R;
import com.stark.appwidget.lib.BaseAppWidgetView;

import flc.ast.fragment.WidgetFragment;
import java.util.Calendar;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import prefs.SpUtil;
import widget.WidgetProvider;

@RunWith(RobolectricTestRunner.class)
public class CalendarWeatherTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(ctx));
    /**
     * Ids start at 1 and grow with each add(), so every widget in a test has its own id.
     */
    private int nextId = 1;

    // the launcher binds a widget; the app's listener makes its view, which draws it
    private BaseAppWidgetView add(int layout) {
        // The id is bound to the app's provider before the view pushes its first update.
        widgets.bindAppWidgetId(nextId, new ComponentName(ctx, WidgetProvider.class));
        BaseAppWidgetView view = WidgetFragment.createWidgetView(layout, nextId++);
        view.update(ctx);
        // The inflated layout is the reference: the widget as drawn must keep the layout's own
        // background colour.
        View preview = LayoutInflater.from(ctx).inflate(layout, null);
        assertEquals(((ColorDrawable) preview.getBackground()).getColor(),
                ((ColorDrawable) widgets.getViewFor(view.appWidgetId).getBackground()).getColor());
        return view;
    }

    private String text(BaseAppWidgetView view, int id) {
        // Reads what the shadow manager last drew for that id, not the layout resource.
        return ((TextView) widgets.getViewFor(view.appWidgetId).findViewById(id)).getText().toString();
    }

    @Test
    public void everyCalendarStyleShowsTodayAndThisMonth() {
        Calendar c = Calendar.getInstance();
        String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        // Sunday is DAY_OF_WEEK 1, so subtracting 1 indexes the seven-character weekday string
        // from its first character.
        String week = "星期" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
        String month = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Count of empty cells before the 1st; 0 when the month starts on a Sunday.
        int blank = c.get(Calendar.DAY_OF_WEEK) - 1;
        StringBuilder days = new StringBuilder();
        for (int d = 1; d <= last; d++) {
            days.append(' ').append(d);
        }
        // Layouts widget_calendar1 to widget_calendar13 are looked up by name.
        for (int i = 1; i <= 13; i++) {
            BaseAppWidgetView view = add(ctx.getResources().getIdentifier("widget_calendar" + i, "layout", ctx.getPackageName()));
            assertEquals(month, text(view, R.id.tvCalMonth));
            assertEquals(day, text(view, R.id.tvCalDay));
            assertEquals(week, text(view, R.id.tvCalWeek));
            String[] lines = text(view, R.id.tvCalGrid).split("\n");
            assertEquals("日 一 二 三 四 五 六", lines[0]);
            // Each cell is three characters wide, so day 1 sits at blank * 3 + 1; a month starting
            // on Wednesday has 3 blanks and its 1 at index 10.
            assertEquals(blank * 3 + 1, lines[1].indexOf('1'));
            // After the header, with runs of spaces collapsed, the grid must read " 1 2 … last",
            // with no day missing or repeated.
            assertEquals(days.toString(), String.join(" ", lines).substring(lines[0].length()).replaceAll(" +", " "));
        }
    }

    private String temp(BaseAppWidgetView view, int tries) throws InterruptedException {
        // Tries up to the given number of times, 10 ms apart, running main-looper tasks so a
        // finished fetch can redraw; it stops as soon as the text leaves "--".
        for (int i = 0; i < tries && text(view, R.id.tvWeatherTemp).equals("--"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(view, R.id.tvWeatherTemp);
    }

    @Test
    public void everyWeatherStyleShowsTheServiceAnswerAndWaitsOutFailures() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        int port = server.getPort();
        // The widgets read the service address and place from these preferences, so their requests
        // go to the mock server.
        SpUtil.instance.preferences.edit().putString("weather_url", "http://localhost:" + port)
                .putString("weather_place", "杭州").commit();
        String answer = "{\"place\":\"杭州\",\"condition\":\"晴\",\"temp\":";
        for (int i = 1; i <= 9; i++) {
            // One answer per style, with temp i, so each widget's value proves it used its own
            // response.
            server.enqueue(new MockResponse().setBody(answer + i + "}"));
            BaseAppWidgetView view = add(ctx.getResources().getIdentifier("widget_weather" + i, "layout", ctx.getPackageName()));
            assertEquals(i + "°C", temp(view, 500));
            assertEquals("杭州", text(view, R.id.tvWeatherPlace));
            assertEquals("晴", text(view, R.id.tvWeatherCondition));
            assertEquals("杭州", server.takeRequest().getRequestUrl().queryParameter("place"));
        }
        // An error status must leave the placeholder in place.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("unknown place"));
        assertEquals("--", temp(add(R.layout.widget_weather1), 50));
        server.shutdown();
        BaseAppWidgetView view = add(R.layout.widget_weather2);
        // With the server down the fetch fails and the text stays "--".
        assertEquals("--", temp(view, 50));
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(answer + "-3}"));
        // Reusing the same port keeps the stored URL pointing at the new server.
        server.start(port);
        // A fresh update fetches again; the earlier failure must not stop later updates, and -3°C
        // shows that negative values keep their sign.
        view.update(ctx);
        assertEquals("-3°C", temp(view, 500));
        server.shutdown();
    }
}
