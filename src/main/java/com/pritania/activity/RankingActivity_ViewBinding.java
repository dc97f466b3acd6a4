/*
 * Connects RankingActivity's view fields to the widgets of its inflated layout, looking each one
 * up by resource id and checking its type. Eleven views also get a click listener that forwards to
 * target.onViewClicked, so one method on the activity handles every tap and tells the views apart
 * by their id. The binding can only be built once the activity's content is in place, because each
 * lookup is required and fails at once if the widget is missing. unbind reverses everything once:
 * it nulls the activity's fields and detaches every listener, and calling it a second time throws.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;
import com.pritania.widget.BarrageView;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings were
   * already cleared.
   */
  private RankingActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, so unbind can remove its listener
   * even after the activity's fields have been nulled.
   */
  private View titleRightView;
  private View tvOnclickHelpView;
  private View svgaGoDrawView;
  private View svgaPuzzlePieceView;
  private View tvRushCardView;
  private View tvHelpListView;
  private View ivOrderView;
  private View clRankRushView;
  private View svgaPrizeView;
  private View ivPrizeGotView;
  private View ivTitleBackView;

  /**
   * Searches the whole window's decor view. setContentView must already have run, or the first
   * required lookup throws.
   */
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it. Each listener therefore
   * holds a reference to the activity until unbind removes it.
   */
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found under source or
    // the view has another type. The quoted description is used only to build that error message.
    target.mTvTitleName = Utils
            .findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    // For clickable views the lookup is split into findRequiredView and castView. This way the
    // same untyped View can be stored for unbind and given a listener, while the typed cast goes
    // into the activity's field.
    view = Utils
            .findRequiredView(source, R.id.tv_title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils
            .castView(view, R.id.tv_title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops taps that come in quick succession and only then calls
    // doClick. The activity therefore sees at most one onViewClicked for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mExchangeName = Utils.findRequiredViewAsType(source,
            R.id.tv_exchange_good_name, "field 'mExchangeName'", TextView.class);
    target.tvMyNum = Utils.findRequiredViewAsType(source,
            R.id.tv_my_rank_num, "field 'tvMyNum'", TextView.class);
    target.ivMyIcon = Utils.findRequiredViewAsType(source,
            R.id.iv_my_rank_icon, "field 'ivMyIcon'", ImageView.class);
    target.tvMyCount = Utils.findRequiredViewAsType(source,
            R.id.tv_my_rank_count, "field 'tvMyCount'", TextView.class);

    // The first, second and third places each bind an icon, a name and a count. The three blocks
    // mirror each other, so a new per-place widget has to be added to all three and cleared again
    // in unbind.
    target.mFirstIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_white, "field 'mFirstIcon'", ImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source,
            R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstCount = Utils.findRequiredViewAsType(source,
            R.id.tv_first_count, "field 'tvFirstCount'", TextView.class);

    target.mSecondIcon = Utils.findRequiredViewAsType(source, R.id.iv_second_white, "field 'mSecondIcon'", ImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source,
            R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source,
            R.id.tv_second_count, "field 'tvSecondCount'", TextView.class);

    target.mThirdIcon = Utils.findRequiredViewAsType(source, R.id.iv_third_white, "field 'mThirdIcon'", ImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source,
            R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvThirdCount = Utils.findRequiredViewAsType(source,
            R.id.tv_third_count, "field 'tvThirdCount'", TextView.class);

    // The list below the top three. Its adapter and layout manager are not set here, so the
    // activity must supply them before items appear.
    target.rvRanking = Utils.findRequiredViewAsType(source,
            R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);

    target.tvRankTime = Utils.findRequiredViewAsType(source,
            R.id.tv_rank_alert_time, "field 'tvRankTime'", TextView.class);

    target.rlBottomRush = Utils.findRequiredViewAsType(source,
            R.id.rl_bottom_rush, "field 'rlBottomRush'", RelativeLayout.class);
    target.tvRankTakeCount = Utils.findRequiredViewAsType(source,
            R.id.tv_ranking_take_count, "field 'tvRankTakeCount'", TextView.class);

    target.tvOnclickRush = Utils.findRequiredViewAsType(source,
            R.id.tv_onclick_rush, "field 'tvOnclickRush'", TextView.class);
    // Like the title button, this view is found untyped first so that it can serve as both field
    // and click source.
    view = Utils
            .findRequiredView(source, R.id.tv_onclick_help, "field 'tvOnclickHelp' and method 'onViewClicked'");
    target.tvOnclickHelp = Utils.castView(view,
            R.id.tv_onclick_help, "field 'tvOnclickHelp'", TextView.class);
    tvOnclickHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The refresh layout and the scroll view are bound as separate fields, so each can be reached
    // directly by its own type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sc_rank_body, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollView_main, "field 'scrollViewMain'", NestedScrollView.class);

    // Animation views can be clickable too. Their taps go to the same onViewClicked as the text
    // and image buttons.
    view = Utils
            .findRequiredView(source, R.id.svga_go_draw, "field 'svgaGoDraw' and method 'onViewClicked'");
    target.svgaGoDraw = Utils
            .castView(view, R.id.svga_go_draw, "field 'svgaGoDraw'", SVGAImageView.class);
    svgaGoDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
            .findRequiredView(source, R.id.svga_puzzle_piece, "field 'svgaPuzzlePiece' and method 'onViewClicked'");
    target.svgaPuzzlePiece = Utils
            .castView(view, R.id.svga_puzzle_piece, "field 'svgaPuzzlePiece'", SVGAImageView.class);
    svgaPuzzlePieceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Bound without a listener, so taps on it are not routed to onViewClicked.
    target.tvDrawFragment = Utils.findRequiredViewAsType(source,
            R.id.tv_draw_fragment, "field 'tvDrawFragment'", TextView.class);

    target.ivRushFinger = Utils.findRequiredViewAsType(source,
            R.id.iv_rush_finger, "field 'ivRushFinger'", ImageView.class);

    view = Utils
            .findRequiredView(source, R.id.tv_my_rank_rush, "field 'tvRushCard' and method 'onViewClicked'");
    target.tvRushCard = Utils
            .castView(view, R.id.tv_my_rank_rush, "field 'tvRushCard'", TextView.class);
    tvRushCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils
            .findRequiredView(source, R.id.tv_ranking_help_list, "field 'tvHelpList' and method 'onViewClicked'");
    target.tvHelpList = Utils
            .castView(view, R.id.tv_ranking_help_list, "field 'tvHelpList'", TextView.class);
    tvHelpListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
            .findRequiredView(source, R.id.iv_change_order, "field 'ivOrder' and method 'onViewClicked'");
    target.ivOrder = Utils.castView(view, R.id.iv_change_order, "field 'ivOrder'", ImageView.class);
    ivOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The three place containers are bound here, while their icons, names and counts were bound
    // earlier. The binding does not depend on this order, because each lookup uses only source and
    // an id.
    target.clRankingSecond = Utils.findRequiredViewAsType(source, R.id.rv_ranking_second, "field 'clRankingSecond'", ConstraintLayout.class);

    target.clRankingFirst = Utils.findRequiredViewAsType(source, R.id.rv_ranking_first, "field 'clRankingFirst'", ConstraintLayout.class);

    target.clRankingThird = Utils.findRequiredViewAsType(source, R.id.rv_ranking_third, "field 'clRankingThird'", ConstraintLayout.class);
    target.svgaFirst = Utils.findRequiredViewAsType(source, R.id.svga_first, "field 'svgaFirst'", SVGAImageView.class);
    target.svgaSecond = Utils.findRequiredViewAsType(source, R.id.svga_second, "field 'svgaSecond'", SVGAImageView.class);
    target.svgaThird = Utils.findRequiredViewAsType(source, R.id.svga_third, "field 'svgaThird'", SVGAImageView.class);

    // Each place has a second animation view alongside svgaFirst, svgaSecond and svgaThird, and
    // all six are typed as SVGAImageView.
    target.ivOnlineFirst = Utils.findRequiredViewAsType(source, R.id.iv_online_first, "field 'ivOnlineFirst'", SVGAImageView.class);
    target.ivOnlineSecond = Utils.findRequiredViewAsType(source, R.id.iv_online_second, "field 'ivOnlineSecond'", SVGAImageView.class);
    target.ivOnlineThird = Utils.findRequiredViewAsType(source, R.id.iv_online_third, "field 'ivOnlineThird'", SVGAImageView.class);

    // A whole ConstraintLayout is clickable here. Taps inside it that no child handles reach
    // onViewClicked with this container's id.
    view = Utils.findRequiredView(source, R.id.cl_rank_rush, "field 'clRankRush' and method 'onViewClicked'");
    target.clRankRush = Utils.castView(view, R.id.cl_rank_rush, "field 'clRankRush'", ConstraintLayout.class);
    clRankRushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The project's own BarrageView is bound by class type like any platform widget. castView
    // fails if the layout uses a different class for this id.
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", BarrageView.class);

    view = Utils
            .findRequiredView(source, R.id.svga_prize, "field 'svgaPrize' and method 'onViewClicked'");
    target.svgaPrize = Utils.castView(view, R.id.svga_prize, "field 'svgaPrize'", SVGAImageView.class);
    svgaPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrizeNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_num, "field 'tvPrizeNum'", TextView.class);

    view = Utils
            .findRequiredView(source, R.id.iv_prize_got, "field 'ivPrizeGot' and method 'onViewClicked'");
    target.ivPrizeGot = Utils.castView(view, R.id.iv_prize_got, "field 'ivPrizeGot'", ImageView.class);
    ivPrizeGotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The guide overlay and the three checkbox and box-container pairs are bound without
    // listeners. Any state changes on them must be wired up by the activity itself.
    target.flGuide = Utils.findRequiredViewAsType(source, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first_box, "field 'cbFirst'", CheckBox.class);
    target.cbSecond = Utils.findRequiredViewAsType(source, R.id.cb_second_box, "field 'cbSecond'", CheckBox.class);
    target.cbThird = Utils.findRequiredViewAsType(source, R.id.cb_third_box, "field 'cbThird'", CheckBox.class);
    target.clBoxFirst = Utils.findRequiredViewAsType(source, R.id.cl_box_first, "field 'clBoxFirst'", ConstraintLayout.class);
    target.clBoxSecond = Utils.findRequiredViewAsType(source, R.id.cl_box_second, "field 'clBoxSecond'", ConstraintLayout.class);
    target.clBoxThird = Utils.findRequiredViewAsType(source, R.id.cl_box_third, "field 'clBoxThird'", ConstraintLayout.class);
    // The back button has no field on the activity, so its description names only the method. It
    // is reachable only through ivTitleBackView, which exists so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this at most once, when the activity's views are no longer used. Afterwards every bound
   * field on the activity is null, and code that still reads one throws NullPointerException.
   */
  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so that even a partly failed unbind is treated
    // as already done.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. The set cleared here must
    // match the fields assigned in the constructor, or a view stays referenced.
    target.mTvTitleName = null;
    target.titleRight = null;
    target.mExchangeName = null;
    target.tvMyNum = null;
    target.ivMyIcon = null;
    target.tvMyCount = null;

    target.mFirstIcon = null;
    target.tvFirstName = null;
    target.tvFirstCount = null;

    target.mSecondIcon = null;
    target.tvSecondName = null;
    target.tvSecondCount = null;

    target.mThirdIcon = null;
    target.tvThirdName = null;
    target.tvThirdCount = null;
    target.rvRanking = null;
    target.tvRankTime = null;

    target.rlBottomRush = null;
    target.tvRankTakeCount = null;

    target.tvOnclickRush = null;
    target.tvOnclickHelp = null;

    target.mRefreshLayout = null;
    target.scrollViewMain = null;

    target.svgaGoDraw = null;
    target.svgaPuzzlePiece = null;

    target.tvDrawFragment = null;
    target.ivRushFinger = null;
    target.tvRushCard = null;
    target.tvHelpList = null;
    target.ivOrder = null;
    target.clRankingSecond = null;
    target.clRankingFirst = null;
    target.clRankingThird = null;

    target.svgaFirst = null;
    target.svgaSecond = null;
    target.svgaThird = null;

    target.ivOnlineFirst = null;
    target.ivOnlineSecond = null;
    target.ivOnlineThird = null;
    target.clRankRush = null;
    target.barrageView = null;
    target.svgaPrize = null;
    target.tvPrizeNum = null;
    target.ivPrizeGot = null;
    target.flGuide = null;
    target.cbFirst = null;
    target.cbSecond = null;
    target.cbThird = null;
    target.clBoxFirst = null;
    target.clBoxSecond = null;
    target.clBoxThird = null;

    // Each listener captured target, so removing it breaks the reference from the view back to the
    // activity. Each stored view is nulled right after its listener is removed.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    tvOnclickHelpView.setOnClickListener(null);
    tvOnclickHelpView = null;
    svgaGoDrawView.setOnClickListener(null);
    svgaGoDrawView = null;
    svgaPuzzlePieceView.setOnClickListener(null);
    svgaPuzzlePieceView = null;
    tvRushCardView.setOnClickListener(null);
    tvRushCardView = null;
    tvHelpListView.setOnClickListener(null);
    tvHelpListView = null;
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
    clRankRushView.setOnClickListener(null);
    clRankRushView = null;
    svgaPrizeView.setOnClickListener(null);
    svgaPrizeView = null;
    ivPrizeGotView.setOnClickListener(null);
    ivPrizeGotView = null;
    // The back button's listener is removed like the others, even though the activity never had a
    // field for it.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
