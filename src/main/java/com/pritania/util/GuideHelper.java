/*
 * Runs the step-by-step tap-through overlays shown the first time a screen is used, and records
 * that each one has been seen. Every guide method inflates its step layouts into the caller's
 * FrameLayout, shows the first step, and wires click handlers that hide the current step and show
 * the next. The last step hides and empties the container, sets the matching SpGuide flag and
 * calls the GuideFinish callback. The views are held only by the handler closures, so nothing
 * persists between calls except those flags.
 */
package com.pritania.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;
import com.pritania.cache.guide.SpGuide;
import com.pritania.listener.OnFastClickListener;
import com.sw.basiclib.cache.score.SpScore;

import java.util.Calendar;

public class GuideHelper {
    //添加引导View
    public static void guideMain(Activity activity, FrameLayout flGuide, int price, boolean isGuide, boolean guide, GuideFinish guideFinish) {
        // Inflating with a null parent drops the layout roots' own layout_* attributes, so each
        // view gets the FrameLayout default of MATCH_PARENT in both directions when it is added
        // below.
        View viewGuide0 = LayoutInflater.from(activity).inflate(R.layout.include_main_guide_0, null);
        View viewGuide1 = LayoutInflater.from(activity).inflate(R.layout.include_main_guide_1, null);
        View viewGuide2 = LayoutInflater.from(activity).inflate(R.layout.include_main_guide_2, null);
        View viewGuide3h = LayoutInflater.from(activity).inflate(R.layout.include_main_guide_3, null);
        View viewGuide4h = LayoutInflater.from(activity).inflate(R.layout.include_main_guide_4, null);
        View viewGuide3v = LayoutInflater.from(activity).inflate(R.layout.include_main_guide_3_vertical, null);
        View viewGuide4v = LayoutInflater.from(activity).inflate(R.layout.include_main_guide_4_vertical, null);

        // Later children draw on top in a FrameLayout, but only one step is visible at a time, so
        // the order matters little. Views are added, not replaced, so each call adds another full
        // set on top of any already in flGuide.
        flGuide.addView(viewGuide0);
        flGuide.addView(viewGuide1);
        flGuide.addView(viewGuide2);
        flGuide.addView(viewGuide3h);
        flGuide.addView(viewGuide3v);
        flGuide.addView(viewGuide4h);
        flGuide.addView(viewGuide4v);

        // The two step-3 layouts share the id cl_guide3, and the step-4 layouts share cl_guide4.
        // Every lookup must therefore go through its own inflated view rather than through
        // flGuide, which would return only the first match.
        ConstraintLayout clGuide0 = viewGuide0.findViewById(R.id.cl_guide0);//新人商品引导
        ConstraintLayout clGuide1 = viewGuide1.findViewById(R.id.cl_guide1);//任务引导
        // The guide flag chooses which of the two first steps opens the sequence. Both lead to the
        // same step 2.
        if (guide) {
            clGuide0.setVisibility(View.VISIBLE);
            clGuide1.setVisibility(View.GONE);
        } else {
            clGuide0.setVisibility(View.GONE);
            clGuide1.setVisibility(View.VISIBLE);
        }
        ConstraintLayout clGuide2 = viewGuide2.findViewById(R.id.cl_guide2);//火币引导
        clGuide2.setVisibility(View.GONE);
        ConstraintLayout clGuide3v = viewGuide3v.findViewById(R.id.cl_guide3);
        clGuide3v.setVisibility(View.GONE);
        ConstraintLayout clGuide3h = viewGuide3h.findViewById(R.id.cl_guide3);
        clGuide3h.setVisibility(View.GONE);
        ConstraintLayout clGuide4v = viewGuide4v.findViewById(R.id.cl_guide4);
        clGuide4v.setVisibility(View.GONE);
        ConstraintLayout clGuide4h = viewGuide4h.findViewById(R.id.cl_guide4);
        clGuide4h.setVisibility(View.GONE);
        TextView tvMainCoinNum = viewGuide2.findViewById(R.id.tv_main_coin_num);//火币数量
        TextView tvCurrentPrice3h = viewGuide3h.findViewById(R.id.tv_current_price3);//当前价值
        TextView tvCurrentPrice3v = viewGuide3v.findViewById(R.id.tv_current_price3);//当前价值
        // The coin count and the price are written once, up front. A change to either while the
        // overlay is open is not reflected.
        tvMainCoinNum.setText(SpScore.getNoZeroScoreStr());
        tvCurrentPrice3h.setText(String.valueOf(price));
        tvCurrentPrice3v.setText(String.valueOf(price));
        // The container is shown only after every step's visibility is set, so no hidden step
        // flashes when it appears.
        flGuide.setVisibility(View.VISIBLE);


        // Each handler sets all seven panels explicitly instead of toggling only two, which keeps
        // the one-visible-step rule intact whatever state came before.
        clGuide0.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.VISIBLE);
                clGuide3h.setVisibility(View.GONE);
                clGuide3v.setVisibility(View.GONE);
                clGuide4h.setVisibility(View.GONE);
                clGuide4v.setVisibility(View.GONE);
            }
        });
        clGuide1.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.VISIBLE);
                clGuide3h.setVisibility(View.GONE);
                clGuide3v.setVisibility(View.GONE);
                clGuide4h.setVisibility(View.GONE);
                clGuide4v.setVisibility(View.GONE);
            }
        });
        clGuide2.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.GONE);
                // isGuide true picks the _vertical layout for step 3. The step-3 handlers apply
                // the same test to step 4, so a run stays on one variant throughout.
                if (isGuide) {
                    clGuide3h.setVisibility(View.GONE);
                    clGuide3v.setVisibility(View.VISIBLE);
                } else {
                    clGuide3h.setVisibility(View.VISIBLE);
                    clGuide3v.setVisibility(View.GONE);
                }
                clGuide4h.setVisibility(View.GONE);
                clGuide4v.setVisibility(View.GONE);
            }
        });
        // Both step-3 variants advance identically. Only the clicked panel differs, which is why
        // the two handlers are copies.
        clGuide3h.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.GONE);
                clGuide3h.setVisibility(View.GONE);
                clGuide3v.setVisibility(View.GONE);
                if (isGuide) {
                    clGuide4h.setVisibility(View.GONE);
                    clGuide4v.setVisibility(View.VISIBLE);
                } else {
                    clGuide4h.setVisibility(View.VISIBLE);
                    clGuide4v.setVisibility(View.GONE);
                }
            }
        });
        clGuide3v.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.GONE);
                clGuide3h.setVisibility(View.GONE);
                clGuide3v.setVisibility(View.GONE);
                if (isGuide) {
                    clGuide4h.setVisibility(View.GONE);
                    clGuide4v.setVisibility(View.VISIBLE);
                } else {
                    clGuide4h.setVisibility(View.VISIBLE);
                    clGuide4v.setVisibility(View.GONE);
                }
            }
        });
        // The final tap persists the flag before removing the views, so the guide is marked seen
        // even if the callback throws. removeAllViews detaches the inflated panels, and a later
        // call inflates fresh ones.
        clGuide4h.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.GONE);
                clGuide3h.setVisibility(View.GONE);
                clGuide3v.setVisibility(View.GONE);
                clGuide4h.setVisibility(View.GONE);
                clGuide4v.setVisibility(View.GONE);
                flGuide.setVisibility(View.GONE);
                SpGuide.setGuide(true);
                flGuide.removeAllViews();
                // The callback runs last here, after flGuide is hidden and emptied. The other
                // guide methods call it before hiding the container.
                guideFinish.finish();
            }
        });
        clGuide4v.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.GONE);
                clGuide3h.setVisibility(View.GONE);
                clGuide3v.setVisibility(View.GONE);
                clGuide4h.setVisibility(View.GONE);
                clGuide4v.setVisibility(View.GONE);
                flGuide.setVisibility(View.GONE);
                SpGuide.setGuide(true);
                flGuide.removeAllViews();
                guideFinish.finish();
            }
        });
    }


    //添加兑换记录
    public static void guideExchangeRecord(Activity activity, FrameLayout flGuide,
                                           ViewPager2 viewPager2, TabLayout tabLayout, GuideFinish guideFinish) {
        // Two steps: the first highlights the "my" area, and the second points at the exchange
        // record, which lives on page index 3 of the pager.
        View viewGuide0 = LayoutInflater.from(activity).inflate(R.layout.include_guide_my, null);
        View viewGuide1 = LayoutInflater.from(activity).inflate(R.layout.include_guide_exchange_record, null);

        flGuide.addView(viewGuide0);
        flGuide.addView(viewGuide1);

        ConstraintLayout clGuide0 = viewGuide0.findViewById(R.id.cl_guide_my);
        ConstraintLayout clGuide1 = viewGuide1.findViewById(R.id.cl_guide_exchange_record);
        clGuide0.setVisibility(View.VISIBLE);
        clGuide1.setVisibility(View.GONE);
        flGuide.setVisibility(View.VISIBLE);

        clGuide0.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.VISIBLE);
                // The pager page and the tab are both moved to index 3 so the visible page and the
                // tab indicator agree. getTabAt returns null when fewer than four tabs exist.
                viewPager2.setCurrentItem(3);
                tabLayout.selectTab(tabLayout.getTabAt(3) );
            }
        });
        clGuide1.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                // The flag is saved before finish() is called, so a callback that reads SpGuide
                // already sees this guide as completed.
                SpGuide.setGuideExchange(true);
                guideFinish.finish();
                flGuide.setVisibility(View.GONE);
                flGuide.removeAllViews();
            }
        });
    }


    //添加竞拍兑换记录
    public static void guideExchangeRBidding(Activity activity, FrameLayout flGuide,
                                           ViewPager2 viewPager2, TabLayout tabLayout, GuideFinish guideFinish) {
        // The same two-step flow as guideExchangeRecord, with the bidding layouts and its own
        // SpGuide flag. It also jumps to page and tab index 3 after the first step.
        View viewGuide0 = LayoutInflater.from(activity).inflate(R.layout.include_guide_bidding_my, null);
        View viewGuide1 = LayoutInflater.from(activity).inflate(R.layout.include_guide_exchange_bidding_record, null);

        flGuide.addView(viewGuide0);
        flGuide.addView(viewGuide1);

        ConstraintLayout clGuide0 = viewGuide0.findViewById(R.id.cl_guide_bidding_my);
        ConstraintLayout clGuide1 = viewGuide1.findViewById(R.id.cl_guide_exchange_bidding_record);
        clGuide0.setVisibility(View.VISIBLE);
        clGuide1.setVisibility(View.GONE);
        flGuide.setVisibility(View.VISIBLE);

        clGuide0.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.VISIBLE);
                viewPager2.setCurrentItem(3);
                tabLayout.selectTab(tabLayout.getTabAt(3) );
            }
        });
        clGuide1.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                // A separate flag from setGuideExchange, so the bidding guide and the plain
                // exchange guide are tracked independently.
                SpGuide.setGuideExchangeBidding(true);
                guideFinish.finish();
                flGuide.setVisibility(View.GONE);
                flGuide.removeAllViews();
            }
        });
    }


    //添加排行榜引导
    public static void guideRanking(Activity activity, FrameLayout flGuide,
                                             long time, int rankTake, GuideFinish guideFinish) {
        // Three steps. Step 2 carries the "help" label, the remaining-count text and a rank-rush
        // panel, and only that panel ends the guide.
        View viewGuide0 = LayoutInflater.from(activity).inflate(R.layout.include_ranking_guide_0, null);
        View viewGuide1 = LayoutInflater.from(activity).inflate(R.layout.include_ranking_guide_1, null);
        View viewGuide2 = LayoutInflater.from(activity).inflate(R.layout.include_ranking_guide_2, null);
        flGuide.addView(viewGuide0);
        flGuide.addView(viewGuide1);
        flGuide.addView(viewGuide2);

        ConstraintLayout clGuide0 = viewGuide0.findViewById(R.id.cl_ranking_guide0);
        ConstraintLayout clGuide1 = viewGuide1.findViewById(R.id.cl_ranking_guide1);
        ConstraintLayout clGuide2 = viewGuide2.findViewById(R.id.cl_ranking_guide2);
        TextView tvOnclickHelp2v = viewGuide2.findViewById(R.id.tv_onclick_help);//点我帮忙
        TextView tvRankingTake2v = viewGuide2.findViewById(R.id.tv_ranking_take_count);//获取次数
        ConstraintLayout clRankRush = viewGuide2.findViewById(R.id.cl_rank_rush);//冲榜单提示

        clGuide0.setVisibility(View.VISIBLE);
        clGuide1.setVisibility(View.GONE);
        clGuide2.setVisibility(View.GONE);
        flGuide.setVisibility(View.VISIBLE);
        // time is compared against 3600 * 24 = 86400. Both branches hide the help label: INVISIBLE
        // keeps its space in the layout, while GONE collapses it. For example, time = 5000 leaves
        // a blank gap, and time = 90000 removes the gap.
        if (time < 3600 * 24) {
            tvOnclickHelp2v.setVisibility(View.INVISIBLE);
        } else {
            tvOnclickHelp2v.setVisibility(View.GONE);
        }
        // A positive rankTake is shown as the remaining count for this round. Zero or a negative
        // value shows when the count next refreshes.
        if (rankTake > 0) {
            tvRankingTake2v.setText(String.format("本轮剩余次数：%d", rankTake));
        } else {
            Calendar calendar = Calendar.getInstance();
            int hour;
            // This rebuilds a 0–23 hour from the 12-hour HOUR field. For example, 3 PM has AM_PM =
            // 1 and HOUR = 3, giving 15; 9 AM has AM_PM = 0 and HOUR = 9, giving 9.
            if (calendar.get(Calendar.AM_PM) == 0) {
                hour = calendar.get(Calendar.HOUR);
            } else {
                hour = calendar.get(Calendar.HOUR) + 12;
            }
            // Hours 0–7 map to the 08:00 text, 8–15 to the 16:00 text, and 16–23 to the next-day
            // 00:00 text. For example, hour 15 falls in the second range, and hour 16 falls in the
            // third.
            if (hour <= 7) {
                tvRankingTake2v.setText("次数将在今日08:00刷新");
            } else if (hour <= 15) {
                tvRankingTake2v.setText("次数将在今日16:00刷新");
            } else {
                tvRankingTake2v.setText("次数将在次日00:00刷新");
            }
        }
        clGuide0.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.VISIBLE);
                clGuide2.setVisibility(View.GONE);
            }
        });
        // clGuide2 itself gets no listener, so once step 2 shows, only a tap on clRankRush
        // advances.
        clGuide1.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.VISIBLE);
            }
        });
        // The only exit from this guide. It sets the ranking flag, calls the callback, and then
        // hides and clears the container.
        clRankRush.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                clGuide2.setVisibility(View.GONE);
                SpGuide.setGuideRanking(true);
                guideFinish.finish();
                flGuide.setVisibility(View.GONE);
                flGuide.removeAllViews();
            }
        });
    }



    /**
     * Callback each guide method invokes from its final step's handler. Callers put their
     * post-guide work here. In every method except guideMain, it runs while flGuide is still
     * visible and populated.
     */
    public interface GuideFinish {
        void finish();
    }

    //添加抽奖界面引导
    public static void guideDrawFragment(Activity activity, NestedScrollView scrollView,
                                         FrameLayout flGuide, GuideFinish guideFinish) {
        // A single-step guide: one inflated screen whose tap dismisses it.
        View viewGuide = LayoutInflater.from(activity).inflate(R.layout.include_fragment_draw_guide_0, null);
        flGuide.addView(viewGuide);
        NestedScrollView nsMain = viewGuide.findViewById(R.id.ns_main_0);
        ConstraintLayout clMain = viewGuide.findViewById(R.id.cl_main);
        nsMain.setVisibility(View.VISIBLE);
        flGuide.setVisibility(View.VISIBLE);
        // The host scroll view is moved to its top so the page content sits where the overlay's
        // top-aligned hints expect it.
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
        clMain.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                nsMain.setVisibility(View.GONE);
                flGuide.removeAllViews();
                flGuide.setVisibility(View.GONE);
                // The callback fires after the container is cleared but before the draw-fragment
                // flag is saved. A callback that reads SpGuide here will not yet see it set.
                guideFinish.finish();
                SpGuide.setGuideDrawFragment(true);
            }
        });
    }

    //添加开始场次引导
    public static void guideStartSession(Activity activity, NestedScrollView scrollView,
                                         FrameLayout flGuide, boolean isLowPriceB, GuideFinish guideFinish) {
        // A single-step guide for starting a session, whose hint sits at the bottom of the page.
        View viewGuide = LayoutInflater.from(activity).inflate(R.layout.include_fragment_draw_guide_1, null);
        flGuide.addView(viewGuide);
        NestedScrollView nsMain = viewGuide.findViewById(R.id.ns_main_1);
        RelativeLayout rlPayCoin = viewGuide.findViewById(R.id.rl_pay_coin);
        ImageView ivArrow = viewGuide.findViewById(R.id.iv_arrow);
        ConstraintLayout clMain = viewGuide.findViewById(R.id.cl_main);
        nsMain.setVisibility(View.VISIBLE);
        flGuide.setVisibility(View.VISIBLE);
        // The host page and the overlay's own scroll view are both scrolled to the bottom, so the
        // page content and the hint line up at the bottom edge.
        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        nsMain.fullScroll(NestedScrollView.FOCUS_DOWN);
        // When isLowPriceB is false, the pay-coin block is removed from the layout, while the
        // arrow keeps its space so the surrounding positions do not shift.
        if (!isLowPriceB) {
            rlPayCoin.setVisibility(View.GONE);
            ivArrow.setVisibility(View.INVISIBLE);
        }
        clMain.setOnClickListener(new OnFastClickListener(activity) {
            @Override
            public void onViewClick(View view) {
                nsMain.setVisibility(View.GONE);
                flGuide.removeAllViews();
                flGuide.setVisibility(View.GONE);
                guideFinish.finish();
                // Like guideDrawFragment, this saves its flag only after finish() has run.
                SpGuide.setGuideStartSession(true);
            }
        });
    }
}
