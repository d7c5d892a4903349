/*
 * Holds a latitude and longitude pair that can cross an Android Parcel: writeToParcel writes lat
 * and then lon as doubles, and the Parcel constructor reads them back in that same order, which
 * must match or the two values swap.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class WritableGeopoint implements IGeopoint, Parcelable {
    private double lat;
    private double lon;

    public WritableGeopoint(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    protected WritableGeopoint(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    /**
     * Android finds this by reflection under the name CREATOR.
     */
    public static final Creator<WritableGeopoint> CREATOR = new Creator<WritableGeopoint>() {
        @Override
        public WritableGeopoint createFromParcel(Parcel in) {
            return new WritableGeopoint(in);
        }

        @Override
        public WritableGeopoint[] newArray(int size) {
            return new WritableGeopoint[size];
        }
    };

    @Override
    public double latitude() {
        return lat;
    }

    @Override
    public double longitude() {
        return lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }
}
