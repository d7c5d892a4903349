/*
 * A menu entry passed between Android components: writeToParcel writes label, type, url and
 * position, and CREATOR hands the Parcel to the protected constructor, which reads them back in
 * that same sequence.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable menu item; the type is parceled by its constant name, as AutoValue_Offer does with
 * OfferType.
 */
public class MenuItem implements IMenuItem, Parcelable {
    private final String mLabel;
    private final MenuItemType mType;
    private final String mUrl;
    private final int mPosition;

    public MenuItem(String label, MenuItemType type, String url, int position) {
        mLabel = label;
        mType = type;
        mUrl = url;
        mPosition = position;
    }

    /**
     * Must read string, type-name string, string, int exactly as writeToParcel writes them; any
     * mismatch misreads every later field.
     */
    protected MenuItem(Parcel in) {
        mLabel = in.readString();
        // valueOf throws IllegalArgumentException when the parceled name matches no MenuItemType
        // constant, for example after a constant is renamed, and NullPointerException when the
        // name read back is null.
        mType = MenuItemType.valueOf(in.readString());
        mUrl = in.readString();
        mPosition = in.readInt();
    }

    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public MenuItemType getType() {
        return mType;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLabel);
        // Calling name() on a null type throws NullPointerException, so an item built with a null
        // type cannot be written to a Parcel.
        dest.writeString(mType.name());
        dest.writeString(mUrl);
        dest.writeInt(mPosition);
    }
}
