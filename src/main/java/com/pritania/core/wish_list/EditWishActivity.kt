/*
 * Screen for writing one wish. It fills the text box from an intent extra, and on confirm it
 * checks that the text is not blank before it shows a reward video ad with a
 * WishRewardVideoAdCallBack bound to this activity. Two LiveData results from WishListViewModel
 * drive the UI. A successful add swaps the edit panel for a success panel and records today's wish
 * in SpDailyMission. The unread flag, asked for again on every resume, picks the wish list icon.
 * Continue goes back from the success panel to the editor.
 */
package com.pritania.core.wish_list

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.cache.daily_mission.SpDailyMission
import com.pritania.listener.OnFastClickListener
import com.pritania.util.AnimationUtil
import com.pritania.util.MediaPlayerUtil
import com.pritania.util.Util

class EditWishActivity : BaseActivity() {
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val title by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val clEditMain by lazy { findViewById<ConstraintLayout>(R.id.cl_edit) }
    private val ivRule2 by lazy { findViewById<ImageView>(R.id.iv_rule_2) }
    private val ivWishList by lazy { findViewById<ImageView>(R.id.iv_wish_list_symbol) }
    private val clMyWishList by lazy { findViewById<ConstraintLayout>(R.id.cl_my_wish_list) }
    private val etContent by lazy { findViewById<EditText>(R.id.et_content) }
    private val rlConfirm by lazy { findViewById<RelativeLayout>(R.id.rl_confirm) }
    private val ivRule by lazy { findViewById<ImageView>(R.id.iv_rule_1) }
    private val llSuccess by lazy { findViewById<LinearLayout>(R.id.ll_success) }
    private val tvContinue by lazy { findViewById<TextView>(R.id.tv_continue) }
    private val tvSeeWishList by lazy { findViewById<TextView>(R.id.tv_see_wish_list) }
    /**
     * Set to true by the first successful add and never set back to false while the activity
     * lives.
     */
    private var isSuccess = false
    /**
     * Becomes null when the activity is started without the WISH_CONTENT extra, because
     * getStringExtra returns null for a missing key.
     */
    private var content: String? = ""
    private val viewModel by lazy {
        ViewModelProvider(this).get(WishListViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.activity_edit_wish
    }

    override fun initLayout() {
        content = intent.getStringExtra(WISH_CONTENT)
        // Runs before initThisView and initListener. The lazy delegate looks up iv_rule_2 here, on
        // first use, after the layout is set.
        ivRule2.startAnimation(AnimationUtil.shakeAnimation())
        initData()
        initThisView()
        initListener()
        // Observers are registered last, after the click listeners, so every view the observers
        // touch is already prepared.
        initResponseListener()
    }

    private fun initThisView() {
        title.text = "心愿单"
        // TextUtils.isEmpty is true for both null and "", so either case leaves the edit box with
        // its layout default.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content)
        }
    }

    private fun initData() = Unit

    private fun initListener() {
        toolbar.setNavigationOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                // Hides the keyboard for this view before finishing.
                Util.hintKeyBoards(view)
                finish()
            }
        })
        rlConfirm.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                // Blank or whitespace-only text shows a toast and returns false, so no ad is
                // requested.
                if (checkContent()) {
                    // rewardAd
                    MediaPlayerUtil.showRewardVideoAd(
                        this@EditWishActivity,
                        WishRewardVideoAdCallBack(this@EditWishActivity)
                    )
                }
            }
        })
        tvContinue.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                // Both branches show the editor again. Only after a successful add is the typed
                // text cleared, so a failed attempt keeps the user's wish for a retry.
                if (isSuccess) {
                    etContent.text.clear()
                    clEditMain.visibility = View.VISIBLE
                    llSuccess.visibility = View.GONE
                } else {
                    clEditMain.visibility = View.VISIBLE
                    llSuccess.visibility = View.GONE
                }

            }
        })
        clMyWishList.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishListActivity::class.java)
            }
        })
        tvSeeWishList.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishListActivity::class.java)
                // This path finishes the editor, unlike the clMyWishList path, so pressing back
                // from the list does not come back here.
                finish()
            }
        })
        ivRule.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishRuleActivity::class.java)
            }
        })
        ivRule2.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                toLinkPageNormal(WishRuleActivity::class.java)
            }
        })
    }

    private fun initResponseListener() {
        // True switches to the success panel and marks today's wish mission. False keeps the
        // editor shown and the text untouched.
        viewModel.addWishResult.observe(this) {
            if (it) {
                isSuccess = true
                SpDailyMission.addTodayWish(true)
                clEditMain.visibility = View.GONE
                llSuccess.visibility = View.VISIBLE
            } else {
                clEditMain.visibility = View.VISIBLE
                llSuccess.visibility = View.GONE
            }
        }
        // Swaps between the red and plain wish list icons, depending on the latest unread result.
        viewModel.hasUnreadWishResult.observe(this) {
            if (it) {
                ivWishList.setImageResource(R.mipmap.ic_wish_list_symbol_red)
            } else {
                ivWishList.setImageResource(R.mipmap.ic_wish_list_symbol)
            }
        }
    }

    fun checkContent(): Boolean {
        // Trimming first means input like "   " counts as empty.
        if (etContent.text.trim().isEmpty()) {
            ToastUtil.show("请输入愿望清单内容")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Asks for the unread state each time the screen returns to the foreground, for example
        // after visiting WishListActivity, so the icon is current.
        viewModel.hasUnreadWish()
    }

    companion object {
        private const val WISH_CONTENT = "wish_content"

        @JvmStatic
        fun start(context: Context, content: String) {
            context.startActivity(Intent(context, EditWishActivity::class.java).apply {
                putExtra(WISH_CONTENT, content)
            })
        }
    }
}
