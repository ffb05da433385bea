// Stand-in for a Material library Parcelable.Creator that the build shares between parcelable
// types by kind. Kind 1 creates the app's TrainingPreset through its Parcel constructor.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

public final class n_2 implements Parcelable.Creator {
    private final int kind;

    public n_2(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown creator kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new TrainingPreset(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new TrainingPreset[size];
    }
}
