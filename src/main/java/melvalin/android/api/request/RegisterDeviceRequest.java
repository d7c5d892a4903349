/*
 * Declares the registration request's five string properties, its builder, and two factories that
 * return the concrete builder and the concrete Gson adapter. Callers set all five properties on
 * builder() before calling build(); the Json constants supply the key names for the annotations on
 * the getters.
 */
package melvalin.android.api.request;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the device registration call; built through builder(), written by Gson through
 * typeAdapter. Every field is required.
 */
@AutoValue public abstract class RegisterDeviceRequest {

    /**
     * Returns a new adapter on each call; the Gson passed in supplies the String adapters that the
     * new adapter uses.
     */
    public static TypeAdapter<RegisterDeviceRequest> typeAdapter(Gson gson) {
        return new AutoValue_RegisterDeviceRequest.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_RegisterDeviceRequest.Builder();
    }

    @SerializedName(Json.ANDROID_VERSION) public abstract String getAndroidVersion();

    @SerializedName(Json.APP_VERSION) public abstract String getAppVersion();

    @SerializedName(Json.DEVICE_IDENTIFIER) public abstract String getDeviceIdentifier();

    @SerializedName(Json.PLATFORM) public abstract String getPlatform();

    @SerializedName(Json.DEVICE_MODEL) public abstract String getDeviceModel();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder androidVersion(String androidVersion);
        public abstract Builder appVersion(String appVersion);
        public abstract Builder deviceIdentifier(String deviceIdentifier);
        public abstract Builder platform(String platform);
        public abstract Builder deviceModel(String deviceModel);
        public abstract RegisterDeviceRequest build();
    }

    /**
     * Used only by the SerializedName annotations here; the adapter spells the same key strings
     * out itself, so changing a constant here alone does not change the JSON it writes.
     */
    private interface Json {
        String ANDROID_VERSION = "android_version";
        String APP_VERSION = "app_version";
        String DEVICE_IDENTIFIER = "device_identifier";
        String PLATFORM = "platform";
        String DEVICE_MODEL = "device_model";
    }
}
