/*
 * A bus stop with an optional departure time, made Parcelable so it can travel between Android
 * components.
 */
package no.midatix.ateacommunity.data.bustransport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class BusStop implements Parcelable {
    public String id;
    public String name;
    public String description;
    public Date departuresAt;

    protected BusStop(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        // The read order must match writeToParcel exactly. -1 is the marker for a missing time, so
        // a stored value of -1 always reads back as null.
        long departure = in.readLong();
        departuresAt = departure == -1 ? null : new Date(departure);
    }

    public static final Creator<BusStop> CREATOR = new Creator<BusStop>() {
        @Override
        public BusStop createFromParcel(Parcel in) {
            return new BusStop(in);
        }

        @Override
        public BusStop[] newArray(int size) {
            return new BusStop[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        // A null departure is written as -1, the marker the parcel constructor turns back into
        // null.
        dest.writeLong(departuresAt == null ? -1 : departuresAt.getTime());
    }
}
