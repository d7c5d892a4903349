package melvalin.android.model.domain;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Abstract address value type; Gson reads it through typeAdapter and Android passes it across
 * components as a Parcelable.
 */
public abstract class Address implements IAddress, Parcelable {
 public static abstract class Builder {
  public abstract Builder line1(String line1);
  public abstract Builder line2(String line2);
  public abstract Builder city(String city);
  public abstract Builder state(String state);
  public abstract Builder postalCode(String postalCode);
  public abstract Address build();
 }

 /**
  * Gson uses this adapter; parceling goes through AutoValue_Address instead.
  */
 public static TypeAdapter<Address> typeAdapter(Gson gson) {
  return new $AutoValue_Address.GsonTypeAdapter(gson);
 }

 /**
  * Each call returns a new Builder, so callers never share one.
  */
 public static Builder builder() {
  return new $$AutoValue_Address.Builder();
 }

}
