/*
 * Carries every geofence field in mutable private fields so a geofence can be written to and
 * rebuilt from an Android Parcel. fromIGeofence copies any IGeofence in, rebuilding the center as
 * a Geopoint. writeToParcel and the Parcel constructor then move the fields across in one fixed
 * order, and toGeofence turns the result back into a built Geofence. Ownership travels as the enum
 * ordinal, so getOwnership and toGeofence both look it up again through GeofenceOwner.values().
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

// this class only exists to implement Parcelable on an immutable geofence.
// you should probably not think of this as a class meant for programmer use.
public class WritableGeofence implements IGeofence, Parcelable {
    private String id;
    private String name;
    private Geopoint center;
    /**
     * Holds the GeofenceOwner ordinal, which stays meaningful only while the enum keeps the same
     * constant order on both ends of the Parcel; an index past the last constant throws
     * ArrayIndexOutOfBoundsException when it is read back.
     */
    private int owner; // java enums aren't parcelable, so we do this weird int -> enum conversion instead
    private String primaryEmail;
    private String altEmail1;
    private String altEmail2;
    private String altEmail3;
    private String altEmail4;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String postalCode;


    /**
     * Leaves every object field null and owner at 0, so getOwnership on a bare instance returns
     * the first declared GeofenceOwner constant.
     */
    public WritableGeofence() {
        // nothing to initialize.  see comment at the top of the class
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; Parcel values carry no
     * names, so adding, removing or reordering a field on only one side shifts every later read
     * onto the wrong value.
     */
    protected WritableGeofence(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The class loader lets the Parcel find Geopoint's own CREATOR when it unmarshals the
        // nested center.
        center = in.readParcelable(Geopoint.class.getClassLoader());
        owner = in.readInt();
        primaryEmail = in.readString();
        altEmail1 = in.readString();
        altEmail2 = in.readString();
        altEmail3 = in.readString();
        altEmail4 = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        city = in.readString();
        state = in.readString();
        postalCode = in.readString();
    }

    /**
     * Android looks this field up by reflection under the exact name CREATOR, so it must stay
     * public, static and named as it is.
     */
    public static final Creator<WritableGeofence> CREATOR = new Creator<WritableGeofence>() {
        @Override
        public WritableGeofence createFromParcel(Parcel in) {
            return new WritableGeofence(in);
        }

        @Override
        public WritableGeofence[] newArray(int size) {
            return new WritableGeofence[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(center, flags);
        dest.writeInt(owner);
        dest.writeString(primaryEmail);
        dest.writeString(altEmail1);
        dest.writeString(altEmail2);
        dest.writeString(altEmail3);
        dest.writeString(altEmail4);
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postalCode);
    }

    public IGeofence toGeofence() {
        // Converts back through the Geofence builder and maps the stored ordinal with
        // values()[owner], so owner 1 yields the second declared GeofenceOwner constant.
        return Geofence.builder()
                    .id(id)
                    .name(name)
                    .center(center)
                    .ownership(GeofenceOwner.values()[owner])
                    .primaryEmail(primaryEmail)
                    .altEmail1(altEmail1)
                    .altEmail2(altEmail2)
                    .altEmail3(altEmail3)
                    .altEmail4(altEmail4)
                    .addressLine1(addressLine1)
                    .addressLine2(addressLine2)
                    .city(city)
                    .state(state)
                    .postalCode(postalCode)
                    .build();
    }

    /**
     * Requires a non-null center on the source, since its latitude and longitude are read
     * directly.
     */
    public static WritableGeofence fromIGeofence(@NonNull IGeofence geofence) {
        WritableGeofence writableGeofence = new WritableGeofence();
        writableGeofence.id = geofence.getId();
        writableGeofence.name = geofence.getName();
        // Stores the ordinal, so a null ownership on the source throws NullPointerException here.
        writableGeofence.owner = geofence.getOwnership().ordinal();
        // The center is rebuilt as a Geopoint rather than kept as the source IGeopoint, because
        // the field must be a Geopoint that writeParcelable can write and that readParcelable
        // restores with Geopoint's class loader.
        writableGeofence.center = Geopoint.builder()
                                    .latitude(geofence.getCenter().latitude())
                                    .longitude(geofence.getCenter().longitude())
                                    .build();
        writableGeofence.primaryEmail = geofence.getPrimaryEmail();
        writableGeofence.altEmail1 = geofence.getAltEmail1();
        writableGeofence.altEmail2 = geofence.getAltEmail2();
        writableGeofence.altEmail3 = geofence.getAltEmail3();
        writableGeofence.altEmail4 = geofence.getAltEmail4();
        writableGeofence.addressLine1 = geofence.getAddressLine1();
        writableGeofence.addressLine2 = geofence.getAddressLine2();
        writableGeofence.city = geofence.getCity();
        writableGeofence.state = geofence.getState();
        writableGeofence.postalCode = geofence.getPostalCode();

        return writableGeofence;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public IGeopoint getCenter() {
        return center;
    }

    @Override
    public GeofenceOwner getOwnership() {
        return GeofenceOwner.values()[owner];
    }

    @Override
    public String getPrimaryEmail() {
        return primaryEmail;
    }

    @Override
    public String getAltEmail1() {
        return altEmail1;
    }

    @Override
    public String getAltEmail2() {
        return altEmail2;
    }

    @Override
    public String getAltEmail3() {
        return altEmail3;
    }

    @Override
    public String getAltEmail4() {
        return altEmail4;
    }

    @Override
    public String getAddressLine1() {
        return addressLine1;
    }

    @Override
    public String getAddressLine2() {
        return addressLine2;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }
}
