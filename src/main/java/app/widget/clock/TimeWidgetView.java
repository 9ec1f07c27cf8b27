/*
 * Draws a home-screen clock widget for one widget id. update picks one of twelve layouts by
 * layoutStyle (0 through 10, with anything else going to a default), fills it with the current
 * date, time and weekday, and in some styles the battery level, colours some text from stored
 * preferences, and pushes the RemoteViews to AppWidgetManager. Each update ends by posting
 * updateTask on a main-looper Handler one second later, and style 0 also sets an exact alarm one
 * second ahead. A TimeChangeReceiver for minute ticks, clock changes and zone changes is
 * registered when the view is built. destroy undoes the receiver and the pending post, but a later
 * update sets both up again.
 */
package app.widget.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.TimeUtils;
import com.bmgbzh.qiushuo.R;
import com.stark.appwidget.lib.BaseAppWidgetView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import battery.BatteryManagerUtil;
import prefs.SpUtil;
import stark.common.basic.utils.BroadcastReceiverUtil;

public final class TimeWidgetView extends BaseAppWidgetView
{
    /**
     * Chooses the layout branch in update; only 0 to 10 have their own branch, and every other
     * value draws the widget_time9 layout.
     */
    public final int layoutStyle;

    /**
     * Non-null exactly while registered with BroadcastReceiverUtil; destroy unregisters it and
     * sets it to null so update knows to register it again.
     */
    public TimeChangeReceiver timeReceiver;

    /**
     * Created lazily in update on the main looper, so updateTask runs on the UI thread; destroy
     * clears it, and the next update builds a new one.
     */
    public Handler handler;
    /**
     * Built once in update with the context of that first call and then reused, even across
     * destroy, since destroy only removes its pending post.
     */
    public WidgetUpdateTask updateTask;

    public TimeWidgetView(int appWidgetId, int layoutStyle)
    {
        super(appWidgetId);
        this.layoutStyle = layoutStyle;
        // Fields start null in a new object, so this check passes during construction and the
        // receiver is registered as soon as the widget view exists.
        if (timeReceiver == null) {
            timeReceiver = new TimeChangeReceiver(this, 0);
            IntentFilter filter = timeFilter();
            BroadcastReceiverUtil.registerReceiver(timeReceiver, filter);
        }
    }

    /** The broadcasts that move the clock: each minute, a set time and a new time zone. */
    private static IntentFilter timeFilter()
    {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        return filter;
    }

    @Override
    public final void destroy()
    {
        // The null check lets destroy be called twice without unregistering the same receiver a
        // second time.
        if (timeReceiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }
        if (handler != null) {
            // Removing updateTask before dropping the handler stops the pending one-second post
            // from firing after the widget is gone.
            handler.removeCallbacks(updateTask);
            handler = null;
        }
    }

