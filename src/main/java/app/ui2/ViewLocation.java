/*
 * A Parcelable pair of on-screen pixel coordinates taken from a view, either its top-left corner
 * or its centre.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.SharedCreator;

public final class ViewLocation implements Parcelable {
    public static final Parcelable.Creator<ViewLocation> CREATOR = new SharedCreator(22);
    public int screenX;
    public int screenY;

    /**
     * Centred mode adds half the measured size using integer division, so a view at (100, 200)
     * sized 51x80 gives (125, 240). Before measurement the sizes are 0 and the centre equals the
     * corner. A null view yields (0, 0).
     */
    public static ViewLocation fromView(View view, boolean centered) {
        int y;
        int x;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            if (centered) {
                x = location[0] + (view.getMeasuredWidth() / 2);
                y = location[1] + (view.getMeasuredHeight() / 2);
            } else {
                x = location[0];
                y = location[1];
            }
        } else {
            y = 0;
            x = 0;
        }
        ViewLocation viewLocation = new ViewLocation();
        viewLocation.screenX = x;
        viewLocation.screenY = y;
        return viewLocation;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.screenX);
        parcel.writeInt(this.screenY);
    }

}
