/*
 * Connects ChoiceWelfareDialog's five bound fields to views found by id in the source view, and on
 * unbind clears them and the stored target. The quoted field names appear only in the error thrown
 * for a missing or mistyped view.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

public class ChoiceWelfareDialog_ViewBinding implements Unbinder {
    private ChoiceWelfareDialog target;

    @UiThread
    public ChoiceWelfareDialog_ViewBinding(ChoiceWelfareDialog target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The type is checked against ViewPager2, so a view of another class with this id makes
        // binding throw.
        target.vpChoiceSkin = Utils.findRequiredViewAsType(source, R.id.vp_choice_skin, "field 'vpChoiceSkin'", ViewPager2.class);
        target.tvGiveUp = Utils.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_choice_skin_confirm, "field 'tvConfirm'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken and nulled first, so a second unbind throws with "Bindings already
        // cleared."
        ChoiceWelfareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpChoiceSkin = null;
        target.tvGiveUp = null;
        target.tvConfirm = null;
        target.flAd = null;
    }
}
