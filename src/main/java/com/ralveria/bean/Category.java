package com.ralveria.bean;

/**
 * One tile of a category grid: its position id, its name and its icon resource.
 */
public class Category {
    private int ID;
    private String name;
    private int resId;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
