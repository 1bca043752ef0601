/*
 * Extends BusStop with the Route the stop belongs to, so that a stop and its route travel together
 * in one Parcel.
 */
package no.midatix.ateacommunity.data.bustransport;

import android.os.Parcel;
import android.os.Parcelable;

public class BusStopDetail extends BusStop implements Parcelable {

    public Route busRoute;

    public BusStopDetail(Parcel in) {
        // The superclass fields are read first and the route last, in the same order writeToParcel
        // writes them. Changing either order would misread the Parcel.
        super(in);
        busRoute = in.readParcelable(Route.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(busRoute, flags);
    }

    public static final Parcelable.Creator<BusStopDetail> CREATOR = new Creator<BusStopDetail>() {
        @Override
        public BusStopDetail createFromParcel(Parcel source) {
            return new BusStopDetail(source);
        }

        @Override
        public BusStopDetail[] newArray(int size) {
            return new BusStopDetail[size];
        }
    };
}
