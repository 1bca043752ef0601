/*
 * Represents one program session that Realm can store and Android components can pass as a
 * Parcelable. Parceling writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. The nested Speaker and Track values are parceled through their own
 * CREATOR fields, and the two flags are encoded as integers. Getters expose the raw fields, and
 * only the check-in and survey flags can be changed after creation.
 */
package no.midatix.ateacommunity.data.program;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Session implements Parcelable, RealmModel {
    private static final String TALK_KIND = "talk";
    private static final String PAUSE_KIND = "pause";

    @PrimaryKey
    private String id;
    private String title;
    private String description;
    private String starts_at;
    private String ends_at;
    private String room;
    private String image_url;
    private String kind; // Talk, Pause
    private Speaker speaker;
    private Track track;
    private boolean checked_in;
    private boolean surveyed;

    /**
     * Android looks up this public static field named CREATOR to rebuild sessions from a Parcel.
     */
    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    public Session() {}

    protected Session(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        starts_at = in.readString();
        ends_at = in.readString();
        room = in.readString();
        image_url = in.readString();
        kind = in.readString();
        // readParcelable returns null when null was written, so a session without a speaker or
        // track survives the round trip.
        speaker = in.readParcelable(Speaker.class.getClassLoader());
        track = in.readParcelable(Track.class.getClassLoader());
        // Only the value 1 reads back as true, matching the 1 or 0 written in writeToParcel.
        checked_in = in.readInt() == 1;
        surveyed = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(starts_at);
        dest.writeString(ends_at);
        dest.writeString(room);
        dest.writeString(image_url);
        dest.writeString(kind);
        dest.writeParcelable(speaker, flags);
        dest.writeParcelable(track, flags);
        dest.writeInt(checked_in ? 1 : 0);
        dest.writeInt(surveyed ? 1 : 0);
    }

    public boolean isLabel() {
        // True only when kind is exactly "pause"; a "talk" session or any other kind returns
        // false.
        return this.getKind().equals(PAUSE_KIND);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStartTime() {
        return starts_at;
    }

    public String getEndTime() {
        return ends_at;
    }

    public String getRoom() {
        return room;
    }

    public String getKind() {
        return kind;
    }

    @Nullable
    public Speaker getSpeaker() {
        return speaker;
    }

    public Track getTrack() {
        return track;
    }

    public boolean isCheckedIn() {
        return checked_in;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checked_in = checkedIn;
    }

    public boolean isSurveyed() {
        return surveyed;
    }

    public void setSurveyed(boolean surveyed) {
        this.surveyed = surveyed;
    }
}
