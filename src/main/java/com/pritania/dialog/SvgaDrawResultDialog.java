/*
 * Plays a single pass of an SVGA animation loaded from the app's assets, then reports the asset
 * path to the listener and dismisses itself. The path chooses which of the two animation views is
 * shown: "immediate_get.svga" plays in svgaDrawResult and every other value plays in
 * svgaDrawResult1. Each view gets the same finish handler both in initLayout and again in
 * initListener, so the result is the same whichever setup runs last.
 */
package com.pritania.dialog;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.BaseDialogFragment;
import com.pritania.R;

/**
 * des:  抽奖结果弹窗
 */
public class SvgaDrawResultDialog extends BaseDialogFragment {

    private Listener listener;

    @BindView(R.id.svga_draw_result)
    SVGAImageView svgaDrawResult;
    @BindView(R.id.svga_draw_result1)
    SVGAImageView svgaDrawResult1;

    /**
     * Asset file name of the animation; it is also the value passed to onConfirm.
     */
    private String svgaPath;

    public SvgaDrawResultDialog() {
    }

    public SvgaDrawResultDialog(String svgaPath) {
        this.svgaPath = svgaPath;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_svga_draw_result;
    }

    @Override
    protected float setWidth() {
        return 1.0f;
    }

    @Override
    protected void initLayout(View view) {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);

        // The isEmpty check keeps equals from running on null; a null, empty or different path
        // takes the else branch and plays in svgaDrawResult1.
        if (!TextUtils.isEmpty(svgaPath) && svgaPath.equals("immediate_get.svga")){
            svgaDrawResult.setVisibility(View.VISIBLE);
            svgaDrawResult1.setVisibility(View.GONE);
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
                    // Decoding finishes in a callback that can arrive after unbind has nulled the
                    // view field, so the check avoids using a cleared view.
                    if (svgaDrawResult != null) {
                        svgaDrawResult.setVideoItem(videoItem);
                        // One loop makes the animation end after a single pass so onFinished
                        // fires. stepToFrame(0, true) starts it from the first frame and plays it.
                        svgaDrawResult.setLoops(1);
                        svgaDrawResult.setVisibility(View.VISIBLE);
                        svgaDrawResult.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            }, list -> {

            });
            // When the animation ends, the path goes to the listener before the dialog is
            // dismissed.
            svgaDrawResult.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    listener.onConfirm(svgaPath);
                    dismissAllowingStateLoss();
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        }else {
            // The other view is hidden, so only one animation view is visible at a time.
            svgaDrawResult.setVisibility(View.GONE);
            svgaDrawResult1.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
                    if (svgaDrawResult1 != null) {
                        svgaDrawResult1.setVideoItem(videoItem);
                        svgaDrawResult1.setLoops(1);
                        svgaDrawResult1.setVisibility(View.VISIBLE);
                        svgaDrawResult1.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            }, list -> {

            });
            svgaDrawResult1.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    listener.onConfirm(svgaPath);
                    dismissAllowingStateLoss();
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        }

    }

    @Override
    protected void initListener() {
       // These handlers repeat the ones installed in initLayout. Both views report the same path
       // and dismiss the same way, so replacing one handler with the other changes nothing.
       svgaDrawResult.setCallback(new SVGACallback() {
           @Override
           public void onFinished() {
               listener.onConfirm(svgaPath);
               dismissAllowingStateLoss();
           }

           @Override
           public void onPause() {

           }

           @Override
           public void onRepeat() {

           }

           @Override
           public void onStep(int frame, double percentage) {

           }

       });

        svgaDrawResult1.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                listener.onConfirm(svgaPath);
                dismissAllowingStateLoss();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }

        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm(String path);
    }
}
