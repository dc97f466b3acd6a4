/*
 * Binds ScoreChangeTipDialog's view fields to their views in source by id and clears them again on
 * unbind. The constructor looks up each of the seven required views and assigns it straight into
 * the dialog's package-visible fields. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or of the wrong type.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class ScoreChangeTipDialog_ViewBinding implements Unbinder {
    private ScoreChangeTipDialog target;

    @UiThread
    public ScoreChangeTipDialog_ViewBinding(ScoreChangeTipDialog target, View source) {
        this.target = target;

        target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
        target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.svgaItem = Utils.findRequiredViewAsType(source, R.id.svga_item, "field 'svgaItem'", SVGAImageView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreChangeTipDialog target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's fields are null, which is why its callbacks check svgaItem, and
        // tvCancle in onTick, for null.
        target.svgaTitleStatic = null;
        target.svgaTitle = null;
        target.rlConfirm = null;
        target.tvCancle = null;
        target.tvConfirm = null;
        target.svgaItem = null;
        target.flAd = null;
    }
}
