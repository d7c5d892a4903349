package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * An account as the build-script endpoints send it: its id and its token.
 */
public class AccountDetailJson {

    /**
     * Gson fills these fields by reflection. There are no setters, and a field stays null when its
     * key is absent.
     */
    @SerializedName(Json.ID) private String mId;
    @SerializedName(Json.TOKEN) private String mToken;

    public String getId() {
        return mId;
    }

    public String getToken() {
        return mToken;
    }

    private interface Json {
        String ID = "id";
        String TOKEN = "token";
    }
}
