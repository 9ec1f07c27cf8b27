/*
 * Keeps a weather widget current. update draws at once with the last fetched values, then fetches
 * place, condition and temperature as JSON and redraws when they arrive. The base URL and place
 * come from preferences, with string resources as defaults. weather is set only on the main thread
 * and read by draw. A failed fetch or a reply without the keys leaves it unchanged.
 */
package weather;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.bmgbzh.qiushuo.R;
import com.stark.appwidget.lib.BaseAppWidgetView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import prefs.SpUtil;

public class WeatherAppWidgetView extends BaseAppWidgetView {
    private static final int[] LAYOUTS = {R.layout.widget_weather1, R.layout.widget_weather2,
            R.layout.widget_weather3, R.layout.widget_weather4, R.layout.widget_weather5,
            R.layout.widget_weather6, R.layout.widget_weather7, R.layout.widget_weather8,
            R.layout.widget_weather9};
    /**
     * Same order as weather: place, condition, temperature.
     */
    private static final int[] TEXTS = {R.id.tvWeatherPlace, R.id.tvWeatherCondition, R.id.tvWeatherTemp};
    /**
     * One client for every widget, so OkHttp's connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final int style;
    // 上次取到的天气: 地点, 天气, 温度
    private String[] weather;

    public WeatherAppWidgetView(int appWidgetId, int style) {
        super(appWidgetId);
        this.style = style;
    }

    @Override
    public void update(Context context) {
        // The reply comes after update returns, so the callback holds the application context
        // rather than the caller's.
        final Context app = context.getApplicationContext();
        // Drawn before the request, so the widget updates without waiting for the network.
        draw(app);
        SharedPreferences sp = SpUtil.instance.preferences;
        // weather is appended as a path segment and the place is percent-encoded into the query;
        // HttpUrl.get throws IllegalArgumentException on a malformed base.
        HttpUrl url = HttpUrl.get(sp.getString("weather_url", app.getString(R.string.weather_url))).newBuilder()
                .addPathSegment("weather")
                .addQueryParameter("place", sp.getString("weather_place", app.getString(R.string.weather_place)))
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 取不到就保持原样, 下次更新再取
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // A temp of 21 becomes 21°C; a missing key throws JSONException, caught below.
                    final String[] result = {json.getString("place"), json.getString("condition"), json.getString("temp") + "°C"};
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            weather = result;
                            draw(app);
                        }
                    });
                } catch (JSONException ignored) {
                    // 回答不对: 同上
                } finally {
                    // Closes the reply on every path, including a JSON error.
                    response.close();
                }
            }
        });
    }

    private void draw(Context context) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), LAYOUTS[style]);
        // Before the first good reply weather is null, so no text is set and the layout's own text
        // shows.
        for (int i = 0; weather != null && i < TEXTS.length; i++) {
            rv.setTextViewText(TEXTS[i], weather[i]);
        }
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
    }
}
