/*
 * Lead is a contact record of profile fields plus a lead-list flag and free-text notes, stored in
 * Realm and passable between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair that must read and write the nine fields in exactly the same order and
 * with the same types; the CREATOR field is how Android reaches the Parcel constructor when
 * unparcelling.
 */
package no.midatix.ateacommunity.data.lead;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import no.midatix.ateacommunity.data.Profile;

@RealmClass
public class Lead implements Profile, Parcelable, RealmModel {

    /**
     * Realm primary key, so id must be unique among stored leads.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String company;
    private String position;
    private String email;
    private String phoneNumber;
    private String imageUrl;
    /**
     * Exposed through isInLeadList and setInLeadList rather than through accessors named after the
     * field.
     */
    private boolean in_contact;
    private String notes;

    public Lead() {
    }

    protected Lead(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.company = in.readString();
        this.position = in.readString();
        this.email = in.readString();
        this.phoneNumber = in.readString();
        this.imageUrl = in.readString();
        // Booleans travel as one byte: any non-zero value reads as true, matching the 1 or 0
        // written in writeToParcel.
        this.in_contact = in.readByte() != 0;
        this.notes = in.readString();
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCompany() {
        return company;
    }

    @Override
    public void setCompany(String company) {
        this.company = company;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isInLeadList() {
        return in_contact;
    }

    public void setInLeadList(boolean in_contact) {
        this.in_contact = in_contact;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public static final Creator<Lead> CREATOR = new Creator<Lead>() {
        @Override
        public Lead createFromParcel(Parcel in) {
            return new Lead(in);
        }

        @Override
        public Lead[] newArray(int size) {
            return new Lead[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the written fields is a file descriptor, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor field by field; inserting a field here without
        // the matching read at the same position shifts every later value.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(position);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(imageUrl);
        dest.writeByte((byte)(in_contact ? 1 : 0));
        dest.writeString(notes);
    }
}
