/*
 * A brand passed between Android components: writeToParcel writes the id and then the name, and
 * CREATOR rebuilds the object through the protected Parcel constructor.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable brand; the id and name are the whole parceled state.
 */
public class Brand implements IBrand, Parcelable {
    private final String mId;
    private final String mName;

    public Brand(String id, String name) {
        mId = id;
        mName = name;
    }

    /**
     * Reads in the order writeToParcel writes; both fields are strings, so reordering one side
     * alone would silently swap id and name. A null id or name written with writeString reads back
     * as null.
     */
    protected Brand(Parcel in) {
        mId = in.readString();
        mName = in.readString();
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
    }
}
