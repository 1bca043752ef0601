/*
 * Holds a track's id and title as a Realm-stored object that can also be passed between Android
 * components in a Parcel. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package no.midatix.ateacommunity.data.program;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Track
        implements Parcelable, RealmModel {

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
    /**
     * This is the primary key, so each stored track must have a distinct id.
     */
    @PrimaryKey
    private String id;
    private String title;

    /**
     * Realm needs a public no-argument constructor to create its own instances.
     */
    public Track() {
    }

    /**
     * Reads id and then title. This order must match writeToParcel, or the values end up in the
     * wrong fields.
     */
    protected Track(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public String getTrackId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
