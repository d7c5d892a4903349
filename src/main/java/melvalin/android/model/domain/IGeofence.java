/*
 * Defines the read-only view of a geofence: a name, an id, a center point, an owner, five email
 * fields and address fields, and requires every implementation to be Parcelable.
 */
package melvalin.android.model.domain;

import android.os.Parcelable;

public interface IGeofence extends Parcelable {
    String getName();
    String getId();
    IGeopoint getCenter();
    GeofenceOwner getOwnership();
    String getPrimaryEmail();
    String getAltEmail1();
    String getAltEmail2();
    String getAltEmail3();
    String getAltEmail4();
    String getAddressLine1();
    String getAddressLine2();
    String getCity();
    String getState();
    String getPostalCode();
}
