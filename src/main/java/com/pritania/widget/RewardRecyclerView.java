/*
 * RecyclerView that reveals its attached child views one after another, each made visible and
 * played through the translate animation before the next one starts.
 */
package com.pritania.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;

public class RewardRecyclerView extends RecyclerView {

    public RewardRecyclerView(Context context) {
        super(context);
    }

    /**
     * start
     *
     * @param position 索引
     */
    public void start(int position) {
        // position indexes attached children, not adapter positions, and must be below
        // getChildCount(); starting at 0 runs through every child.
        View view = getChildAt(position);
        view.setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate);
        // A repeat count of 1 plays the animation twice before onAnimationEnd fires.
        animation.setRepeatCount(1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The next child is started from the end callback: with 3 children, start(0)
                // animates 0, then 1, then 2, and at 2 the check 3 < 3 fails and the sequence
                // stops.
                if (position + 1 < getChildCount()) {//说明还没结束
                    start(position + 1);//继续显示
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

}
