/*
 * Converts one geofence response object into a Geofence, nesting its latitude and longitude into a
 * Geopoint centre and mapping its ownership string to a GeofenceOwner constant.
 */
package melvalin.android.transform;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IGeofence;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Builds a Geofence with no null property: null strings become "", an unmatched ownership value
 * becomes UNKNOWN.
 */
public class GeofenceTransformer implements ITransformer<GeofenceJson, IGeofence> {

    @Override
    public IGeofence apply(GeofenceJson json) {
        // Latitude and longitude are passed to the Geopoint as given, with no default or range
        // check.
        return Geofence.builder()
                .id(nullToEmpty(json.getId()))
                .name(nullToEmpty(json.getName()))
                .center(Geopoint.builder()
                        .latitude(json.getLatitude())
                        .longitude(json.getLongitude())
                        .build())
                .ownership(ownership(json.getOwnership()))
                .primaryEmail(nullToEmpty(json.getPrimaryEmail()))
                .altEmail1(nullToEmpty(json.getAlternateEmail1()))
                .altEmail2(nullToEmpty(json.getAlternateEmail2()))
                .altEmail3(nullToEmpty(json.getAlternateEmail3()))
                .altEmail4(nullToEmpty(json.getAlternateEmail4()))
                .addressLine1(nullToEmpty(json.getAddressLine1()))
                .addressLine2(nullToEmpty(json.getAddressLine2()))
                .city(nullToEmpty(json.getCity()))
                .state(nullToEmpty(json.getState()))
                .postalCode(nullToEmpty(json.getPostalCode()))
                .build();
    }

    /**
     * Scans the constants in declaration order and returns the first whose api value equals the
     * response string; the response value is the argument to equals, so a null ownership is
     * compared rather than dereferenced and falls through to UNKNOWN.
     */
    private static GeofenceOwner ownership(String apiValue) {
        for (GeofenceOwner owner : GeofenceOwner.values()) {
            if (owner.getApiValue().equals(apiValue)) {
                return owner;
            }
        }
        return GeofenceOwner.UNKNOWN;
    }
}
