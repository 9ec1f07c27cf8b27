/*
 * Offers ten clock widget styles; tapping a tile loads that style's layout into a TimePopup, which
 * is shown as a window added directly to the WindowManager. When its view is built, it first
 * checks whether the app is exempt from battery optimization and, if not, opens the system request
 * screen. It then registers the tiles and builds the popup once. onClickCallback sets the popup's
 * listener and content before attaching it, and onDestroyView removes it if it is still attached.
 * startCreateWidget lets outside code run the overlay-permission step through
 * TimeWidgetPermissionTask, followed by the battery request.
 */
package flc.ast.fragment;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.bmgbzh.qiushuo.R;

import flc.ast.databinding.FragmentTimeBinding;

import listener.FragmentClickListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.BatteryUtil;

import permission.TimeWidgetPermissionTask;

import popup.TimePopClickListener;
import popup.TimePopup;

public class TimeFragment extends BaseNoModelFragment<FragmentTimeBinding> {
    /**
     * A single popup built in initView and reused; onClickCallback and onDestroyView assume
     * initView has already set it.
     */
    private TimePopup viewPop;

    /**
     * Overlay permission is requested first, then the battery-optimization request through
     * BatteryUtil, issued without waiting for the user's answer to the first.
     */
    private void createWidget(int layoutId, Class<? extends AppWidgetProvider> cls, int previewId) {
        getPermission(layoutId, cls,previewId);// 申请权限
        BatteryUtil.reqIgnoreBatteryOptimizations(getActivity());
    }

    /**
     * Static access to the private createWidget; the raw Class goes unchecked into the
     * AppWidgetProvider-bounded parameter, so callers must pass a provider subclass.
     */
    public static void startCreateWidget(TimeFragment fragment, int layoutId, Class cls, int previewId) {
        fragment.createWidget(layoutId, cls, previewId);
    }

    private void getPermission(int layoutId, Class<? extends AppWidgetProvider> cls,int previewId) {
        //权限申请
        PermissionUtils.requestDrawOverlays(new TimeWidgetPermissionTask(this,layoutId, cls));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_time;
    }

    @Override
    public void initView() {
        // The check runs each time this view is built, so while the app is not exempt, the request
        // screen opens again on every visit; a null PowerManager skips the prompt entirely.
        PowerManager powerManager = (PowerManager) requireContext().getSystemService(Context.POWER_SERVICE);
        // 判断是否已经忽略了电池优化
        if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(requireContext().getPackageName())) {
            // 弹出提示框，提示用户忽略电池优化
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The package: URI identifies this app to the system screen, which needs to know which
            // app to exempt.
            intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
            startActivity(intent);
        }
        // Ten tiles are wired: 1 to 8, 11 and 12; this screen has no tiles 9 or 10.
        mDataBinding.llIncludeTime1.setOnClickListener(this);
        mDataBinding.llIncludeTime2.setOnClickListener(this);
        mDataBinding.llIncludeTime3.setOnClickListener(this);
        mDataBinding.llIncludeTime4.setOnClickListener(this);
        mDataBinding.llIncludeTime5.setOnClickListener(this);
        mDataBinding.llIncludeTime6.setOnClickListener(this);
        mDataBinding.llIncludeTime7.setOnClickListener(this);
        mDataBinding.llIncludeTime8.setOnClickListener(this);
        mDataBinding.llIncludeTime11.setOnClickListener(this);
        mDataBinding.llIncludeTime12.setOnClickListener(this);
        FragmentActivity activity = getActivity();
        TimePopup popup = new TimePopup(activity);
        popup.context = activity;
        // Inflated without a parent because it is shown as its own window, not inside this
        // fragment's hierarchy.
        popup.contentView = LayoutInflater.from(activity).inflate(R.layout.pop_widget_time, null);
        popup.ivClose = popup.contentView.findViewById(R.id.ivClose);
        popup.ivAdd = popup.contentView.findViewById(R.id.ivAdd);
        // llWidget is looked up for the popup but, unlike close and add, gets no click listener
        // here.
        popup.llWidget = popup.contentView.findViewById(R.id.llWidget);
        // Here close is code 0 and add is code 1, unlike the premium popup (close 1, add 2) and
        // the weather popup (add 0, close 1).
        popup.ivClose.setOnClickListener(new TimePopClickListener(popup, 0));
        popup.ivAdd.setOnClickListener(new TimePopClickListener(popup, 1));
        viewPop = popup;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Rebuilt on each tap with the tapped view id and screen code 4.
        viewPop.setListener(new FragmentClickListener(this, id, 4));
        // Tile llIncludeTimeN passes layout widget_timeN (for example, llIncludeTime11 gives
        // widget_time11); setImge receives layout ids here, not drawables as on the premium
        // screen.
        switch (id) {
            case R.id.llIncludeTime1:
                viewPop.setImge(R.layout.widget_time1);
                break;
            case R.id.llIncludeTime2:
                viewPop.setImge(R.layout.widget_time2);
                break;
            case R.id.llIncludeTime3:
                viewPop.setImge(R.layout.widget_time3);
                break;
            case R.id.llIncludeTime4:
                viewPop.setImge(R.layout.widget_time4);
                break;
            case R.id.llIncludeTime5:
                viewPop.setImge(R.layout.widget_time5);
                break;
            case R.id.llIncludeTime6:
                viewPop.setImge(R.layout.widget_time6);
                break;
            case R.id.llIncludeTime7:
                viewPop.setImge(R.layout.widget_time7);
                break;
            case R.id.llIncludeTime8:
                viewPop.setImge(R.layout.widget_time8);
                break;
            case R.id.llIncludeTime11:
                viewPop.setImge(R.layout.widget_time11);
                break;
            case R.id.llIncludeTime12:
                viewPop.setImge(R.layout.widget_time12);
                break;
            default:
                break;
        }
        // 以悬浮窗显示弹窗
        viewPop.windowManager = (WindowManager) viewPop.context.getSystemService(Context.WINDOW_SERVICE);
        // Same window setup as the other screens: not focusable, so input still reaches the
        // activity; laid out against the full screen; translucent and centered.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        // The same contentView is added on each tap, so it must have been removed before the next
        // one, or WindowManager rejects it.
        viewPop.windowManager.addView(viewPop.contentView, params);
    }

    @Override
    public void onDestroyView() {
        // 离开页面时移除仍在显示的悬浮窗
        viewPop.closeIfShown();
        super.onDestroyView();
    }
}
