package com.pritania;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs. The content is inflated from getLayout() and bound with ButterKnife;
 * then initLayout(view) runs, and after it initListener() (dialogs create timers in initLayout and
 * start them in initListener). When shown, the window gets a transparent background, a width that
 * is setWidth() of the screen width, a height that is setHeight() of the screen height (or wraps
 * its content), the gravity of setGravity(), the animations of setWindowAnimations() and a dark
 * dim behind it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        // A dialog the system recreates (rotation, a restored process) comes back through its
        // no-argument constructor, without what its screen handed it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout(view);
        initListener();
    }

    protected abstract int getLayout();

    /**
     * Fills the inflated, bound content.
     */
    protected abstract void initLayout(View view);

    /**
     * Wires the listeners; runs right after initLayout.
     */
    protected abstract void initListener();

    /**
     * Window width as a fraction of the screen width.
     */
    protected float setWidth() {
        return 0.85f;
    }

    /**
     * Window height as a fraction of the screen height; 0 or less wraps the content.
     */
    protected float setHeight() {
        return 0f;
    }

    protected int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * Style resource of the window animations; 0 keeps the default ones.
     */
    protected int setWindowAnimations() {
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * setWidth());
        params.height = setHeight() > 0 ? (int) (metrics.heightPixels * setHeight())
                : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = setGravity();
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (setWindowAnimations() != 0) {
            window.setWindowAnimations(setWindowAnimations());
        }
    }

    @Override
    public void onDestroyView() {
        // A _ViewBinding may be unbound only once, so the unbinder is dropped after use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
