/*
 * Shows a full-width dialog that offers to add an evening reminder to the device calendar. Tapping
 * confirm sets isRefuse and then either asks for calendar read and write permission or writes the
 * event at once. The result of the permission prompt is not taken from a callback. Instead,
 * onResume checks the permission each time the dialog resumes. If it is granted, the event is
 * written; if not, and the user had already tapped confirm, the dialog closes. When the event is
 * written, a preference flag is stored, a toast is shown, an OpenCalendarEvent is posted on the
 * event bus, and the dialog is dismissed.
 */
package com.pritania.dialog;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.SpExchange;
import com.pritania.event.EventBusHelper;
import com.pritania.event.OpenCalendarEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.meta.MetaDataPlug;
import com.pritania.util.CalendarReminderUtils;
import com.sw.basiclib.utils.DateUtil;

/**
 * 开启通知，添加日程
 */
public class OpenNotificationDialog extends DialogFragment {

    private TextView tvCancel, tvConfirm;
    private FrameLayout adView;
    /**
     * Stays false until confirm is tapped, so a resume without permission closes the dialog only
     * after the user has asked for the reminder.
     */
    private boolean isRefuse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent so that only the inflated layout's own shape is
        // drawn. onStart applies the same background again.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View root = inflater.inflate(R.layout.dialog_open_notification, container, false);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        adView = root.findViewById(R.id.fl_ad);
        initListener();
        // Loads an ad into the fl_ad container when the view is created.
        InfoFlowAdHelper.initAd(getActivity(), adView);
        return root;
    }

    private void initListener() {
        tvCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                isRefuse = true;
                OpenReadCalendar();
            }
        });
    }


    /**
     * 获取日历读写权限
     */
    private void OpenReadCalendar() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) !=
                PackageManager.PERMISSION_GRANTED) {
            // Request code 1. The result is delivered to the activity, and this dialog reacts only
            // through its own onResume.
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1);
        } else {
            openCalendar();
        }
    }

    private void openCalendar() {
        // The reminder time is today's date joined with " 20:00:00" and then parsed to
        // milliseconds. The title is the app name followed by a fixed suffix.
        boolean isSuccess = CalendarReminderUtils.addCalendarEvent(getContext(), MetaDataPlug.getAppName(getContext()) + "订单已更新",
                "进入app查看发货信息", DateUtil.stringToTimeMillis(DateUtil.getNowDate() + " 20:00:00"), 3);
        // If adding the event fails, nothing is stored or shown, and the dialog stays open.
        if (isSuccess) {
            SpExchange.setOpenCalendar(true);
            ToastUtil.showAtCenter("开启成功");
            EventBusHelper.post(new OpenCalendarEvent());
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs when the dialog first resumes. If calendar permission was already
        // granted, the event is added without any tap.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) ==
                PackageManager.PERMISSION_GRANTED) {
            openCalendar();
        } else if (isRefuse){
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.dimAmount = 0.8f;
        // The width is the full display width: a 1080 px wide screen gives p.width = 1080. The
        // dialog is centred and the area behind it is dimmed by 0.8.
        p.width = (int) (d.widthPixels * 1f);
        window.setAttributes(p);
    }
}
