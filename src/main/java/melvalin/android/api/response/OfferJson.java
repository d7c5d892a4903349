/*
 * Holds one offer read by Gson from the API, exposing its id, type, expiration and message through
 * getters.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents an offer in the json responses of our API.
 *
 */
public class OfferJson {

    @SerializedName(Json.ID) private String mOfferId;
    @SerializedName(Json.TYPE) private String mOfferType;
    /**
     * Expiration is kept as the raw string sent by the server; nothing here parses it as a date,
     * and it is null when the key is absent.
     */
    @SerializedName(Json.EXPIRATION) private String mExpiration;
    @SerializedName(Json.MESSAGE) private String mMessage;

    public String getOfferId() {
        return mOfferId;
    }

    public String getOfferType() {
        return mOfferType;
    }

    @Nullable public String getExpiration() {
        return mExpiration;
    }

    @Nullable public String getMessage() {
        return mMessage;
    }

    private interface Json {
        String ID = "id";
        String TYPE = "offer_type";
        String EXPIRATION = "expiration";
        String MESSAGE = "message";
    }
}
