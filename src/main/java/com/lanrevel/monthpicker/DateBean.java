/*
 * Holds one month cell: its number, the label shown, and whether it is the checked one.
 */
package com.lanrevel.monthpicker;

public class DateBean {

    private int month;

    private String text;

    /**
     * Starts false; MonthPicker sets it on one bean at a time.
     */
    private boolean selected = false;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
