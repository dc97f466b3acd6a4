/*
 * Handles confirmation of the 30-hit prize dialog reached through the doubled award: the chosen
 * product opens SkinExchangeInfoActivity when Constant.IS_SKIN is set and
 * EntityExchangeInfoActivity otherwise.
 */
package com.pritania.util;

import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.config.Constant;
import com.pritania.dialog.Critical30PrizeDialog;
import com.pritania.entity.Product;

class DialogUtil$5$1$3$1$2$1 implements Critical30PrizeDialog.Listener {

                        final DialogUtil$5$1$3$1$2 outer;

                        DialogUtil$5$1$3$1$2$1(DialogUtil$5$1$3$1$2 outer) {
                            this.outer = outer;
                        }

                        @Override
            public void onConfirm(Product product) {
                            if (Constant.IS_SKIN) {
                                // Both screens get the same arguments, 5, the product, false and
                                // an empty string, and they take the activity from the outer
                                // callback.
                                SkinExchangeInfoActivity.start(outer.activity, 5, product, false, "");
                            } else {
                                EntityExchangeInfoActivity.start(outer.activity, 5, product, false, "");
                            }
                        }
                    }
