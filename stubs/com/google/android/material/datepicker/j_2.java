// Stand-in for a Material date picker internal: the picker's input mode (a0), changed by Z().
package com.google.android.material.datepicker;

public class j_2 {
    public int a0;

    public void Z(int mode) {
        this.a0 = mode;
    }
}
