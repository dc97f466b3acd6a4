/*
 * Read-only account data; ids, registration time and telephone are kept as Strings, the coin total
 * as a double and activity as an int.
 */
package com.pritania.entity;

/**
 * Reply of app/appLogin: the account, its token and its coin and activity totals.
 */
public class LoginBean {
    private String userId;
    private String uid;
    private String regTime;
    private String name;
    private String telephone;
    private String token;
    private double integral;
    private int activity;

    public String getUserId() {
        return userId;
    }

    public String getUid() {
        return uid;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * The token is a String that stays null until filled, so code that sends it has to check for
     * null first.
     */
    public String getToken() {
        return token;
    }

    public double getIntegral() {
        return integral;
    }

    public int getActivity() {
        return activity;
    }
}
