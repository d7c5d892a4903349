/*
 * Declares the public Geofence value type, which combines IGeofence with Parcelable. It offers two
 * ways to get instances: a Builder for construction in code and a Gson TypeAdapter for JSON.
 * builder() returns $$AutoValue_Geofence.Builder, while typeAdapter(gson) returns
 * $AutoValue_Geofence.GsonTypeAdapter, which reads JSON into AutoValue_Geofence.
 */
package melvalin.android.model.domain;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Geofence implements IGeofence, Parcelable {
 public static abstract class Builder {
  public abstract Builder name(String name);
  public abstract Builder id(String id);
  public abstract Builder center(IGeopoint center);
  public abstract Builder ownership(@Nullable GeofenceOwner ownership);
  public abstract Builder primaryEmail(@Nullable String primaryEmail);
  public abstract Builder altEmail1(@Nullable String altEmail1);
  public abstract Builder altEmail2(@Nullable String altEmail2);
  public abstract Builder altEmail3(@Nullable String altEmail3);
  public abstract Builder altEmail4(@Nullable String altEmail4);
  public abstract Builder addressLine1(@Nullable String addressLine1);
  public abstract Builder addressLine2(@Nullable String addressLine2);
  public abstract Builder city(@Nullable String city);
  public abstract Builder state(@Nullable String state);
  public abstract Builder postalCode(@Nullable String postalCode);
  public abstract Geofence build();
 }

 /**
  * Each call creates a new adapter, which looks up its per-field adapters from the given Gson.
  */
 public static TypeAdapter<Geofence> typeAdapter(Gson gson) {
  return new $AutoValue_Geofence.GsonTypeAdapter(gson);
 }

 public static Builder builder() {
  return new $$AutoValue_Geofence.Builder();
 }

}
