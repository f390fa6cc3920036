package model;

/**
 * One row of the decimal-places list: checked is 1 or -1.
 */
public class DigitOption {
    public int checked;
    public String label;
}
