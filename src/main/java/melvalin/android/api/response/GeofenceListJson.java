package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The root of a list response: the locations in its "data" array.
 */
public class GeofenceListJson {

    /**
     * Set by Gson through reflection and never assigned in code, so it stays null until a response
     * with "data" is read.
     */
    @SerializedName(Json.DATA_WRAPPER) private GeofenceJson[] mData;

    /**
     * Keeps the order of the JSON array; null when the key is missing.
     */
    public GeofenceJson[] getData() {
        return mData;
    }

    private interface Json {
        String DATA_WRAPPER = "data";
    }
}
