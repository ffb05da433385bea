// Stand-in for a library Parcelable.Creator that the build shares between parcelable types by
// kind. Kind 22 creates the app's ViewLocation, reading x then y as ViewLocation writes them.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui2.ViewLocation;

public final class SharedCreator implements Parcelable.Creator {
    private final int kind;

    public SharedCreator(int kind) {
        if (kind != 22) {
            throw new IllegalArgumentException("Unknown creator kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ViewLocation location = new ViewLocation();
        location.screenX = parcel.readInt();
        location.screenY = parcel.readInt();
        return location;
    }

    @Override
    public Object[] newArray(int size) {
        return new ViewLocation[size];
    }
}
