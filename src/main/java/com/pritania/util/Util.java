/*
 * Small UI helpers: a dp-to-pixel conversion, a three-second TextView countdown built on RxJava,
 * and hiding the soft keyboard for a view's window.
 */
package com.pritania.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class Util {

    public static int dpToPx(Resources r, int dp) {
        // applyDimension returns a float that the cast truncates toward zero; for example, 10 dp
        // at density 2.75 gives 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * 倒数
     *
     * @param textView 需要倒数的控件
     * @param endText   倒数结束时显示的文案
     */
    public static Disposable setTextViewCountDown(final TextView textView, final String endText) {
        // With no view this returns null instead of a Disposable, so callers must null-check
        // before disposing.
        if (textView == null ) {
            return null;
        }
        // Emits 0, 1, 2, 3 at 0, 1, 2 and 3 seconds; observeOn comes before doOnNext, so the text
        // is set on the main thread. Subtraction runs before concatenation, so the view shows 3s,
        // 2s, 1s, 0s, then endText on completion; disposing the result stops it.
        return Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                       textView.setText(3 - aLong + "s");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                       textView.setText(endText);
                    }
                })
                .subscribe();
    }

    public static void hintKeyBoards(View view){
        Context mContext = view.getContext();
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the system returns no input method service, nothing is hidden.
        if(manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

}
