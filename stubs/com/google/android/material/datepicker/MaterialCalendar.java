// Stand-in for the Material date picker's MaterialCalendar: its day/year selector
// (calendarSelector, a number in the build), changed by setSelector().
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector;

    public void setSelector(int selector) {
        this.calendarSelector = selector;
    }
}
