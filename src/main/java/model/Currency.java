package model;

/**
 * One currency of the app's list, or (isHeader) a letter header of the picker list. rate is the
 * currency's value as served by the rate list; 0 until the first refresh. selected is 1 or -1.
 */
public class Currency {
    public int id;
    public String code;
    public String name;
    public double rate;
    public String remark;
    public boolean isHeader;
    public String headerTitle;
    public int selected = -1;
    public String updateTime;
    public String source;

    public String getName() {
        return this.name;
    }
}
