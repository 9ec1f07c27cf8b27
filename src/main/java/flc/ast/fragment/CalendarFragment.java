/*
 * Shows thirteen calendar widget previews. A click loads the matching layout into a WeatherPopup
 * and adds the popup's view as a floating window. The popup's add button goes to a
 * FragmentClickListener of kind 6, which calls startCreateWidget. That requests the draw-over-apps
 * permission, whose granted callback adds the widget, and asks to skip battery optimisation.
 * onDestroyView removes the popup if it is still showing.
 */
package flc.ast.fragment;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.bmgbzh.qiushuo.R;

import flc.ast.databinding.FragmentCalendarBinding;

import listener.FragmentClickListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.BatteryUtil;

import permission.WeatherWidgetPermissionTask;

import popup.WeatherPopClickListener;
import popup.WeatherPopup;

public class CalendarFragment extends BaseNoModelFragment<FragmentCalendarBinding> {
    /**
     * Built in initView and shared by every click; each click replaces its listener and its
     * content.
     */
    private WeatherPopup viewPop;

    /**
     * The widget itself is added later, in the permission task's onGranted. The battery request
     * goes out at once, without waiting for that answer.
     */
    private void createWidget(int layoutId, Class<? extends AppWidgetProvider> cls, int previewId) {
        getPermission(layoutId, cls, previewId);// 申请权限
        BatteryUtil.reqIgnoreBatteryOptimizations(getActivity());
    }

    /**
     * Entry point for FragmentClickListener. cls arrives as a raw Class and is passed on as the
     * provider class, so its type is not checked here.
     */
    public static void startCreateWidget(CalendarFragment fragment, int layoutId, Class cls, int previewId) {
        fragment.createWidget(layoutId, cls, previewId);
    }

    private void getPermission(int layoutId, Class<? extends AppWidgetProvider> cls, int previewId) {
        //权限申请
        PermissionUtils.requestDrawOverlays(new WeatherWidgetPermissionTask(this, layoutId, cls));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void initView() {
        // The fragment itself listens to all thirteen previews; onClickCallback tells them apart
        // by view id.
        mDataBinding.llIncludeCalendar1.setOnClickListener(this);
        mDataBinding.llIncludeCalendar10.setOnClickListener(this);
        mDataBinding.llIncludeCalendar11.setOnClickListener(this);
        mDataBinding.llIncludeCalendar12.setOnClickListener(this);
        mDataBinding.llIncludeCalendar13.setOnClickListener(this);
        mDataBinding.llIncludeCalendar2.setOnClickListener(this);
        mDataBinding.llIncludeCalendar3.setOnClickListener(this);
        mDataBinding.llIncludeCalendar4.setOnClickListener(this);
        mDataBinding.llIncludeCalendar5.setOnClickListener(this);
        mDataBinding.llIncludeCalendar6.setOnClickListener(this);
        mDataBinding.llIncludeCalendar7.setOnClickListener(this);
        mDataBinding.llIncludeCalendar8.setOnClickListener(this);
        mDataBinding.llIncludeCalendar9.setOnClickListener(this);
        FragmentActivity activity = getActivity();
        WeatherPopup popup = new WeatherPopup(activity);
        popup.context = activity;
        // Inflated with no parent because the view is attached straight to the window manager, not
        // to this fragment's hierarchy.
        popup.contentView = LayoutInflater.from(activity).inflate(R.layout.pop_widget_weather, null);
        popup.ivClose = popup.contentView.findViewById(R.id.ivClose);
        popup.ivAdd = popup.contentView.findViewById(R.id.ivAdd);
        popup.llWidget = popup.contentView.findViewById(R.id.llWidget);
        // 0 makes ivAdd hand the click to the popup's listener and then close; 1 makes ivClose
        // only close.
        popup.ivAdd.setOnClickListener(new WeatherPopClickListener(popup, 0));
        popup.ivClose.setOnClickListener(new WeatherPopClickListener(popup, 1));
        viewPop = popup;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Set before the switch, so add acts on the preview clicked last; kind 6 routes back to
        // this class's startCreateWidget.
        viewPop.setListener(new FragmentClickListener(this, id, 6));
        // Preview llIncludeCalendarN shows widget_calendarN, the same layout FragmentClickListener
        // derives from the id's name. An unknown id keeps the previous content.
        switch (id) {
            case R.id.llIncludeCalendar1:
                viewPop.setImge(R.layout.widget_calendar1);
                break;
            case R.id.llIncludeCalendar2:
                viewPop.setImge(R.layout.widget_calendar2);
                break;
            case R.id.llIncludeCalendar3:
                viewPop.setImge(R.layout.widget_calendar3);
                break;
            case R.id.llIncludeCalendar4:
                viewPop.setImge(R.layout.widget_calendar4);
                break;
            case R.id.llIncludeCalendar5:
                viewPop.setImge(R.layout.widget_calendar5);
                break;
            case R.id.llIncludeCalendar6:
                viewPop.setImge(R.layout.widget_calendar6);
                break;
            case R.id.llIncludeCalendar7:
                viewPop.setImge(R.layout.widget_calendar7);
                break;
            case R.id.llIncludeCalendar8:
                viewPop.setImge(R.layout.widget_calendar8);
                break;
            case R.id.llIncludeCalendar9:
                viewPop.setImge(R.layout.widget_calendar9);
                break;
            case R.id.llIncludeCalendar10:
                viewPop.setImge(R.layout.widget_calendar10);
                break;
            case R.id.llIncludeCalendar11:
                viewPop.setImge(R.layout.widget_calendar11);
                break;
            case R.id.llIncludeCalendar12:
                viewPop.setImge(R.layout.widget_calendar12);
                break;
            case R.id.llIncludeCalendar13:
                viewPop.setImge(R.layout.widget_calendar13);
                break;
            default:
                break;
        }
        // 以悬浮窗显示弹窗
        viewPop.windowManager = (WindowManager) viewPop.context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // FLAG_NOT_FOCUSABLE leaves key input with the window behind; TRANSLUCENT lets the
        // layout's transparent parts show through.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        viewPop.windowManager.addView(viewPop.contentView, params);
    }

    @Override
    public void onDestroyView() {
        // 离开页面时移除仍在显示的悬浮窗
        viewPop.closeIfShown();
        super.onDestroyView();
    }
}
