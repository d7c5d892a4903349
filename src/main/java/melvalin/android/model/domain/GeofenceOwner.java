/*
 * Lists the kinds of geofence owner. Each constant carries a separate string, returned by
 * getApiValue, that differs from its Java name.
 */
package melvalin.android.model.domain;

public enum GeofenceOwner {
 DEALERSHIP("dealership"),
 COMPETITOR("competitor"),
 UNKNOWN("");
 private final String mApiValue;

 GeofenceOwner(String apiValue) {
  mApiValue = apiValue;
 }

 public String getApiValue() {
  return mApiValue;
 }
}
