/*
 * Plain holder for one almanac day: every field but id is text, the setters fill it and the
 * getters hand the values back unchanged, with null for any field never set.
 */
package com.ralveria.bean;

/**
 * One almanac day as CalendarDatabase reads it from the calendardayinfo table.
 */
public class CalendarDayInfo {
    /**
     * A long, so it stays 0 until setId is called, unlike the String fields, which start as null.
     */
    private long id;
    private String suit;
    private String avoid;
    /**
     * Held as a String rather than a date type, so whatever format the reader supplies is kept as
     * is and nothing is parsed or checked here.
     */
    private String date;
    private String zrxs;
    private String wuxing;
    private String chong;
    private String jsyq;
    private String xsyj;
    private String tszf;

    public void setId(long id) {
        this.id = id;
    }

    public String getSuit() {
        return suit;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public String getAvoid() {
        return avoid;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getZrxs() {
        return zrxs;
    }

    public void setZrxs(String zrxs) {
        this.zrxs = zrxs;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getChong() {
        return chong;
    }

    public void setChong(String chong) {
        this.chong = chong;
    }

    public String getJsyq() {
        return jsyq;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public String getXsyj() {
        return xsyj;
    }

    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }

    public String getTszf() {
        return tszf;
    }

    public void setTszf(String tszf) {
        this.tszf = tszf;
    }
}
