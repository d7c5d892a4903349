package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * Read-only view of an offer: its id, category, expiration and message text.
 */
public interface IOffer extends Parcelable {
    String getOfferId();
    OfferType getOfferType();
    String getExpiration();
    String getMessage();
}
