/*
 * A static rules screen. The title and rule text are fixed strings set once in initLayout, and the
 * toolbar's navigation button closes the screen through OnFastClickListener.
 */
package com.pritania.core.wish_list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.listener.OnFastClickListener

/**
 * 心愿单规则
 */
class WishRuleActivity : BaseActivity() {
    /**
     * by lazy delays each findViewById until its first read, which must come after the content
     * view holding these ids is set.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    /**
     * The title view is looked up inside the toolbar, not in the whole window.
     */
    private val tvTitle by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val tvRuleContent by lazy { findViewById<TextView>(R.id.tv_rule_content) }

    override fun getLayout(): Int {
        return R.layout.activity_wish_rule
    }

    override fun initLayout() {
        tvTitle.text = "心愿单规则"
        tvRuleContent.text = RULE
        toolbar.setNavigationOnClickListener(object : OnFastClickListener(this@WishRuleActivity) {
            override fun onViewClick(view: View) {
                finish()
            }
        })
    }

    companion object {
        /**
         * Five numbered rules joined by line breaks and shown as one block in tv_rule_content.
         */
        private const val RULE = "1. 福利中没有找到想要的奖品时，可以在心愿单里写下它；\n" +
                "2. 每次提交心愿需要观看一段视频；\n" +
                "3. 心愿提交后显示为“已发送”，奖品上架后显示为“已完成”；\n" +
                "4. 还没上架的心愿可以在详情里再写一条；\n" +
                "5. 心愿状态有变化时，心愿单图标会出现红点提醒。"
    }
}
