package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The device registration response: the user token of the new session.
 */
public class RegisterDeviceJson {

    /**
     * Stays null when the response has no "user_token"; Gson leaves the field unset.
     */
    @SerializedName(Json.USER_TOKEN) private String mUserToken;

    public String getUserToken() {
        return mUserToken;
    }

    private interface Json {
        String USER_TOKEN = "user_token";
    }
}
