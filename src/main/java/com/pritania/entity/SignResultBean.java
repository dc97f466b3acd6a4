/*
 * Holds a sign-in result: numeric totals, the activity value and a list of fragment name and count
 * pairs.
 */
package com.pritania.entity;

import java.util.List;

public class SignResultBean {

   /**
    * integral and drawCount have no setter in this class, so they stay 0 unless filled from
    * outside it.
    */
   private double integral = 0.0;
   private int activity = 0;
   private double getIntegral = 0.0;
   private int drawCount = 0;

    public int getDrawCount() {
        return drawCount;
    }

    public double getIntegral() {
        return integral;
    }

    public double getGetIntegral() {
        return getIntegral;
    }

    public int getActivity() {
        return activity;
    }

    public void setGetIntegral(double getIntegral) {
        this.getIntegral = getIntegral;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    /**
     * fragments stays null until setFragments is called, so readers must handle a null list.
     */
    private List<FragmentsBean> fragments;//碎片的数据

    private boolean hasFragment;

    public List<FragmentsBean> getFragments() {
        return fragments;
    }

    public void setFragments(List<FragmentsBean> fragments) {
        this.fragments = fragments;
    }

    /**
     * hasFragment is a primitive that is boxed on return, so this never yields null; without a
     * setter it stays false by default.
     */
    public Boolean getHasFragment() {
        return hasFragment;
    }

    public static class FragmentsBean {
        private String name;
        /**
         * count is kept as a String, not a number.
         */
        private String count;

        public FragmentsBean(String name,String count) {
            this.name = name;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
