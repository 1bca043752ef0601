/*
 * Immutable bus route with origin, destination, direction and times. It is flattened to a Parcel
 * as four strings followed by two epoch-millisecond longs.
 */
package no.midatix.ateacommunity.data.bustransport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Route implements Parcelable {

    public final String id;
    public final String origin;
    public final String destination;
    public final Date departuresAt;
    public final Date arrivesAt;
    public final String direction;

    /**
     * The constructor takes arrivesAt before departuresAt, the reverse of the field declarations,
     * so callers must pass arrival first.
     */
    public Route(String id, String origin, String destination, String direction, Date arrivesAt, Date departuresAt) {
        this.id = id;
        this.origin = origin;
        this.destination = destination;
        this.direction = direction;
        this.arrivesAt = arrivesAt;
        this.departuresAt = departuresAt;
    }

    protected Route(Parcel in) {
        id = in.readString();
        origin = in.readString();
        destination = in.readString();
        direction = in.readString();
        // Each Date is rebuilt from the long that getTime wrote. For example, 0 becomes the epoch
        // instant. Arrival is read before departure, exactly as writeToParcel writes them.
        arrivesAt = new Date(in.readLong());
        departuresAt = new Date(in.readLong());
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, origin, destination, direction, arrival, then departure, and it
        // must stay in step with Route(Parcel).
        dest.writeString(id);
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeString(direction);
        dest.writeLong(arrivesAt.getTime());
        dest.writeLong(departuresAt.getTime());
    }
}
