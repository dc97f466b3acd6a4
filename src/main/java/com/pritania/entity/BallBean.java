/*
 * Holds one ball's id, its status, and the name and count of the activity tied to it, all readable
 * and replaceable through plain getters and setters.
 */
package com.pritania.entity;

public class BallBean {
    // 活动次数
    private int activeCount;
    // 活动名称
    private String activeName;
    // 球的对应的id
    private int ballId;

    // 球的状态
    private int status;

    /**
     * The parameter order differs from the field order: ballId comes first, then activeCount,
     * activeName and status, so callers must pass them in this order.
     */
    public BallBean(int ballId, int activeCount, String activeName, int status) {
        this.ballId = ballId;
        this.activeCount = activeCount;
        this.activeName = activeName;
        this.status = status;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBallId() {
        return ballId;
    }

    public void setBallId(int ballId) {
        this.ballId = ballId;
    }
}
