/*
 * Binds ScoreExchangeDialog's six view fields to views found by id in source and nulls them on
 * unbind. Each lookup goes through findRequiredViewAsType, which throws if the view is missing or
 * not of the given class, so the layout must contain all six ids.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class ScoreExchangeDialog_ViewBinding implements Unbinder {
    private ScoreExchangeDialog target;

    @UiThread
    public ScoreExchangeDialog_ViewBinding(ScoreExchangeDialog target, View source) {
        this.target = target;

        target.et_score_code = Utils.findRequiredViewAsType(source, R.id.et_exchange_score_code, "field 'et_score_code'", EditText.class);
        target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange_confirm, "field 'tv_exchange'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
        target.rvExchangeFreeCodeGet = Utils.findRequiredViewAsType(source, R.id.rv_exchange_free_code_get, "field 'rvExchangeFreeCodeGet'", RecyclerView.class);
        target.llExchangeDefault = Utils.findRequiredViewAsType(source, R.id.ll_exchange_default, "field 'llExchangeDefault'", LinearLayout.class);
        target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivExit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreExchangeDialog target = this.target;
        // Clearing target first makes a repeat unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are cleared, queryCardList's callbacks skip their view updates because
        // they test these fields for null first.
        target.et_score_code = null;
        target.tv_exchange = null;
        target.flAd = null;
        target.rvExchangeFreeCodeGet = null;
        target.llExchangeDefault = null;
        target.ivExit = null;
    }
}
