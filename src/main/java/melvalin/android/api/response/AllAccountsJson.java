package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The root of a list response: the accounts in its "data" array.
 */
public class AllAccountsJson {

    /**
     * Gson fills this field by reflection; an empty "data" array gives a zero-length array, not
     * null.
     */
    @SerializedName(Json.DATA_WRAPPER) private AccountDetailJson[] mData;

    /**
     * Keeps the order of the JSON array; null when the key is missing.
     */
    public AccountDetailJson[] getData() {
        return mData;
    }

    private interface Json {
        String DATA_WRAPPER = "data";
    }
}
