package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * A brand a dealership carries.
 */
public interface IBrand extends Parcelable {
    /**
     * Brand parcels the id, then the name; either may be null.
     */
    String getId();
    String getName();
}
