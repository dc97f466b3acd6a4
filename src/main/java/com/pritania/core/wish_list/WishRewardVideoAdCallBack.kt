/*
 * Links the reward video to the wish request. Nothing is sent unless onReward fires, and what is
 * sent is the editor's text at that moment, not when the video started.
 */
package com.pritania.core.wish_list

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.pritania.R
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls

/**
 * Reward-video callback of the wish editor: once the video pays out, the typed wish is submitted
 * through the editor's own WishListViewModel, whose addWishResult the editor observes.
 */
class WishRewardVideoAdCallBack(private val activity: EditWishActivity) : RewardVideoAdCallBackImpls() {

    override fun onReward() {
        // An editor that is already closing is skipped, so no wish goes out after the user has
        // left.
        if (activity.isFinishing) {
            return
        }
        val content = activity.findViewById<EditText>(R.id.et_content).text.toString().trim()
        // A provider on the same activity returns the instance the editor already holds, so the
        // result reaches its observer.
        ViewModelProvider(activity).get(WishListViewModel::class.java).addWishes(content)
    }
}
