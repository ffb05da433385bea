// Stand-in for Material's SideSheetBehavior: p references the sheet view, t() settles it to a
// state. The stand-in moves nothing.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> p = new WeakReference<>(null);

    public void t(View sheet, boolean animate, int state) {
    }
}
