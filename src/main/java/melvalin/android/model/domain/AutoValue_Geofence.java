/*
 * Makes a Geofence parcelable. writeToParcel writes the fourteen properties in constructor order,
 * with the center as a nested parcelable and the ownership as its enum constant name. CREATOR
 * reads them back in that same order to rebuild an AutoValue_Geofence through $AutoValue_Geofence.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Geofence extends $AutoValue_Geofence {
  AutoValue_Geofence(
      String name,
      String id,
      IGeopoint center,
      GeofenceOwner ownership,
      String primaryEmail,
      String altEmail1,
      String altEmail2,
      String altEmail3,
      String altEmail4,
      String addressLine1,
      String addressLine2,
      String city,
      String state,
      String postalCode) {
    super(name, id, center, ownership, primaryEmail, altEmail1, altEmail2, altEmail3, altEmail4, addressLine1, addressLine2, city, state, postalCode);
  }

  public static final Parcelable.Creator<AutoValue_Geofence> CREATOR
      = new Parcelable.Creator<AutoValue_Geofence>() {
    @Override
    public AutoValue_Geofence createFromParcel(Parcel in) {
      // The ownership arrives as the constant's Java name, for example COMPETITOR, not as its api
      // value, and valueOf turns it back into the enum. readParcelable uses IGeopoint's class
      // loader to locate the concrete class of the center.
      return new AutoValue_Geofence(
          in.readString(),
          in.readString(),
          in.<IGeopoint>readParcelable(IGeopoint.class.getClassLoader()),
          GeofenceOwner.valueOf(in.readString()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_Geofence[] newArray(int size) {
      return new AutoValue_Geofence[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getId());
    dest.writeParcelable(getCenter(), flags);
    // name() writes the Java constant name that valueOf in createFromParcel expects; since name()
    // is called on it, the ownership has to be non-null for this write to succeed.
    dest.writeString(getOwnership().name());
    dest.writeString(getPrimaryEmail());
    dest.writeString(getAltEmail1());
    dest.writeString(getAltEmail2());
    dest.writeString(getAltEmail3());
    dest.writeString(getAltEmail4());
    dest.writeString(getAddressLine1());
    dest.writeString(getAddressLine2());
    dest.writeString(getCity());
    dest.writeString(getState());
    dest.writeString(getPostalCode());
  }
}
