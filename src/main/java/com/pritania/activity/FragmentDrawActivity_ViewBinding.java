/*
 * Connects FragmentDrawActivity's layout to its fields and click handler using Butter Knife. The
 * constructor looks up each required view in the given root and stores it on the target. Seven of
 * those views also get a debouncing click listener that forwards to target.onViewClicked. The
 * class keeps its own references to those seven clickable views so that unbind can later detach
 * their listeners. Binding happens once in the constructor and is undone once by unbind, which
 * also nulls every bound field on the activity; a second unbind throws.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;
import com.pritania.widget.MyMarqueeView;

public class FragmentDrawActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private FragmentDrawActivity target;

    /**
     * Each of these seven private fields holds a view that was given a click listener. It is kept
     * only so unbind can remove that listener.
     */
    private View view7f09017f;
    private View view7f0905ec;
    private View view7f090629;
    private View view7f09067e;
    private View view7f090687;
    private View view7f0905f5;
    private View view7f090289;

    /**
     * Uses the activity window's decor view as the search root. The activity's content view must
     * therefore already be set, or the required lookups below find nothing and throw.
     */
    public FragmentDrawActivity_ViewBinding(FragmentDrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is a required one. If an id is missing from source, or the found view is not of
     * the requested class, binding stops with an exception that quotes the given field
     * description.
     */
    public FragmentDrawActivity_ViewBinding(final FragmentDrawActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a click listener.
        View view;
        target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.mv_marqueeView, "field 'mTvMarquee'", MyMarqueeView.class);
        target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
        target.svgaDrawAction = Utils.findRequiredViewAsType(source, R.id.svga_draw_action, "field 'svgaDrawAction'", SVGAImageView.class);
        target.tvFragmentDrawCount = Utils.findRequiredViewAsType(source, R.id.tv_fragment_draw_count, "field 'tvFragmentDrawCount'", TextView.class);
        // A view that is both a field and a click target is found first as a plain view, cast for
        // the field, saved for unbind, then wired. All seven listeners call the same
        // onViewClicked, so that method has to tell the sources apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_go_draw, "field 'ivGoDraw' and method 'onViewClicked'");
        target.ivGoDraw = Utils.castView(view, R.id.iv_go_draw, "field 'ivGoDraw'", ImageView.class);
        view7f0905ec = view;
        // DebouncingOnClickListener is Butter Knife's listener; it filters out rapid repeat clicks
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_last_queue_info, "field 'tvLastQueueInfo' and method 'onViewClicked'");
        target.tvLastQueueInfo = Utils.castView(view, R.id.tv_last_queue_info, "field 'tvLastQueueInfo'", TextView.class);
        view7f090687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The nine fragment counters are bound to separate fields, one per id, so each of those
        // ids must exist in the layout.
        target.tvFragmentCount = Utils.findRequiredViewAsType(source, R.id.tv_fragment_count, "field 'tvFragmentCount'", TextView.class);
        target.tvFragment1 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_1, "field 'tvFragment1'", TextView.class);
        target.tvFragment2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_2, "field 'tvFragment2'", TextView.class);
        target.tvFragment3 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_3, "field 'tvFragment3'", TextView.class);
        target.tvFragment4 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_4, "field 'tvFragment4'", TextView.class);
        target.tvFragment5 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_5, "field 'tvFragment5'", TextView.class);
        target.tvFragment6 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_6, "field 'tvFragment6'", TextView.class);
        target.tvFragment7 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_7, "field 'tvFragment7'", TextView.class);
        target.tvFragment8 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_8, "field 'tvFragment8'", TextView.class);
        target.tvFragment9 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_9, "field 'tvFragment9'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay_coin, "field 'rlPayCoin' and method 'onViewClicked'");
        target.rlPayCoin = Utils.castView(view, R.id.rl_pay_coin, "field 'rlPayCoin'", RelativeLayout.class);
        view7f09067e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_watch_video, "field 'rlWatchVideo' and method 'onViewClicked'");
        target.rlWatchVideo = Utils.castView(view, R.id.rl_watch_video, "field 'rlWatchVideo'", RelativeLayout.class);
        view7f0905f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvWatchTime = Utils.findRequiredViewAsType(source, R.id.tv_watch_time, "field 'tvWatchTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fragment_compound, "field 'tvCompound' and method 'onViewClicked'");
        target.tvCompound = Utils.castView(view, R.id.tv_fragment_compound, "field 'tvCompound'", TextView.class);
        view7f090629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.nsMain = Utils.findRequiredViewAsType(source, R.id.ns_main, "field 'nsMain'", NestedScrollView.class);
        target.flGuide = Utils.findRequiredViewAsType(source, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_fragment_list, "field 'clFragmentList' and method 'onViewClicked'");
        target.clFragmentList = Utils.castView(view, R.id.cl_fragment_list, "field 'clFragmentList'", ConstraintLayout.class);
        view7f090289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back button has no field on the activity; its reference is kept here only so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentDrawActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer holds the activity even if a later line throws.
        this.target = null;


        // Every field set in the constructor is nulled, so the activity must not use these views
        // after unbind.
        target.mTvMarquee = null;
        target.ivItem = null;
        target.svgaDrawAction = null;
        target.tvFragmentDrawCount = null;
        target.ivGoDraw = null;
        target.tvLastQueueInfo = null;
        target.tvFragmentCount = null;
        target.tvFragment1 = null;
        target.tvFragment2 = null;
        target.tvFragment3 = null;
        target.tvFragment4 = null;
        target.tvFragment5 = null;
        target.tvFragment6 = null;
        target.tvFragment7 = null;
        target.tvFragment8 = null;
        target.tvFragment9 = null;
        target.tvNext = null;
        target.rlPayCoin = null;
        target.tvCoinCount = null;
        target.rlWatchVideo = null;
        target.tvWatchTime = null;
        target.tvCompound = null;
        target.nsMain = null;
        target.flGuide = null;
        target.clFragmentList = null;

        // Listeners are removed as well. Each anonymous listener captures target and would
        // otherwise keep calling onViewClicked on the activity after unbind.
        view7f0905ec.setOnClickListener(null);
        view7f0905ec = null;
        view7f090687.setOnClickListener(null);
        view7f090687 = null;
        view7f09067e.setOnClickListener(null);
        view7f09067e = null;
        view7f0905f5.setOnClickListener(null);
        view7f0905f5 = null;
        view7f090629.setOnClickListener(null);
        view7f090629 = null;
        view7f090289.setOnClickListener(null);
        view7f090289 = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
    }
}
