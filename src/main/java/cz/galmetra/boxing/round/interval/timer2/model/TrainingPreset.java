/*
 * Holds one training preset: a name, a round length, a rest time and a round count, with the total
 * training length derived from them. Jackson reads it through the no-argument constructor and the
 * setters, skipping unknown JSON fields. Android passes it as a Parcelable, so writeToParcel and
 * the Parcel constructor must handle the fields in the same order.
 */
package cz.galmetra.boxing.round.interval.timer2.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.android.material.datepicker.n_2;

/**
 * ignoreUnknown lets JSON with extra fields still load instead of failing the whole settings
 * document.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainingPreset implements Parcelable {

        private String name;
        private int roundLength;
        private int restTime;
        private int roundCount;
        
        /**
         * constructor used by jackson to create instance
         */
        public TrainingPreset() {}
        
        public TrainingPreset(String name, int roundLength, int restTime, int roundCount) {
                this.name = name;
                this.roundLength = roundLength;
                this.restTime = restTime;
                this.roundCount = roundCount;
        }

        public String getName() {
                return name;
        }
        
        public int getRestTime() {
                return restTime;
        }
        
        public int getRoundCount() {
                return roundCount;
        }
        
        public int getRoundLength() {
                return roundLength;
        }
        
        /**
         * JsonIgnore keeps this derived value out of the stored JSON.
         */
        @JsonIgnore
        public int getTrainingLength() {
                // Rest only comes between rounds, so there is one rest fewer than rounds: 180 × 5
                // + 60 × 4 = 1140.
                return roundLength * roundCount + restTime * (roundCount - 1);
        }
        
        public void setName(String name) {
                this.name = name;
        }
        
        public void setRestTime(int restTime) {
                this.restTime = restTime;
        }
        
        public void setRoundCount(int roundCount) {
                this.roundCount = roundCount;
        }
        
        public void setRoundLength(int roundLength) {
                this.roundLength = roundLength;
        }
        
        @Override
        public int describeContents() {
                return 0;
        }
        
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
                // The field order here must match the reads in the Parcel constructor.
                parcel.writeString(name);
                parcel.writeInt(roundLength);
                parcel.writeInt(restTime);
                parcel.writeInt(roundCount);
        }
        
        /**
         * Android finds the Parcelable factory through this static field named CREATOR.
         */
        public static final Creator<TrainingPreset> CREATOR = new n_2(1);

        public TrainingPreset(Parcel in) {
                name = in.readString();
                roundLength = in.readInt();
                restTime = in.readInt();
                roundCount = in.readInt();
        }
        
}
