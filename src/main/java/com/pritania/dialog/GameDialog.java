/*
 * Shows one game result or prompt popup, whose look is picked by a type constant given to the
 * constructor. initLayout switches on that type to set the background, texts and visibility, then
 * loads an info-flow ad into the ad container. Coin and activity values must be set through
 * setCoin and setActive before the view is built, because initLayout reads them only once.
 * Closing, the main button and the secondary button each dismiss the dialog first and then call
 * the Listener when it is present.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

public class GameDialog extends BaseDialogFragment {
    public static final int TYPE_TIMEOUT = 1; // 超时
    public static final int TYPE_SUCCESS = 2; // 成功
    public static final int TYPE_GET_ENERGY = 3; // 获得能量
    public static final int TYPE_NO_ENERGY = 4; // 没有能量
    public static final int TYPE_TIP = 5; //提示
    public static final int TYPE_LEVEL_NOT_ENOUGH = 6; //关卡不足
    private Listener listener;
    /**
     * Stays 0 when the no-arg constructor is used, which matches no case, so the layout keeps its
     * default look.
     */
    private int type; // 类型
    private double coin; //获得的金币
    private int active; //获得的活跃度
    @BindView(R.id.express_container)
    FrameLayout mFlAd;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    @BindView(R.id.tv_btn2)
    TextView tv_btn2;
    @BindView(R.id.img_jinbi)
    ImageView img_jinbi;
    @BindView(R.id.img_down)
    ImageView img_down;

    /**
     * Used when the fragment is re-created; type and listener are then unset.
     */
    public GameDialog(){

    }

    public GameDialog(int type , Listener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_game;
    }

    @Override
    protected void initLayout(View view) {
        switch (type){
            case TYPE_TIMEOUT:{
                tv_gold.setVisibility(View.INVISIBLE);
                img_jinbi.setVisibility(View.INVISIBLE);
                img_bg.setImageResource(R.mipmap.game_dialog1);
            } break;
            // Success is the only case that writes the earned coin and, when positive, the
            // activity gain.
            case TYPE_SUCCESS:{
                img_bg.setImageResource(R.mipmap.game_dialog3);
                tv_text.setVisibility(View.VISIBLE);
                tv_btn1.setText("下一关");
                // The value is a double concatenated as is, so 12.5 shows 金币12.5 and 10 shows
                // 金币10.0.
                tv_gold.setText("金币" + coin);
                // Zero or negative activity leaves tv_active at the visibility set by the layout.
                if(active>0) {
                    tv_active.setVisibility(View.VISIBLE);
                    tv_active.setText(String.format("活跃度 +%d" ,active));
                }
            } break;
            case TYPE_GET_ENERGY:{
                tv_gold.setVisibility(View.INVISIBLE);
                img_jinbi.setVisibility(View.INVISIBLE);
                img_bg.setImageResource(R.mipmap.game_dialog4);
            } break;
            case TYPE_NO_ENERGY:{
                tv_gold.setVisibility(View.INVISIBLE);
                img_jinbi.setVisibility(View.INVISIBLE);
                img_bg.setImageResource(R.mipmap.game_dialog2);
            } break;
            case TYPE_TIP:{
                tv_gold.setVisibility(View.INVISIBLE);
                img_jinbi.setVisibility(View.INVISIBLE);
                img_bg.setImageResource(R.mipmap.game_dialog5);
                tv_btn2.setVisibility(View.VISIBLE);
            } break;
            // Reuses the success background but hides the coin icon and puts the lock message into
            // tv_gold instead of a coin amount.
            case TYPE_LEVEL_NOT_ENOUGH:{
                img_bg.setImageResource(R.mipmap.game_dialog3);
                tv_text.setVisibility(View.INVISIBLE);
                img_jinbi.setVisibility(View.INVISIBLE);
                tv_btn1.setText("知道了");
                tv_gold.setText("您还未解锁该关卡哦");
            } break;
        }
        // Runs for every type, including an unmatched one, after the views are set up.
        InfoFlowAdHelper.initAd(getActivity(), mFlAd);
    }

    @Override
    protected void initListener() {
        img_down.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            if (listener != null) listener.onCancel();
        });
        tv_btn1.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            if (listener != null) listener.onConfirm();
        });
        // The secondary button is only made visible for TYPE_TIP; unlike the other two, it goes
        // through OnFastClickListener.
        tv_btn2.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
                if (listener != null) listener.onCancel();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Read in initLayout, so calling this after the view is built changes nothing on screen.
     */
    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public interface Listener {
        void onConfirm();
        void onCancel();
    }
}
