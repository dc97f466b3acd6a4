/*
 * Binds SignInResultDialog's confirm text, both title animation views, the reward RecyclerView and
 * the ad container by id, and sets them back to null in unbind. Each lookup throws if its id is
 * missing from the layout or the view has a different type.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class SignInResultDialog_ViewBinding implements Unbinder {
    private SignInResultDialog target;

    /**
     * The field names here must match the package-private fields declared in SignInResultDialog.
     */
    public SignInResultDialog_ViewBinding(SignInResultDialog target, View source) {
        this.target = target;

        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_confirm, "field 'tvConfirm'", TextView.class);
        target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
        target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_sign_item, "field 'rvItem'", RecyclerView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SignInResultDialog target = this.target;
        // Only the first unbind succeeds, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.svgaTitle = null;
        target.svgaTitleStatic = null;
        target.rvItem = null;
        target.flAd = null;
    }
}
