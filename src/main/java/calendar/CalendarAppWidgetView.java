/*
 * Renders a calendar home-screen widget. update reads today's date and fills the month, day,
 * weekday and a text month grid into the layout that style chooses. It then pushes the result to
 * AppWidgetManager under this widget's id. monthGrid builds a Sunday-first grid with one line per
 * week.
 */
package calendar;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bmgbzh.qiushuo.R;
import com.stark.appwidget.lib.BaseAppWidgetView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarAppWidgetView extends BaseAppWidgetView {
    /**
     * style indexes this array, so it must be 0 to 12; index 0 is widget_calendar10 and index 4 is
     * widget_calendar1.
     */
    private static final int[] LAYOUTS = {R.layout.widget_calendar10, R.layout.widget_calendar11,
            R.layout.widget_calendar12, R.layout.widget_calendar13, R.layout.widget_calendar1,
            R.layout.widget_calendar2, R.layout.widget_calendar3, R.layout.widget_calendar4,
            R.layout.widget_calendar5, R.layout.widget_calendar6, R.layout.widget_calendar7,
            R.layout.widget_calendar8, R.layout.widget_calendar9};

    public final int style;

    public CalendarAppWidgetView(int appWidgetId, int style) {
        super(appWidgetId);
        this.style = style;
    }

    @Override
    public void update(Context context) {
        Calendar today = Calendar.getInstance();
        RemoteViews rv = new RemoteViews(context.getPackageName(), LAYOUTS[style]);
        // Calendar.MONTH counts from 0, hence the +1: March prints as 3.
        rv.setTextViewText(R.id.tvCalMonth, today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月");
        rv.setTextViewText(R.id.tvCalDay, String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        rv.setTextViewText(R.id.tvCalWeek, new SimpleDateFormat("EEEE", Locale.CHINA).format(today.getTime()));
        rv.setTextViewText(R.id.tvCalGrid, monthGrid(today));
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
    }

    // 月历: 周日开头, 每周一行
    private static String monthGrid(Calendar today) {
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // SUNDAY is 1, so a month starting on Wednesday (4) gets 3 leading blanks; with 30 days
        // that is 33 cells, or 5 rows of up to 7, each row opened by a newline under the header.
        int blank = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int cells = blank + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        StringBuilder grid = new StringBuilder("日 一 二 三 四 五 六");
        for (int i = 0; i < cells; i++) {
            grid.append(i % 7 == 0 ? "\n" : " ");
            grid.append(i < blank ? "  " : String.format(Locale.US, "%2d", i - blank + 1));
        }
        return grid.toString();
    }
}
