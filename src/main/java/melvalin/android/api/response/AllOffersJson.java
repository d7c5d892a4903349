package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The root of a list response: the offers in its "data" array.
 */
public class AllOffersJson {

    /**
     * Gson fills this field by reflection; an empty "data" array gives a zero-length array.
     */
    @SerializedName(Json.DATA_WRAPPER) private OfferJson[] mData;

    /**
     * Keeps the order of the JSON array; null when the key is missing.
     */
    public OfferJson[] getData() {
        return mData;
    }

    private interface Json {
        String DATA_WRAPPER = "data";
    }
}
