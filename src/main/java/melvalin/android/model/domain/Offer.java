package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * Abstract offer value type; instances are created only through builder(), and Parcelable
 * support comes from the concrete subclass.
 */
public abstract class Offer implements IOffer, Parcelable {
 public static abstract class Builder {
  public abstract Builder offerId(String offerId);
  public abstract Builder offerType(OfferType offerType);
  public abstract Builder expiration(String expiration);
  public abstract Builder message(String message);
  public abstract Offer build();
 }

 /**
  * Each call returns a new builder, so one offer's settings never carry over into the next.
  */
 public static Builder builder() {
  return new $AutoValue_Offer.Builder();
 }

}
