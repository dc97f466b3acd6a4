/*
 * Pairs an int status with a nested SprintCard holding only an id; getSprintCard returns null when
 * no card was filled, so reading its id needs a null check.
 */
package com.pritania.entity;

/**
 * The user's rush card for a ranking session: status and the card.
 */
public class RushCardBean {
    private int status;
    private SprintCard sprintCard;

    public int getStatus() {
        return status;
    }

    public SprintCard getSprintCard() {
        return sprintCard;
    }

    /**
     * The rush card.
     */
    public static class SprintCard {
        private int id;

        public int getId() {
            return id;
        }
    }
}
