/*
 * Shows six preview images of widget styles and, when one is tapped, presents a confirmation popup
 * as a window added directly to the WindowManager. initView builds one PremiumPopup and wires its
 * preview, close and add buttons. onClickCallback then gives that popup the tapped image and a
 * FragmentClickListener tagged 3, and attaches it. The static startCreateWidget lets outside code
 * run the overlay-permission request (through PremiumWidgetPermissionTask) and the
 * battery-optimization request. onDestroyView removes the popup if it is still showing.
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

import flc.ast.databinding.FragmentPremiumBinding;

import listener.FragmentClickListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.BatteryUtil;

import permission.PremiumWidgetPermissionTask;

import popup.PremiumPopClickListener;
import popup.PremiumPopup;

public class PremiumFragment extends BaseNoModelFragment<FragmentPremiumBinding> {
    /**
     * One popup reused for every tap; it is created in initView, so onClickCallback and
     * onDestroyView rely on initView having run first.
     */
    private PremiumPopup viewPop;

    /**
     * The overlay-permission request is started first and the battery request follows as soon as
     * that call returns, without waiting for the user's answer to the first.
     */
    private void createWidget(int layoutId, Class<? extends AppWidgetProvider> cls, int previewId) {
        getPermission(layoutId, cls,previewId);// 申请权限
        BatteryUtil.reqIgnoreBatteryOptimizations(getActivity());
    }

    /**
     * Static bridge to the private createWidget. The raw Class is passed unchecked into a
     * parameter bounded by AppWidgetProvider, so the compiler cannot verify that callers supply an
     * AppWidgetProvider subclass.
     */
    public static void startCreateWidget(PremiumFragment fragment, int layoutId, Class cls, int previewId) {
        fragment.createWidget(layoutId, cls, previewId);
    }

    private void getPermission(int layoutId, Class<? extends AppWidgetProvider> cls,int previewId) {
        // 权限申请
        PermissionUtils.requestDrawOverlays(new PremiumWidgetPermissionTask(this,layoutId, cls));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_premium;
    }


    @Override
    public void initView() {
        // The fragment itself is the listener for all six thumbnails; onClickCallback tells them
        // apart only by view id.
        mDataBinding.ivPhoto1.setOnClickListener(this);
        mDataBinding.ivPhoto2.setOnClickListener(this);
        mDataBinding.ivPhoto3.setOnClickListener(this);
        mDataBinding.ivPhoto4.setOnClickListener(this);
        mDataBinding.ivPhoto5.setOnClickListener(this);
        mDataBinding.ivPhoto6.setOnClickListener(this);
        FragmentActivity activity = getActivity();
        PremiumPopup popup = new PremiumPopup(activity);
        popup.context = activity;
        // Inflated with no parent because the popup becomes its own top-level window rather than
        // part of this fragment's layout.
        popup.contentView = LayoutInflater.from(activity).inflate(R.layout.pop_widget, null);
        popup.ivClose = popup.contentView.findViewById(R.id.ivClose);
        popup.ivAdd = popup.contentView.findViewById(R.id.ivAdd);
        popup.ivWidget = popup.contentView.findViewById(R.id.ivWidget);
        // Each button gets its own code (0 preview, 1 close, 2 add), so one listener class serves
        // all three.
        popup.ivWidget.setOnClickListener(new PremiumPopClickListener(popup, 0));
        popup.ivClose.setOnClickListener(new PremiumPopClickListener(popup, 1));
        popup.ivAdd.setOnClickListener(new PremiumPopClickListener(popup, 2));
        viewPop = popup;
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Rebuilt on every tap so it carries the tapped view id; the 3 separates this screen from
        // the time (4) and weather (5) screens, which use the same listener class.
        viewPop.setListener(new FragmentClickListener(this, id, 3));
        // An id with no case calls setImge not at all, yet the popup is still attached below.
        switch (id) {
            case R.id.ivPhoto1:
                viewPop.setImge(R.drawable.zj_bqdl);
                break;
            case R.id.ivPhoto2:
                viewPop.setImge(R.drawable.zj_cqsj);
                break;
            case R.id.ivPhoto3:
                viewPop.setImge(R.drawable.zj_xmsj);
                break;
            case R.id.ivPhoto4:
                viewPop.setImge(R.drawable.zj_xmdl);
                break;
            case R.id.ivPhoto5:
                viewPop.setImge(R.drawable.zj_httq);
                break;
            case R.id.ivPhoto6:
                viewPop.setImge(R.drawable.zj_hmdl);
                break;
            default:
                break;
        }
        // 以悬浮窗显示弹窗
        viewPop.windowManager = (WindowManager) viewPop.context.getSystemService(Context.WINDOW_SERVICE);
        // FLAG_NOT_FOCUSABLE keeps key input going to the activity underneath,
        // FLAG_LAYOUT_IN_SCREEN lays the window out against the whole screen, and TRANSLUCENT lets
        // transparent areas of the popup show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        // The same contentView is added on every tap, so it must have been removed (by close or
        // closeIfShown) before the next tap, or WindowManager rejects the second add.
        viewPop.windowManager.addView(viewPop.contentView, params);
    }

    @Override
    public void onDestroyView() {
        // 离开页面时移除仍在显示的悬浮窗
        viewPop.closeIfShown();
        super.onDestroyView();
    }
}
