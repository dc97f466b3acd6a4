package com.pritania.model.bean;

/**
 * Holder of the saved user type (UserInfo.setUser).
 */
public class UserBean {
    /**
     * A user as stored by UserInfo.setUser; nothing reads its fields.
     */
    public static class User {
    }
}
