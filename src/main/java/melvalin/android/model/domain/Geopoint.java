package melvalin.android.model.domain;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Abstract geopoint value type; Gson reads it through typeAdapter and Android passes it across
 * components as a Parcelable.
 */
public abstract class Geopoint implements IGeopoint, Parcelable {
 public static abstract class Builder {
  public abstract Builder latitude(double latitude);
  public abstract Builder longitude(double longitude);
  public abstract Geopoint build();
 }

 /**
  * Gson reads and writes Geopoint through this adapter; parceling goes through AutoValue_Geopoint.
  */
 public static TypeAdapter<Geopoint> typeAdapter(Gson gson) {
  return new $AutoValue_Geopoint.GsonTypeAdapter(gson);
 }

 /**
  * Each call returns a new Builder.
  */
 public static Builder builder() {
  return new $$AutoValue_Geopoint.Builder();
 }

}