    @Override
    public final void update(Context context)
    {
        // Re-registers the time receiver after destroy, so calling update on a destroyed view
        // brings the widget back to life.
        if (timeReceiver == null) {
            timeReceiver = new TimeChangeReceiver(this, 0);
            IntentFilter filter = timeFilter();
            BroadcastReceiverUtil.registerReceiver(timeReceiver, filter);
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (updateTask == null) {
            updateTask = new WidgetUpdateTask(0, this, context);
        }

        // The branches below differ only in layout, formats and colours; each one ends by calling
        // updateAppWidget with this view's appWidgetId.
        RemoteViews rv;
        switch (layoutStyle) {
            case 0: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time1);
                // Refreshes the cached battery level before it is read below, so the percentage
                // shown is the level at this update.
                BatteryManagerUtil.refresh(context);
                // SimpleDateFormat without a locale uses the device default; for 5 March this
                // gives "03月05日", and the time line gives, for example, "14:07:09".
                String date = TimeUtils.getNowString(new SimpleDateFormat("MM月dd日"));
                String time = TimeUtils.getNowString(new SimpleDateFormat("HH:mm:ss"));

                rv.setTextViewText(R.id.tvTime1Date, date);
                // The stored colour falls back to white; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse, which would abort this
                // update.
                rv.setTextColor(R.id.tvTime1Date, Color.parseColor(SpUtil.instance.preferences.getString("key_time1_color", "#FFFFFF")));
                // BatteryManagerUtil.level is written as a number with a percent sign, so a level
                // of 85 shows "85%".
                rv.setTextViewText(R.id.tvTime1Level, BatteryManagerUtil.level + "%");
                rv.setTextViewText(R.id.tvTime1Time, time);
                rv.setInt(R.id.llTime1Bg, "setBackgroundColor", Color.parseColor("#34393b"));
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);

                //一秒后再次刷新
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The broadcast targets this class with the standard widget update action and
                // carries only this widget's id in EXTRA_APPWIDGET_IDS.
                Intent intent = new Intent(context, TimeWidgetView.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
                // Using appWidgetId as the request code gives each widget its own PendingIntent,
                // and FLAG_UPDATE_CURRENT replaces the extras of an existing one; FLAG_IMMUTABLE
                // is required for PendingIntents on recent Android versions.
                PendingIntent pi = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // RTC (not RTC_WAKEUP) does not wake the device, so while asleep the alarm is
                // delivered at the next wake-up; setExactAndAllowWhileIdle lets it run in idle
                // mode, though the system limits how often.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + 1000, pi);
                break;
            }
            case 1: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time10);
                // Style 1 puts the time in one view and, in the other, the full weekday name above
                // the date, for example "Thursday" then "2024.03.07".
                String time = DateFormatUtil.formatNow("HH:mm");
                String week = DateFormatUtil.formatNow("EEEE");
                String date = DateFormatUtil.formatNow("yyyy.MM.dd");
                rv.setTextColor(R.id.tvTime10Time, Color.WHITE);
                rv.setTextColor(R.id.tvTime10Week, Color.WHITE);
                rv.setTextViewText(R.id.tvTime10Time, time);
                rv.setTextViewText(R.id.tvTime10Week, week + "\n" + date);
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);

                break;
            }
            case 2: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time11);
                BatteryManagerUtil.refresh(context);
                String date = TimeUtils.getNowString(new SimpleDateFormat("MM月dd日 EEEE"));
                String time = DateFormatUtil.formatNow("HH:mm");
                // Styles 2 and 5 read the same preference key, so one stored colour changes the
                // date text of both.
                String colorTimeDate = SpUtil.instance.preferences.getString("key_time3_color", "#6F500A");
                rv.setTextViewText(R.id.tvTime11Date, date);
                rv.setTextViewText(R.id.tvTime11Time, time);
                rv.setTextColor(R.id.tvTime11Date, Color.parseColor(colorTimeDate)); //日期-星期

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                break;
            }
            case 3: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time12);
                // Only the hour and minute are written here; this style sets no colours, so those
                // come from the layout.
                SimpleDateFormat times = new SimpleDateFormat("HH:mm");
                String time = TimeUtils.getNowString(times);
                rv.setTextViewText(R.id.tvTime12Time, time);//"时分"
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                break;
            }
            case 4: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time2);
                String date = DateFormatUtil.formatNow("MM月dd日");
                String timeH = DateFormatUtil.formatNow("HH");
                String timeM = DateFormatUtil.formatNow("mm");
                String timeS = DateFormatUtil.formatNow("ss");
                // This colour applies to the three unit labels tvTime2Hour, tvTime2Min and
                // tvTime2Sec below, not to the digits.
                String colorTimeDate = SpUtil.instance.preferences.getString("key_time2_color", "#FFFFFF");
                rv.setTextViewText(R.id.tvTime2Date, date);
                rv.setTextViewText(R.id.tvTime2TimeH, timeH);
                rv.setTextViewText(R.id.tvTime2TimeM, timeM);
                rv.setTextViewText(R.id.tvTime2TimeS, timeS);
                // All seven weekday labels are first dimmed to white with alpha 0x50, so exactly
                // one label ends up bright after the switch below.
                rv.setTextColor(R.id.tvTime2Week1, Color.parseColor("#50FFFFFF"));
                rv.setTextColor(R.id.tvTime2Week2, Color.parseColor("#50FFFFFF"));
                rv.setTextColor(R.id.tvTime2Week3, Color.parseColor("#50FFFFFF"));
                rv.setTextColor(R.id.tvTime2Week4, Color.parseColor("#50FFFFFF"));
                rv.setTextColor(R.id.tvTime2Week5, Color.parseColor("#50FFFFFF"));
                rv.setTextColor(R.id.tvTime2Week6, Color.parseColor("#50FFFFFF"));
                rv.setTextColor(R.id.tvTime2Week7, Color.parseColor("#50FFFFFF"));
                //高亮当前星期
                String nowText = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
                DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now;
                try {
                    now = format.parse(nowText);
                } catch (ParseException e) {
                    e.printStackTrace();
                    now = null;
                }
                // With Locale.CHINA the "E" pattern gives the Chinese short weekday names matched
                // here; default shares the Monday branch, so any unmatched name highlights Monday.
                switch (new SimpleDateFormat("E", Locale.CHINA).format(now)) {
                    default:
                    case "周一":
                        rv.setTextColor(R.id.tvTime2Week1, Color.WHITE);
                        break;
                    case "周二":
                        rv.setTextColor(R.id.tvTime2Week2, Color.WHITE);
                        break;
                    case "周三":
                        rv.setTextColor(R.id.tvTime2Week3, Color.WHITE);
                        break;
                    case "周四":
                        rv.setTextColor(R.id.tvTime2Week4, Color.WHITE);
                        break;
                    case "周五":
                        rv.setTextColor(R.id.tvTime2Week5, Color.WHITE);
                        break;
                    case "周六":
                        rv.setTextColor(R.id.tvTime2Week6, Color.WHITE);
                        break;
                    case "周日":
                        rv.setTextColor(R.id.tvTime2Week7, Color.WHITE);
                        break;
                }
                rv.setTextColor(R.id.tvTime2Hour, Color.parseColor(colorTimeDate));
                rv.setTextColor(R.id.tvTime2Min, Color.parseColor(colorTimeDate));
                rv.setTextColor(R.id.tvTime2Sec, Color.parseColor(colorTimeDate));
                rv.setInt(R.id.llTime2Bg, "setBackgroundColor", Color.parseColor("#5488fe"));
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                break;
            }
            case 5: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time3);
                BatteryManagerUtil.refresh(context);
                String date = TimeUtils.getNowString(new SimpleDateFormat("MM月dd日 EEEE"));
                String time = DateFormatUtil.formatNow("HH:mm");
                String colorTimeDate = SpUtil.instance.preferences.getString("key_time3_color", "#6F500A");
                rv.setTextViewText(R.id.tvTime3Date, date);
                rv.setTextViewText(R.id.tvTime3Time, time);
                // The battery line is the level_text string followed by the percentage, so it
                // reads as that label and then, say, "85%".
                rv.setTextViewText(R.id.tvTime3Level, context.getString(R.string.level_text) + BatteryManagerUtil.level + "%");
                rv.setTextColor(R.id.tvTime3Date, Color.parseColor(colorTimeDate)); //日期-星期
                rv.setInt(R.id.llTime3Bg, "setBackgroundColor", Color.parseColor("#ffd577"));

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                break;
            }
            case 6: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time4);
                String date = DateFormatUtil.formatNow("MM/dd");
                String time = DateFormatUtil.formatNow("HH:mm");
                // The weekday is the full name in the device's default locale, while the date and
                // time use DateFormatUtil.
                String week = TimeUtils.getNowString(new SimpleDateFormat("EEEE"));
                rv.setTextViewText(R.id.tvTime4Date, date); //月-日
                rv.setTextViewText(R.id.tvTime4Time, time); //时:分
                rv.setTextViewText(R.id.tvTime4Week, week); //周几
                rv.setInt(R.id.llTime4Bg, "setBackgroundColor", Color.parseColor("#000000"));

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                break;
            }
            case 7: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time5);
                String date = DateFormatUtil.formatNow("MM/dd EEEE");
                String time = DateFormatUtil.formatNow("HH:mm");
                // One preference colour, white by default, drives both the date and the time text
                // in style 7.
                String colorDate = SpUtil.instance.preferences.getString("key_time5_color", "#FFFFFF");
                rv.setTextViewText(R.id.tvTime5Date, date);
                rv.setTextViewText(R.id.tvTime5Time, time);
                rv.setTextColor(R.id.tvTime5Date, Color.parseColor(colorDate)); //日期-星期
                rv.setTextColor(R.id.tvTime5Time, Color.parseColor(colorDate));
                rv.setInt(R.id.llTime5Bg, "setBackgroundColor", Color.parseColor("#583ef5"));

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                break;
            }
            case 8: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time6);
                String date = DateFormatUtil.formatNow("MM月dd日");
                String timeH = DateFormatUtil.formatNow("HH");
                String timeM = DateFormatUtil.formatNow("mm");
                String week = TimeUtils.getNowString(new SimpleDateFormat("EEEE"));
                rv.setTextViewText(R.id.tvTime6Week, week);
                rv.setTextViewText(R.id.tvTime6Date, date);
                rv.setTextViewText(R.id.tvTime6TimeH, timeH);
                rv.setTextViewText(R.id.tvTime6TimeM, timeM);
                // Only the weekday text takes the stored colour, dark grey by default; the date
                // and time keep their layout colours.
                String color = SpUtil.instance.preferences.getString("key_time6_color", "#333333");
                rv.setTextColor(R.id.tvTime6Week, Color.parseColor(color));

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                break;
            }
            case 9: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time7);
                String date = DateFormatUtil.formatNow("MM月dd日");
                String timeH = DateFormatUtil.formatNow("HH");
                String timeM = DateFormatUtil.formatNow("mm");
                String timeS = DateFormatUtil.formatNow("ss");
                rv.setTextViewText(R.id.tvTime7Date, date);
                rv.setTextViewText(R.id.tvTime7TimeH, timeH);
                rv.setTextViewText(R.id.tvTime7TimeM, timeM);
                rv.setTextViewText(R.id.tvTime7TimeS, timeS);
                // Weekday labels are dimmed to a dark grey with alpha 0x20 before the current day
                // is picked and drawn in black.
                rv.setTextColor(R.id.tvTime7Week1, Color.parseColor("#20333333"));
                rv.setTextColor(R.id.tvTime7Week2, Color.parseColor("#20333333"));
                rv.setTextColor(R.id.tvTime7Week3, Color.parseColor("#20333333"));
                rv.setTextColor(R.id.tvTime7Week4, Color.parseColor("#20333333"));
                rv.setTextColor(R.id.tvTime7Week5, Color.parseColor("#20333333"));
                rv.setTextColor(R.id.tvTime7Week6, Color.parseColor("#20333333"));
                rv.setTextColor(R.id.tvTime7Week7, Color.parseColor("#20333333"));

                //高亮当前星期
                String nowText = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
                DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now;
                try {
                    now = format.parse(nowText);
                } catch (ParseException e) {
                    e.printStackTrace();
                    now = null;
                }
                // Unlike style 4, this switch chooses one view id and applies the highlight once
                // after it, with Monday as the explicit fallback.
                int id;
                switch (new SimpleDateFormat("E", Locale.CHINA).format(now)) {
                    case "周二":
                        id = R.id.tvTime7Week2;
                        break;
                    case "周三":
                        id = R.id.tvTime7Week3;
                        break;
                    case "周四":
                        id = R.id.tvTime7Week4;
                        break;
                    case "周五":
                        id = R.id.tvTime7Week5;
                        break;
                    case "周六":
                        id = R.id.tvTime7Week6;
                        break;
                    case "周日":
                        id = R.id.tvTime7Week7;
                        break;
                    default:
                        id = R.id.tvTime7Week1;
                        break;
                }
                // Black on the near-white #fafafa background marks the current day against the
                // faint labels set above.
                rv.setTextColor(id, Color.BLACK);
                rv.setInt(R.id.llTime7Bg, "setBackgroundColor", Color.parseColor("#fafafa"));
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                break;
            }
            case 10: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time8);
                String time = DateFormatUtil.formatNow("HH:mm");
                String week = DateFormatUtil.formatNow("EEEE");
                // The stored colour, black by default, applies to both time and weekday over a
                // white background.
                String colors = SpUtil.instance.preferences.getString("key_time8_color", "#000000");
                rv.setTextColor(R.id.tvTime8Time, Color.parseColor(colors));
                rv.setTextColor(R.id.tvTime8Week, Color.parseColor(colors));
                rv.setTextViewText(R.id.tvTime8Time, time);
                rv.setTextViewText(R.id.tvTime8Week, week);
                rv.setInt(R.id.llTime8Bg, "setBackgroundColor", Color.parseColor("#ffffff"));
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);

                break;
            }
            // Any layoutStyle outside 0 to 10 lands here and draws the widget_time9 layout with a
            // fixed text colour.
            default: {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_time9);
                String time = DateFormatUtil.formatNow("HH:mm");
                String week = DateFormatUtil.formatNow("MM-dd EEEE");
                rv.setTextColor(R.id.tvTime9Time, Color.parseColor("#4b4f75"));
                rv.setTextColor(R.id.tvTime9Week, Color.parseColor("#4b4f75"));
                rv.setTextViewText(R.id.tvTime9Time, time);
                rv.setTextViewText(R.id.tvTime9Week, week);
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);

                break;
            }
        }

        // Removing before posting keeps at most one pending updateTask on this handler, even when
        // update is called again before the last post ran.
        handler.removeCallbacks(updateTask);
        handler.postDelayed(updateTask, 1000);
    }
}
