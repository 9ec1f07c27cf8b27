/*
 * Hosts the widget catalogue: a four-tab strip swaps child screens (premium, time, calendar,
 * weather) into the flWidget container. The static createWidgetView turns a chosen layout id into
 * the matching widget view object. initData shows the premium screen first and prepares the shared
 * AppWidgetAdder with a DefaultAppWidgetViewListener. Each tab click resets all four tabs,
 * highlights the chosen one, and replaces the child screen with a new instance. createWidgetView
 * needs no fragment instance, and it shows a success toast before building the view.
 */
package flc.ast.fragment;

import app.widget.clock.TimeWidgetView;

import weather.WeatherAppWidgetView;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ToastUtils;
import com.bmgbzh.qiushuo.R;
import com.stark.appwidget.lib.AppWidgetAdder;
import com.stark.appwidget.lib.BaseAppWidgetView;

import flc.ast.databinding.FragmentWidgetBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import widget.DefaultAppWidgetViewListener;

import calendar.CalendarAppWidgetView;

public class WidgetFragment extends BaseNoModelFragment<FragmentWidgetBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_widget;
    }

    @Override
    public void initView() {
        // Hands the event1 and event5 views from this layout to the stat proxy.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5);
        mDataBinding.tvType1.setOnClickListener(this);
        mDataBinding.tvType2.setOnClickListener(this);
        mDataBinding.tvType3.setOnClickListener(this);
        mDataBinding.tvType4.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The activity's fragment manager is used rather than a child manager, so the swapped
        // screens are attached to the activity; commitAllowingStateLoss lets the replace go
        // through even after state has been saved, at the risk of the change being lost on
        // restore.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flWidget, new PremiumFragment()).commitAllowingStateLoss();
        // AppWidgetAdder is obtained through getInstance, so this init and listener setting apply
        // to the one shared adder each time the host's data is initialised.
        AppWidgetAdder.getInstance().init();
        AppWidgetAdder.getInstance().setCreateAppWidgetViewListener(new DefaultAppWidgetViewListener());
    }

    @Override
    public void onClickCallback(View v) {
        // Base-class handling runs before the tab switch.
        super.onClickCallback(v);
        // Every tab follows the same three steps: clearSelection, mark the chosen label opaque
        // (#181818) and show its indicator, then replace the child with a fresh fragment;
        // replacing destroys the old child's view, so its onDestroyView removes any popup it left
        // showing.
        switch (v.getId()) {
            case R.id.tvType1:
                clearSelection();
                mDataBinding.tvType1.setTextColor(Color.parseColor("#181818"));
                mDataBinding.indicator1.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flWidget, new PremiumFragment()).commitAllowingStateLoss();
                break;
            case R.id.tvType2:
                clearSelection();
                mDataBinding.tvType2.setTextColor(Color.parseColor("#181818"));
                mDataBinding.indicator2.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flWidget, new TimeFragment()).commitAllowingStateLoss();
                break;
            case R.id.tvType3:
                clearSelection();
                mDataBinding.tvType3.setTextColor(Color.parseColor("#181818"));
                mDataBinding.indicator3.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flWidget, new CalendarFragment()).commitAllowingStateLoss();
                break;
            case R.id.tvType4:
                clearSelection();
                mDataBinding.tvType4.setTextColor(Color.parseColor("#181818"));
                mDataBinding.indicator4.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flWidget, new WeatherFragment()).commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Dims all four labels to #80181818, where alpha 0x80 is 128 of 255 (about half the opacity of
     * the selected color), and hides every indicator, so only the tab styled afterwards looks
     * selected.
     */
    private void clearSelection() {
        mDataBinding.tvType1.setTextColor(Color.parseColor("#80181818"));
        mDataBinding.indicator1.setVisibility(View.GONE);
        mDataBinding.tvType2.setTextColor(Color.parseColor("#80181818"));
        mDataBinding.indicator2.setVisibility(View.GONE);
        mDataBinding.tvType3.setTextColor(Color.parseColor("#80181818"));
        mDataBinding.indicator3.setVisibility(View.GONE);
        mDataBinding.tvType4.setTextColor(Color.parseColor("#80181818"));
        mDataBinding.indicator4.setVisibility(View.GONE);
    }
    /**
     * Maps a widget layout id to a view object plus a style index; the toast is shown before the
     * switch, so it appears for every id, including unmatched ones.
     */
    public static BaseAppWidgetView createWidgetView(@LayoutRes int layoutId, int appWidgetId){
		// 桌面小部件创建成功
		ToastUtils.showShort(R.string.create_suc);
        // Although listed first, default only catches ids no case matches: widget_time1 has no
        // case and lands here as TimeWidgetView with index 0, as does any unrecognised layout.
        switch (layoutId) {
            default:
            	return new TimeWidgetView(appWidgetId,0);
            
            //Calendar
            case R.layout.widget_calendar1:
            	// Calendar indices do not follow the name order: calendar10 to calendar13 give 0
            	// to 3, calendar1 gives 4, and calendar2 to calendar9 give 5 to 12; for example,
            	// widget_calendar5 gives 8.
            	return new CalendarAppWidgetView(appWidgetId, 4);
            case R.layout.widget_calendar10:
            	return new CalendarAppWidgetView(appWidgetId, 0);
            case R.layout.widget_calendar11:
            	return new CalendarAppWidgetView(appWidgetId, 1);
            case R.layout.widget_calendar12:
            	return new CalendarAppWidgetView(appWidgetId, 2);
            case R.layout.widget_calendar13:
            	return new CalendarAppWidgetView(appWidgetId, 3);
            case R.layout.widget_calendar2:
            	return new CalendarAppWidgetView(appWidgetId, 5);
            case R.layout.widget_calendar3:
            	return new CalendarAppWidgetView(appWidgetId, 6);
            case R.layout.widget_calendar4:
            	return new CalendarAppWidgetView(appWidgetId, 7);
            case R.layout.widget_calendar5:
            	return new CalendarAppWidgetView(appWidgetId, 8);
            case R.layout.widget_calendar6:
            	return new CalendarAppWidgetView(appWidgetId, 9);
            case R.layout.widget_calendar7:
            	return new CalendarAppWidgetView(appWidgetId, 10);
            case R.layout.widget_calendar8:
            	return new CalendarAppWidgetView(appWidgetId, 11);
            case R.layout.widget_calendar9:
            	return new CalendarAppWidgetView(appWidgetId, 12);
            
            //Time
            case R.layout.widget_time2:
            	// Time indices: time10 to time12 give 1 to 3, and time2 to time9 give 4 to 11,
            	// while time1 falls to the default 0; for example, widget_time7 gives 9.
            	return new TimeWidgetView(appWidgetId, 4);
            case R.layout.widget_time3:
            	return new TimeWidgetView(appWidgetId, 5);
            case R.layout.widget_time4:
            	return new TimeWidgetView(appWidgetId, 6);
            case R.layout.widget_time5:
            	return new TimeWidgetView(appWidgetId, 7);
            case R.layout.widget_time6:
            	return new TimeWidgetView(appWidgetId, 8);
            case R.layout.widget_time7:
            	return new TimeWidgetView(appWidgetId, 9);
            case R.layout.widget_time8:
            	return new TimeWidgetView(appWidgetId, 10);
            case R.layout.widget_time9:
            	return new TimeWidgetView(appWidgetId, 11);
            case R.layout.widget_time10:
            	return new TimeWidgetView(appWidgetId, 1);
            case R.layout.widget_time11:
            	return new TimeWidgetView(appWidgetId, 2);
            case R.layout.widget_time12:
            	return new TimeWidgetView(appWidgetId, 3);
            
            //Weather
            case R.layout.widget_weather1:
            	// Weather is sequential: widget_weatherN gives index N minus 1, so widget_weather7
            	// gives 6.
            	return new WeatherAppWidgetView(appWidgetId, 0);
            case R.layout.widget_weather2:
            	return new WeatherAppWidgetView(appWidgetId, 1);
            case R.layout.widget_weather3:
            	return new WeatherAppWidgetView(appWidgetId, 2);
            case R.layout.widget_weather4:
            	return new WeatherAppWidgetView(appWidgetId, 3);
            case R.layout.widget_weather5:
            	return new WeatherAppWidgetView(appWidgetId, 4);
            case R.layout.widget_weather6:
            	return new WeatherAppWidgetView(appWidgetId, 5);
            case R.layout.widget_weather7:
            	return new WeatherAppWidgetView(appWidgetId, 6);
            case R.layout.widget_weather8:
            	return new WeatherAppWidgetView(appWidgetId, 7);
            case R.layout.widget_weather9:
            	return new WeatherAppWidgetView(appWidgetId, 8);
        }
    }

}
