package com.ralveria.bean;

/**
 * One row of the unit screen: the title shown, the unit the converter knows it by, and the amount
 * converted into that unit.
 */
public class UnitDetailItem {
    private String title;
    private String unit;
    private String result;

    public UnitDetailItem(String title, String unit, String result) {
        this.title = title;
        this.unit = unit;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getResult() {
        return result;
    }
}
