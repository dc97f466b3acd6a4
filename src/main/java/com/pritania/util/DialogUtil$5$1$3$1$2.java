/*
 * Receives the high-price product fetched when the doubled award brings the critical count to a
 * multiple of 30. It shows the 30-hit prize dialog for that product, with DialogUtil$5$1$3$1$2$1
 * handling confirmation, and errors show nothing.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.entity.HighPriceBean;
import com.pritania.plugs.CommonCallBack;

class DialogUtil$5$1$3$1$2 implements CommonCallBack<HighPriceBean> {

                    final DialogUtil$5$1$3$1 outer;
                    final BaseActivity activity;

                    DialogUtil$5$1$3$1$2(DialogUtil$5$1$3$1 outer, BaseActivity activity) {
                        this.outer = outer;
                        this.activity = activity;
                    }

                    @Override
            public void onCallBack(HighPriceBean obj) {
                        DialogUtil.showCritical30PrizeDialog(activity, obj.getProduct(), new DialogUtil$5$1$3$1$2$1(this));
                    }

                    @Override
            public void onError() {

                    }
                }
