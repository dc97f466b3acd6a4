/*
 * Shows a centred consent dialog that asks the user to accept the user agreement and the privacy
 * policy before logging in. onCreateView builds one styled sentence in which the two bracketed
 * titles can be tapped to open pages in NoX5H5Activity, and it wires the agree and disagree
 * buttons. onStart then sizes the window. Agreeing records the choice through SpFirst, tells the
 * listener given to setLoginOnAgreeListener and closes the dialog, while disagreeing only closes
 * it. The listener is read at tap time, so it has to be set before the user taps agree.
 */
package com.pritania.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.activity.H5Activity;
import com.pritania.activity.NoX5H5Activity;
import com.pritania.cache.first.SpFirst;
import com.pritania.config.ConfigManager;
import com.pritania.listener.OnFastClickListener;

import java.util.Objects;

public class LoginDisclaimerDialog extends DialogFragment {

    /**
     * Receives the agree event. It may stay null, and agreeing still saves the choice and
     * dismisses the dialog.
     */
    private LoginOnAgreeListener mOnAgreeListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment only honours setStyle before its dialog is created, which is why the
        // DialogStyle theme is applied here in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout's own shape shows. onStart sets
        // it again once the dialog is shown.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_logion_disclaimer, container, false);

        TextView agree = view.findViewById(R.id.tv_agree);
        TextView disagree = view.findViewById(R.id.tv_disagree);
        TextView tvContent = view.findViewById(R.id.tv_content);

        // The sentence is 26 characters long, and the span offsets below count characters in it,
        // so any change to the wording means recomputing them.
        final String yh = "登录前请您先认真阅读并同意《用户协议》、《隐私政策》";
        SpannableString ss = new SpannableString(yh);
        // Offsets 13 to 19 cover 《用户协议》 (user agreement). Index 13 is the opening bracket and
        // index 18 the closing one, because the end offset is exclusive. A tap opens a fixed page
        // in NoX5H5Activity.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String zcxy = "http://www.app-site.example/static/html/mzsm.html";
                startActivity(new Intent(getContext(), NoX5H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, zcxy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super applies neither the default link colour nor the
                // underline, so the colour comes only from the ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 20 to 26 cover 《隐私政策》 (privacy policy), from the bracket after the 、 at index 19
        // to the end of the text. The address is read from ConfigManager at tap time, not when the
        // dialog is built.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), NoX5H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL()));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The whole sentence is grey first, and then the two title ranges get a light colour. For
        // overlapping colour spans the one added later is drawn last, so the titles show the light
        // colour.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#b1b1b1")), 0, yh.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE9BB")),
                13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE9BB")),
                20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        disagree.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // Declining only closes the dialog. Nothing is saved and the listener is not
                // called.
                dismissAllowingStateLoss();
            }
        });

        agree.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // Acceptance is stored before the listener runs, so code inside agree() already
                // finds it saved.
                SpFirst.saveIKnow(true);
                if (mOnAgreeListener != null) {
                    mOnAgreeListener.agree();
                }
                try {
                    // The exception is printed and swallowed. By then the choice has been saved
                    // and the listener has been called.
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }


    public void setLoginOnAgreeListener(LoginOnAgreeListener listener) {
        this.mOnAgreeListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has just shown the dialog, and the window's size and gravity are set after
        // that.
        Window win = Objects.requireNonNull(getDialog()).getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // 宽度为屏幕宽度的 80%
        params.width = (int) (dm.widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

    /**
     * Called when the user taps agree, after the choice is saved and before the dialog closes.
     */
    public interface LoginOnAgreeListener {
        void agree();
    }
}
