/*
 * Shows a centred dialog fragment with two actions and reports the outcome to a Listener supplied
 * by the caller. The view is inflated and its clicks are wired in onCreateView, while onStart
 * resizes and dims the window each time the dialog starts. Confirm dismisses and then asks the
 * listener to exit the app. The customer action either dismisses and calls onCloseEmulator, or
 * opens customer service while the dialog stays open.
 */
package com.pritania.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.core.customer.CustomerServiceActivity;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.CustomerServerHelper;
import com.pritania.util.risk.RiskStrategyHelper;
import com.sw.basiclib.cache.user.SpUser;

public class EmulatorDialog extends DialogFragment {

    /**
     * Set through setListener and may stay null; every callback site checks for null, so clicks
     * still dismiss when no listener is set.
     */
    private Listener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own shape show through;
        // onStart sets the same background again.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_emulator, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.tv_confirm).setOnClickListener(
                new OnFastClickListener(getContext()) {
                    @Override
                    public void onViewClick(View v) {
                        dismissAllowingStateLoss();
                        if (mListener != null) {
                            mListener.onExitApp();
                        }
                    }
                }
        );

        view.findViewById(R.id.tv_customer).setOnClickListener(
                new OnFastClickListener(getContext()) {
                    @Override
                    public void onViewClick(View v) {
                        // When this strategy check returns true, the dialog is dismissed and the
                        // listener decides what happens next; otherwise the dialog stays open and
                        // customer service is launched.
                        if (RiskStrategyHelper.openStrategy(5)) {
                            dismissAllowingStateLoss();
                            if (mListener != null) {
                                mListener.onCloseEmulator();
                            }
                        } else {
                            // If the cached user has no name or no user id, the
                            // CustomerServiceActivity screen is opened instead, because the helper
                            // below is given both values.
                            if (TextUtils.isEmpty(SpUser.getUserInfo().getName())
                                    || TextUtils.isEmpty(SpUser.getUserInfo().getUserId())){
                                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                                return;
                            }
                            CustomerServerHelper customerServerHelper = new CustomerServerHelper(requireActivity());
                            customerServerHelper.startServer("YOUR_CUSTOMER_SERVICE_APP_KEY",
                                    SpUser.getUserInfo().getName(),
                                    SpUser.getUserInfo().getUserId());
                        }
                    }
                }
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /*
         * 获取屏幕的宽，高
         */
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER;//设置对话框显示的位置
        // Darkens the content behind the dialog to 80%.
        p.dimAmount = 0.8f;
        // Width is 88% of the display width, truncated to whole pixels: a 1080 px screen gives 950
        // px (1080 × 0.88 = 950.4). Height keeps whatever the window attributes already held.
        p.width = (int) (metrics.widthPixels * 0.88); // 宽度设置为全屏的88%
        dialogWindow.setAttributes(p);     //设置生效
    }

    public interface Listener{
        void onExitApp();
        void onCloseEmulator();
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }
}
