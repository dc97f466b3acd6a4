/*
 * Bullet-comment view that builds one pill-shaped item per sentence, slides it across with a view
 * property animation and removes it when the animation ends. A self-reposting spawn runnable picks
 * the next sentence and row, wrapping both back to the start, and stops when stop is set or the
 * list is empty. The number of rows is the view height divided by a 30 dp row. The spawn loop
 * pauses on detach and resumes on reattach while started.
 */
package com.pritania.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritania.entity.Barrage;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bullet-comment strip: each sentence (avatar and text) flies in from the right edge and out at
 * the left, one new sentence every 1.5 s on alternating rows, going round the list again and again
 * until stopped.
 */
public class BarrageView extends FrameLayout {

    private static final long SPAWN_INTERVAL = 1500;
    private static final long FLY_DURATION = 7000;
    private static final int ROW_HEIGHT_DP = 30;

    /**
     * A private copy, so later changes to the caller's list do not affect what is shown.
     */
    private final List<Barrage> sentenceList = new ArrayList<>();
    private final float density;
    private final Runnable spawnTask = this::spawnNext;
    /**
     * Starts true, so nothing is sent until startBarrageView is called.
     */
    private boolean stop = true;
    private int nextIndex;
    private int nextRow;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setClipChildren(true);
    }

    public void setSentenceList(ArrayList<Barrage> sentenceList) {
        this.sentenceList.clear();
        if (sentenceList != null) {
            this.sentenceList.addAll(sentenceList);
        }
        // Only the sentence index restarts; the row counter continues from where it was.
        nextIndex = 0;
    }

    /**
     * true stops sending new sentences (those already flying finish their way).
     */
    public void setStop(boolean stop) {
        this.stop = stop;
        // setStop(false) does not post the spawn task. Sending resumes only through
        // startBarrageView or reattachment.
        if (stop) {
            removeCallbacks(spawnTask);
        }
    }

    /**
     * Starts sending the sentences from the first one.
     */
    public void startBarrageView() {
        removeCallbacks(spawnTask);
        stop = false;
        nextIndex = 0;
        post(spawnTask);
    }

    private void spawnNext() {
        // An empty list ends the loop, and it is not retried until started again.
        if (stop || sentenceList.isEmpty()) {
            return;
        }
        // Not laid out yet: try again shortly.
        if (getWidth() == 0) {
            postDelayed(spawnTask, SPAWN_INTERVAL);
            return;
        }
        if (nextIndex >= sentenceList.size()) {
            nextIndex = 0;
        }
        Barrage barrage = sentenceList.get(nextIndex++);
        View item = createItem(barrage);
        int rowHeight = Math.round(ROW_HEIGHT_DP * density);
        // Example: height 200 px at density 2 gives 60 px rows and 200 / 60 = 3 rows, with top
        // margins 0, 60 and 120. A view shorter than one row still gets one row.
        int rows = Math.max(1, getHeight() / rowHeight);
        if (nextRow >= rows) {
            nextRow = 0;
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight, Gravity.TOP | Gravity.START);
        params.topMargin = nextRow * rowHeight;
        nextRow++;
        addView(item, params);
        // Starts just past the right edge, so the item slides in from off-screen.
        item.setTranslationX(getWidth());
        // Posted on the item so that its width is measured before the end position is computed.
        // Example: a 1080 px view and a 300 px item travel from 1080 to -540, which is 1620 px in
        // 7 s. All items up to half the width move at that speed; wider ones travel further and so
        // move faster.
        item.post(() -> item.animate()
                .translationX(-Math.max(item.getWidth(), getWidth() / 2))
                .setDuration(FLY_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing each finished item keeps the child count from growing without
                        // bound.
                        removeView(item);
                    }
                })
                .start());
        postDelayed(spawnTask, SPAWN_INTERVAL);
    }

    private View createItem(Barrage barrage) {
        Context context = getContext();
        int padding = Math.round(4 * density);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(padding, padding / 2, padding * 3, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x66000000);
        // A corner radius of half the row height turns the background into a pill.
        background.setCornerRadius(ROW_HEIGHT_DP * density / 2f);
        item.setBackground(background);

        // The avatar is 6 dp smaller than the row, so 24 dp.
        int avatarSize = Math.round((ROW_HEIGHT_DP - 6) * density);
        CircleImageView avatar = new CircleImageView(context);
        item.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        Glide.with(context).load(barrage.getImg()).into(avatar);

        TextView text = new TextView(context);
        text.setSingleLine(true);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(12);
        text.setText(barrage.getContent());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding;
        item.addView(text, textParams);
        return item;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sending resumes when a started strip comes back into a window.
        if (!stop) {
            // Removing first keeps a single spawn loop even if one is still queued.
            removeCallbacks(spawnTask);
            post(spawnTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops spawning while off-screen. stop is left unchanged, so reattachment resumes
        // sending.
        removeCallbacks(spawnTask);
        super.onDetachedFromWindow();
    }
}
