/*
 * Reply body posted to ZeroBiddingViewModel.successBiddingResult. list can be null even on a
 * successful reply, because the view model does not check it.
 */
package com.pritania.core.zero_bidding.entity;

import java.util.List;

/**
 * Reply of app/getBiddingSuccessList: the auctions the user won.
 */
public class BiddingSuccessListBean {
    private List<BiddingSuccessBean> list;

    public List<BiddingSuccessBean> getList() {
        return list;
    }
}
