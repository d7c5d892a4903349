package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * Read-only postal address; Parcelable because a dealership parcels it along.
 */
public interface IAddress extends Parcelable {
    /**
     * AutoValue_Address parcels the five fields in this declaration order.
     */
    String getLine1();
    String getLine2();
    String getCity();
    String getState();
    String getPostalCode();
}
