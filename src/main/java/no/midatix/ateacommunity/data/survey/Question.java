/*
 * A survey question that is Parcelable and identified by its numeric id alone. Equals and hashCode
 * compare only id, so two copies with different titles or kinds count as the same question in sets
 * and maps.
 */
package no.midatix.ateacommunity.data.survey;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {
    public static final String KIND_COMMENT = "comment";

    public int id;
    public String title;
    public String kind; // single-choice, comment

    protected Question(Parcel in) {
        // The order id, title, kind must mirror writeToParcel.
        id = in.readInt();
        title = in.readString();
        kind = in.readString();
    }

    public boolean isComment() {
        // The constant comes first, so a null kind yields false rather than throwing.
        return KIND_COMMENT.equals(kind);
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(kind);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Question && ((Question) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
