/*
 * Holds the five strings of a device registration request as an immutable value with
 * field-by-field equality, and supplies the builder that RegisterDeviceRequest.builder() returns.
 * The builder gathers values in mutable fields and, in build(), rejects a request with any unset
 * property before handing the values to the concrete subclass constructor, which runs the null
 * checks here again. The SerializedName annotations on the getters name the JSON keys; the Gson
 * adapter in the concrete subclass does the actual writing.
 */
package melvalin.android.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable registration request; every property is checked for null at construction.
 */
abstract class $AutoValue_RegisterDeviceRequest extends RegisterDeviceRequest {

    /**
     * Set once in the constructor and never null afterwards, so equals, hashCode and toString use
     * them without null checks.
     */
    private final String androidVersion;
    private final String appVersion;
    private final String deviceIdentifier;
    private final String platform;
    private final String deviceModel;

    $AutoValue_RegisterDeviceRequest(
            String androidVersion,
            String appVersion,
            String deviceIdentifier,
            String platform,
            String deviceModel) {
        // The checks run in declaration order, so when several values are null the exception names
        // only the first, e.g. appVersion ahead of platform.
        if (androidVersion == null) {
            throw new NullPointerException("Null androidVersion");
        }
        this.androidVersion = androidVersion;
        if (appVersion == null) {
            throw new NullPointerException("Null appVersion");
        }
        this.appVersion = appVersion;
        if (deviceIdentifier == null) {
            throw new NullPointerException("Null deviceIdentifier");
        }
        this.deviceIdentifier = deviceIdentifier;
        if (platform == null) {
            throw new NullPointerException("Null platform");
        }
        this.platform = platform;
        if (deviceModel == null) {
            throw new NullPointerException("Null deviceModel");
        }
        this.deviceModel = deviceModel;
    }

    @SerializedName("android_version")
    @Override
    public String getAndroidVersion() {
        return androidVersion;
    }

    @SerializedName("app_version")
    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @SerializedName("device_identifier")
    @Override
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    @SerializedName("platform")
    @Override
    public String getPlatform() {
        return platform;
    }

    @SerializedName("device_model")
    @Override
    public String getDeviceModel() {
        return deviceModel;
    }

    @Override
    public String toString() {
        // Lists all five properties as name=value pairs in declaration order, e.g.
        // RegisterDeviceRequest{androidVersion=..., appVersion=..., ...}.
        return "RegisterDeviceRequest{"
                + "androidVersion=" + androidVersion + ", "
                + "appVersion=" + appVersion + ", "
                + "deviceIdentifier=" + deviceIdentifier + ", "
                + "platform=" + platform + ", "
                + "deviceModel=" + deviceModel
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through its getters rather than its fields, so any
        // RegisterDeviceRequest with the same five values is equal. This side's fields need no
        // null check because the constructor rejects nulls.
        if (o instanceof RegisterDeviceRequest) {
            RegisterDeviceRequest that = (RegisterDeviceRequest) o;
            return (this.androidVersion.equals(that.getAndroidVersion()))
                    && (this.appVersion.equals(that.getAppVersion()))
                    && (this.deviceIdentifier.equals(that.getDeviceIdentifier()))
                    && (this.platform.equals(that.getPlatform()))
                    && (this.deviceModel.equals(that.getDeviceModel()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then
        // XORs in that property's hash; int overflow wraps silently. After the first step h$ is
        // 1000003 ^ androidVersion.hashCode(). Because the same properties feed equals and
        // hashCode, equal requests hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= androidVersion.hashCode();
        h$ *= 1000003;
        h$ ^= appVersion.hashCode();
        h$ *= 1000003;
        h$ ^= deviceIdentifier.hashCode();
        h$ *= 1000003;
        h$ ^= platform.hashCode();
        h$ *= 1000003;
        h$ ^= deviceModel.hashCode();
        return h$;
    }

    /**
     * Mutable and unchecked until build(); calling a setter again overwrites the earlier value,
     * and passing null leaves that property unset.
     */
    static final class Builder extends RegisterDeviceRequest.Builder {
        private String androidVersion;
        private String appVersion;
        private String deviceIdentifier;
        private String platform;
        private String deviceModel;
        Builder() {
        }
        @Override
        public RegisterDeviceRequest.Builder androidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
            return this;
        }
        @Override
        public RegisterDeviceRequest.Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
        @Override
        public RegisterDeviceRequest.Builder deviceIdentifier(String deviceIdentifier) {
            this.deviceIdentifier = deviceIdentifier;
            return this;
        }
        @Override
        public RegisterDeviceRequest.Builder platform(String platform) {
            this.platform = platform;
            return this;
        }
        @Override
        public RegisterDeviceRequest.Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }
        /**
         * The message lists every unset required property, space-separated, in declaration
         * order.
         */
        @Override
        public RegisterDeviceRequest build() {
            // Example: with only androidVersion and platform set, missing becomes " appVersion
            // deviceIdentifier deviceModel" and the message reads "Missing required properties:
            // appVersion deviceIdentifier deviceModel"; the leading space on each name puts the
            // gap after the colon.
            String missing = "";
            if (this.androidVersion == null) {
                missing += " androidVersion";
            }
            if (this.appVersion == null) {
                missing += " appVersion";
            }
            if (this.deviceIdentifier == null) {
                missing += " deviceIdentifier";
            }
            if (this.platform == null) {
                missing += " platform";
            }
            if (this.deviceModel == null) {
                missing += " deviceModel";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder's fields are not cleared, so calling build() again on the same builder
            // yields an equal request.
            return new AutoValue_RegisterDeviceRequest(
                    this.androidVersion,
                    this.appVersion,
                    this.deviceIdentifier,
                    this.platform,
                    this.deviceModel);
        }
    }

}
