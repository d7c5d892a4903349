/*
 * Describes one geofence location from the API as an immutable AutoValue type whose JSON keys are
 * set by @SerializedName on its abstract getters. Gson reads and writes it through the generated
 * adapter that typeAdapter returns, so that adapter has to be registered with Gson for these keys
 * to apply.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue public abstract class GeofenceJson {

    /**
     * Returns the adapter generated into AutoValue_GeofenceJson; that class exists only after
     * annotation processing, so adding or renaming a getter changes the adapter on the next build.
     */
    public static TypeAdapter<GeofenceJson> typeAdapter(Gson gson) {
        return new AutoValue_GeofenceJson.GsonTypeAdapter(gson);
    }

    @SerializedName(Json.ID) public abstract String getId();

    @SerializedName(Json.ACCOUNT_ID) public abstract String getAccountId();

    @SerializedName(Json.NAME) @Nullable public abstract String getName();

    @SerializedName(Json.LATITUDE) public abstract double getLatitude();

    @SerializedName(Json.LONGITUDE) public abstract double getLongitude();

    @SerializedName(Json.ADDRESS_LINE_1) @Nullable public abstract String getAddressLine1();

    @SerializedName(Json.ADDRESS_LINE_2) @Nullable public abstract String getAddressLine2();

    @SerializedName(Json.CITY) @Nullable public abstract String getCity();

    @SerializedName(Json.STATE) @Nullable public abstract String getState();

    @SerializedName(Json.POSTAL_CODE) @Nullable public abstract String getPostalCode();

    @SerializedName(Json.OWNERSHIP) @Nullable public abstract String getOwnership();

    @SerializedName(Json.EMAIL) @Nullable public abstract String getPrimaryEmail();

    @SerializedName(Json.EMAIL_ALT1) @Nullable public abstract String getAlternateEmail1();

    @SerializedName(Json.EMAIL_ALT2) @Nullable public abstract String getAlternateEmail2();

    @SerializedName(Json.EMAIL_ALT3) @Nullable public abstract String getAlternateEmail3();

    @SerializedName(Json.EMAIL_ALT4) @Nullable public abstract String getAlternateEmail4();

    private interface Json {
        String ID = "id";
        String ACCOUNT_ID = "account_id";
        String NAME = "name";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String EMAIL = "primary_email";
        String ADDRESS_LINE_1 = "address_line_1";
        String ADDRESS_LINE_2 = "address_line_2";
        String CITY = "city";
        String STATE = "state_or_province";
        String POSTAL_CODE = "postal_code";
        String OWNERSHIP = "ownership";
        /**
         * The alternate email keys carry a location_ prefix while the primary email key does not,
         * unlike the dealership response, where no alternate key has that prefix.
         */
        String EMAIL_ALT1 = "location_alternate_email_1";
        String EMAIL_ALT2 = "location_alternate_email_2";
        String EMAIL_ALT3 = "location_alternate_email_3";
        String EMAIL_ALT4 = "location_alternate_email_4";
    }
}
