/*
 * Cycles a list of text lines through a ViewFlipper, one TextView child per message. startWithList
 * rebuilds the children and the slide animations from scratch on every call. Each child's click
 * listener keeps the index it was built with, so the listener hears positions in the last list
 * given. The listener field is read at tap time, so it can be set before or after the list.
 */
package com.pritania.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line vertical ticker: shows the messages one at a time, each sliding up out of view as the
 * next slides in, every 3 seconds. A tap reports the shown message's position and its TextView.
 *
 * @param <T> type of the item views (TextView)
 */
public class MyMarqueeView<T extends TextView> extends ViewFlipper {

    /**
     * Time each message stays before the next flip, in milliseconds; the 500 ms slide runs inside
     * it.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<CharSequence> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MyMarqueeView(Context context) {
        this(context, null);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set once here; startWithList only starts and stops the flipping.
        setFlipInterval(INTERVAL);
    }

    /**
     * Replaces the messages and starts flipping from the first; with more than one message it
     * keeps flipping.
     */
    public void startWithList(List<? extends CharSequence> list) {
        // Stopping and clearing first keeps the old children and animations from running against
        // the new list.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        for (int i = 0; i < messages.size(); i++) {
            addView(createItemView(messages.get(i), i));
        }
        if (messages.size() > 1) {
            // Offsets are fractions of the view's own height: the new message enters from one
            // height below, and the old one leaves to one height above.
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        } else {
            // With zero or one message there is nothing to flip to, so the animations are dropped
            // and flipping stays stopped.
            setInAnimation(null);
            setOutAnimation(null);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private TextView createItemView(CharSequence text, int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(13);
        textView.setText(text);
        // The position is fixed per child; a new list builds new children, so indices never refer
        // to an older list.
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, (TextView) v);
            }
        });
        return textView;
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
