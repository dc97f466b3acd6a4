/*
 * Shows one wish whose content, status and date arrive as intent extras. start() puts them into
 * the intent under the companion keys, and initLayout reads them back into fields before any view
 * is filled. The status field then drives two things: the image and button text in initThisView,
 * and whether the confirm click opens EditWishActivity with the existing content or with an empty
 * string. After the confirm click opens the edit screen, this screen closes itself.
 */
package com.pritania.core.wish_list

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.listener.OnFastClickListener

/**
 * 心愿单详情
 */
class WishInfoActivity : BaseActivity() {

    companion object{
        private const val WISH_CONTENT = "wish_content" //心愿单内容
        private const val WISH_STATUS = "wish_status"   //心愿单状态
        private const val WISH_DATE = "wish_date"  //心愿单日期

        @JvmStatic
        fun start(context: Context, content: String, status: Int, date: String){
            context.startActivity(Intent(context, WishInfoActivity::class.java)
                .putExtra(WISH_CONTENT, content)
                .putExtra(WISH_STATUS, status)
                .putExtra(WISH_DATE, date)
            )
        }
    }

    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    private val tvTitle by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }

    private val tvWishContent by lazy { findViewById<TextView>(R.id.tv_wish_content) }   //心愿单内容

    private val tvWishDate by lazy { findViewById<TextView>(R.id.tv_wish_date) } //日期

    private val ivWishStatus by lazy { findViewById<ImageView>(R.id.iv_wish_status) } //心愿单状态图片

    private val tvRule by lazy { findViewById<TextView>(R.id.tv_rule) } //心愿单规则

    private val rlConfirm by lazy { findViewById<RelativeLayout>(R.id.rl_confirm) } //心愿单保存修改

    private val tvSave by lazy { findViewById<TextView>(R.id.tv_save) } //心愿单保存修改

    /**
     * Placeholders only; initLayout replaces all three from the intent before they are used.
     */
    private var content: String = ""
    private var status: Int = 0
    private var date: String = ""

    override fun initLayout() {
        // The content and date extras must be present, because a missing string extra gives null
        // and !! then throws.
        content = intent.getStringExtra(WISH_CONTENT)!!
        // A missing status extra gives 0, which takes the else branch both here and in the confirm
        // click.
        status = intent.getIntExtra(WISH_STATUS, 0)
        date = intent.getStringExtra(WISH_DATE)!!

        // The fields are read above before this chain runs, since initThisView and the click
        // listeners depend on them.
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initThisView(){
        tvTitle.text = "心愿单"
        tvWishContent.text = content
        tvWishDate.text = date
        // Status 1 gets the sent image and offers to write another wish; every other value gets
        // the complete image and a continue-wishing label.
        if(status == 1){
            ivWishStatus.setImageResource(R.mipmap.ic_wish_sended)
            tvSave.text = "还没上架，再写一条"
        } else{
            ivWishStatus.setImageResource(R.mipmap.ic_wish_complete)
            tvSave.text = "继续许愿"
        }

    }

    private fun initListener() {
        //返回
        toolbar.setNavigationOnClickListener(object : OnFastClickListener(this@WishInfoActivity){
            override fun onViewClick(view: View) {
                finish()
            }
        })

        //保存修改
        rlConfirm.setOnClickListener(object : OnFastClickListener(this@WishInfoActivity) {
            override fun onViewClick(view: View) {
                // For status 1 the edit screen is pre-filled with this wish's text. For example,
                // content "a bike" reaches EditWishActivity as "a bike", while status 2 sends "".
                if(status == 1){
                    EditWishActivity.start(this@WishInfoActivity, content)
                } else{
                    EditWishActivity.start(this@WishInfoActivity, "")
                }
                // Closing here means that backing out of the edit screen skips this detail page.
                finish()
            }
        })

        //查看许愿单规则
        tvRule.setOnClickListener(object : OnFastClickListener(this@WishInfoActivity) {
            override fun onViewClick(view: View) {
                // Opens WishRuleActivity through the BaseActivity helper and keeps this screen
                // open.
                toLinkPageNormal(WishRuleActivity::class.java)
            }
        })
    }

    private fun initData() {}

    private fun initResponseListener() {}

    override fun getLayout(): Int {
        return R.layout.activity_wish_info
    }
}
