/*
 * Attaches SpendMoneyFragment's views from its layout to the fragment's fields, and sends clicks
 * on the start button through a debouncing listener to onViewClick. The start button is looked up
 * once and serves as both the mBtnGameBirdStart field and the click source. unbind clears the
 * fields and the listener, and throws IllegalStateException if it is called a second time.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class SpendMoneyFragment_ViewBinding implements Unbinder {
    private SpendMoneyFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View viewBtnGameBirdStart;

    public SpendMoneyFragment_ViewBinding(SpendMoneyFragment target, View source) {
        this.target = target;

        target.mIvGameBird2 = Utils.findRequiredViewAsType(source, R.id.iv_game_bird_2, "field 'mIvGameBird2'", SVGAImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_game_bird_start, "field 'mBtnGameBirdStart' and method 'onViewClick'");
        // Casts the view found above to Button for the field, so the button is not looked up a
        // second time.
        target.mBtnGameBirdStart = Utils.castView(view, R.id.btn_game_bird_start, "field 'mBtnGameBirdStart'", Button.class);
        viewBtnGameBirdStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvGameBirdNum = Utils.findRequiredViewAsType(source, R.id.tv_game_bird_num, "field 'mTvGameBirdNum'", TextView.class);
    }

    @Override
    public void unbind() {
        SpendMoneyFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGameBird2 = null;
        target.mBtnGameBirdStart = null;
        target.mTvGameBirdNum = null;

        viewBtnGameBirdStart.setOnClickListener(null);
        viewBtnGameBirdStart = null;
    }
}
