/*
 * Binds the view fields of SignInDialog to views in an inflated layout, each looked up by resource
 * id, and sets them all back to null in unbind. The fields form groups that follow the ids: two
 * day images (day 7 first, day 6 last), six status images, six count texts and six day texts for
 * days 1 to 6, then the confirm container and its text, a description text,
 * tv_sign_in_give_up_sup, a text image and a close image. The dialog's code reads these fields
 * directly, so every binding here must match a field name and type declared there.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class SignInDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; this is the flag that stops a second
     * unbind.
     */
    private SignInDialog target;

    /**
     * Lookups run in the order written and stop at the first one that fails, because
     * findRequiredViewAsType throws when an id is absent or the view has a different type.
     */
    public SignInDialog_ViewBinding(SignInDialog target, View source) {
        this.target = target;

        // iv_sign_in_day7 is bound here, at the start, and iv_sign_in_day6 at the very end; the
        // order changes nothing except which lookup fails first.
        target.ivSignInDay7 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_day7, "field 'ivSignInDay7'", ImageView.class);
        target.ivSignInStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_day1_status, "field 'ivSignInStatus1'", ImageView.class);
        target.ivSignInStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_day2_status, "field 'ivSignInStatus2'", ImageView.class);
        target.ivSignInStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_day3_status, "field 'ivSignInStatus3'", ImageView.class);
        target.ivSignInStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_day4_status, "field 'ivSignInStatus4'", ImageView.class);
        target.ivSignInStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_day5_status, "field 'ivSignInStatus5'", ImageView.class);
        target.ivSignInStatus6 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_day6_status, "field 'ivSignInStatus6'", ImageView.class);
        // The numbering of each group follows the id suffix: tv_count_1 maps to tvSignInCount1,
        // and so on up to 6.
        target.tvSignInCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tvSignInCount1'", TextView.class);
        target.tvSignInCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tvSignInCount2'", TextView.class);
        target.tvSignInCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'tvSignInCount3'", TextView.class);
        target.tvSignInCount4 = Utils.findRequiredViewAsType(source, R.id.tv_count_4, "field 'tvSignInCount4'", TextView.class);
        target.tvSignInCount5 = Utils.findRequiredViewAsType(source, R.id.tv_count_5, "field 'tvSignInCount5'", TextView.class);
        target.tvSignInCount6 = Utils.findRequiredViewAsType(source, R.id.tv_count_6, "field 'tvSignInCount6'", TextView.class);
        target.tvSignIn1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day1, "field 'tvSignIn1'", TextView.class);
        target.tvSignIn2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day2, "field 'tvSignIn2'", TextView.class);
        target.tvSignIn3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day3, "field 'tvSignIn3'", TextView.class);
        target.tvSignIn4 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day4, "field 'tvSignIn4'", TextView.class);
        target.tvSignIn5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day5, "field 'tvSignIn5'", TextView.class);
        target.tvSignIn6 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day6, "field 'tvSignIn6'", TextView.class);
        // The confirm container and its inner text are separate fields, so code that changes one
        // leaves the other as it was.
        target.rlSignInConfirm = Utils.findRequiredViewAsType(source, R.id.rl_sign_in_confirm, "field 'rlSignInConfirm'", RelativeLayout.class);
        target.tvSignInConfirm = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_confirm, "field 'tvSignInConfirm'", TextView.class);
        target.tvSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_desc, "field 'tvSignDesc'", TextView.class);
        target.tvGiveUpSup = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_give_up_sup, "field 'tvGiveUpSup'", TextView.class);
        target.ivSignText = Utils.findRequiredViewAsType(source, R.id.iv_sign_text, "field 'ivSignText'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_close, "field 'ivClose'", ImageView.class);
        target.ivSignInDay6 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_day6, "field 'ivSignInDay6'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignInDialog target = this.target;
        // The local copy of target lets the field be set to null before the views are cleared, so
        // any later unbind call throws instead of clearing a dialog twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is cleared here. A field added to the constructor
        // must also be added to this list.
        target.ivSignInDay7 = null;
        target.ivSignInStatus1 = null;
        target.ivSignInStatus2 = null;
        target.ivSignInStatus3 = null;
        target.ivSignInStatus4 = null;
        target.ivSignInStatus5 = null;
        target.ivSignInStatus6 = null;
        target.tvSignInCount1 = null;
        target.tvSignInCount2 = null;
        target.tvSignInCount3 = null;
        target.tvSignInCount4 = null;
        target.tvSignInCount5 = null;
        target.tvSignInCount6 = null;
        target.tvSignIn1 = null;
        target.tvSignIn2 = null;
        target.tvSignIn3 = null;
        target.tvSignIn4 = null;
        target.tvSignIn5 = null;
        target.tvSignIn6 = null;
        target.rlSignInConfirm = null;
        target.tvSignInConfirm = null;
        target.tvSignDesc = null;
        target.tvGiveUpSup = null;
        target.ivSignText = null;
        target.ivClose = null;
        target.ivSignInDay6 = null;
    }
}
