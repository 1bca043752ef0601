/*
 * Holds a speaker's name and company so that Realm can store it and a Session can carry it when
 * parceled. The name is the Realm primary key, so two speakers sharing a name map to one stored
 * row. Parceling writes and reads name before company, an order both sides must keep.
 */
package no.midatix.ateacommunity.data.program;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Speaker implements Parcelable, RealmModel {

    @PrimaryKey
    private String name;
    private String company;

    public static final Parcelable.Creator<Speaker> CREATOR = new Parcelable.Creator<Speaker>() {
        @Override
        public Speaker createFromParcel(Parcel in) {
            return new Speaker(in);
        }

        @Override
        public Speaker[] newArray(int size) {
            return new Speaker[size];
        }
    };

    public Speaker() {}

    protected Speaker(Parcel in) {
        name = in.readString();
        company = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(company);
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }
}
