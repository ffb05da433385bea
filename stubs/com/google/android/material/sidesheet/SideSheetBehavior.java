// Stand-in for Material's SideSheetBehavior: viewRef references the sheet view, startSettling() settles it to a
// state. The stand-in moves nothing.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> viewRef = new WeakReference<>(null);

    public void startSettling(View sheet, boolean animate, int state) {
    }
}
