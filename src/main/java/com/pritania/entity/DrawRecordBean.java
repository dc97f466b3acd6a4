package com.pritania.entity;

/**
 * Reply of user_exchange/getFragmentRecord (a product's fragment draw record); nothing reads its
 * content.
 */
public class DrawRecordBean {
}
