package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * Read-only latitude/longitude pair in degrees.
 */
public interface IGeopoint extends Parcelable {
    /**
     * Plain doubles; the shown implementations do no range check.
     */
    double latitude();
    double longitude();
}
