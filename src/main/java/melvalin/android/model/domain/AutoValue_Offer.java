/*
 * Makes an Offer parcelable. writeToParcel writes its four properties in order, with offerType
 * stored as its enum constant name. CREATOR reads them back in the same order and passes them to
 * the $AutoValue_Offer constructor.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Offer extends $AutoValue_Offer {
  AutoValue_Offer(
      String offerId,
      OfferType offerType,
      String expiration,
      String message) {
    super(offerId, offerType, expiration, message);
  }

  public static final Parcelable.Creator<AutoValue_Offer> CREATOR
      = new Parcelable.Creator<AutoValue_Offer>() {
    @Override
    public AutoValue_Offer createFromParcel(Parcel in) {
      // valueOf turns the stored constant name, for example SERVICE, back into the enum. Because
      // the constructor rejects nulls, a parcel that yields a null string fails here with
      // NullPointerException.
      return new AutoValue_Offer(
          in.readString(),
          OfferType.valueOf(in.readString()),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_Offer[] newArray(int size) {
      return new AutoValue_Offer[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getOfferId());
    dest.writeString(getOfferType().name());
    dest.writeString(getExpiration());
    dest.writeString(getMessage());
  }
}
