/*
 * Offers eight weather widget styles; tapping a tile loads that style's layout into a
 * WeatherPopup, which is then attached as a window through the WindowManager. initView wires the
 * tiles and builds the popup once, with its add and close buttons. onClickCallback gives the popup
 * a FragmentClickListener tagged 5 and the tapped layout before showing it. startCreateWidget lets
 * outside code start the overlay-permission request through WeatherWidgetPermissionTask, followed
 * by the battery-optimization request. onDestroyView takes the popup down if it is still attached.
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

import flc.ast.databinding.FragmentWeatherBinding;

import listener.FragmentClickListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.BatteryUtil;

import permission.WeatherWidgetPermissionTask;

import popup.WeatherPopClickListener;
import popup.WeatherPopup;

public class WeatherFragment extends BaseNoModelFragment<FragmentWeatherBinding> {
    /**
     * Created once in initView and reused for every tap; later callbacks depend on it being set.
     */
    private WeatherPopup viewPop;

    /**
     * The battery request is issued right after the overlay request returns, not after the user
     * answers it.
     */
    private void createWidget(int layoutId, Class<? extends AppWidgetProvider> cls, int previewId) {
        getPermission(layoutId, cls,previewId);// 申请权限
        BatteryUtil.reqIgnoreBatteryOptimizations(getActivity());
    }

    /**
     * Static bridge to the private createWidget; the raw Class is passed unchecked into the
     * AppWidgetProvider-bounded parameter.
     */
    public static void startCreateWidget(WeatherFragment fragment, int layoutId, Class cls, int previewId) {
        fragment.createWidget(layoutId, cls, previewId);
    }

    private void getPermission(int layoutId, Class<? extends AppWidgetProvider> cls,int previewId) {
        //权限申请
        PermissionUtils.requestDrawOverlays(new WeatherWidgetPermissionTask(this,layoutId, cls));
    }
    @Override
    public int onCreate() {
        return R.layout.fragment_weather;
    }

    @Override
    public void initView() {
        // Eight tiles are wired, 1 to 5 and 7 to 9; there is no tile 6, although
        // WidgetFragment.createWidgetView does handle widget_weather6.
        mDataBinding.llIncludeWeather1.setOnClickListener(this);
        mDataBinding.llIncludeWeather2.setOnClickListener(this);
        mDataBinding.llIncludeWeather3.setOnClickListener(this);
        mDataBinding.llIncludeWeather4.setOnClickListener(this);
        mDataBinding.llIncludeWeather5.setOnClickListener(this);
        mDataBinding.llIncludeWeather7.setOnClickListener(this);
        mDataBinding.llIncludeWeather8.setOnClickListener(this);
        mDataBinding.llIncludeWeather9.setOnClickListener(this);
        FragmentActivity activity = getActivity();
        WeatherPopup popup = new WeatherPopup(activity);
        popup.context = activity;
        // No parent is given because the popup becomes a separate window rather than part of this
        // layout.
        popup.contentView = LayoutInflater.from(activity).inflate(R.layout.pop_widget_weather, null);
        popup.ivClose = popup.contentView.findViewById(R.id.ivClose);
        popup.ivAdd = popup.contentView.findViewById(R.id.ivAdd);
        popup.llWidget = popup.contentView.findViewById(R.id.llWidget);
        // Add is code 0 and close is code 1 here, the reverse of the time popup's codes.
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
        // Rebuilt per tap so it holds the tapped id; 5 marks this screen, against 3 for premium
        // and 4 for time.
        viewPop.setListener(new FragmentClickListener(this, id, 5));
        // Tile N maps to layout widget_weatherN; cases 9 and 8 are listed out of order, which has
        // no effect in a switch.
        switch (id) {
            case R.id.llIncludeWeather1:
                viewPop.setImge(R.layout.widget_weather1);
                break;
            case R.id.llIncludeWeather2:
                viewPop.setImge(R.layout.widget_weather2);
                break;
            case R.id.llIncludeWeather3:
                viewPop.setImge(R.layout.widget_weather3);
                break;
            case R.id.llIncludeWeather4:
                viewPop.setImge(R.layout.widget_weather4);
                break;
            case R.id.llIncludeWeather5:
                viewPop.setImge(R.layout.widget_weather5);
                break;
            case R.id.llIncludeWeather7:
                viewPop.setImge(R.layout.widget_weather7);
                break;
            case R.id.llIncludeWeather9:
                viewPop.setImge(R.layout.widget_weather9);
                break;
            case R.id.llIncludeWeather8:
                viewPop.setImge(R.layout.widget_weather8);
                break;
            default:
                break;
        }
        // 以悬浮窗显示弹窗
        viewPop.windowManager = (WindowManager) viewPop.context.getSystemService(Context.WINDOW_SERVICE);
        // Not focusable, so key input stays with the activity; laid out against the full screen,
        // translucent, and centered.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        // The same view is re-added on each tap, so it must be removed in between or WindowManager
        // refuses the add.
        viewPop.windowManager.addView(viewPop.contentView, params);
    }

    @Override
    public void onDestroyView() {
        // 离开页面时移除仍在显示的悬浮窗
        viewPop.closeIfShown();
        super.onDestroyView();
    }
}
