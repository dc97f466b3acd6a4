/*
 * Read-only reminder data; id and pid are separate ints, and position is an int that defaults to 0
 * when the reply gave none.
 */
package com.pritania.entity;

/**
 * Reply of user_exchange/hasTowerPop: the ranking session to remind the user of.
 */
public class TowerPopEntity {
    private int id;
    private int pid;
    private String name;
    private String img;
    private int position;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getPosition() {
        return position;
    }
}
