/*
 * Makes the concrete registration request and the Gson TypeAdapter that turns one into a flat JSON
 * object and back again. write() emits the five keys in a fixed order. read() accepts them in any
 * order, ignores any other key, and passes the collected strings to the constructor, whose
 * superclass rejects any that are still null. Callers reach the adapter through
 * RegisterDeviceRequest.typeAdapter(gson).
 */
package melvalin.android.api.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete class that the builder and the Gson adapter instantiate; all validation happens in the
 * superclass constructor.
 */
final class AutoValue_RegisterDeviceRequest extends $AutoValue_RegisterDeviceRequest {

    AutoValue_RegisterDeviceRequest(String androidVersion, String appVersion, String deviceIdentifier, String platform, String deviceModel) {
        super(androidVersion, appVersion, deviceIdentifier, platform, deviceModel);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RegisterDeviceRequest> {

        /**
         * One String adapter per property, all fetched from the same Gson at construction, so
         * write and read do no per-call lookups.
         */
        private final TypeAdapter<String> androidVersionAdapter;
        private final TypeAdapter<String> appVersionAdapter;
        private final TypeAdapter<String> deviceIdentifierAdapter;
        private final TypeAdapter<String> platformAdapter;
        private final TypeAdapter<String> deviceModelAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.androidVersionAdapter = gson.getAdapter(String.class);
            this.appVersionAdapter = gson.getAdapter(String.class);
            this.deviceIdentifierAdapter = gson.getAdapter(String.class);
            this.platformAdapter = gson.getAdapter(String.class);
            this.deviceModelAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, RegisterDeviceRequest object) throws IOException {
            // Every key is written without a null check. For a request made through this class's
            // constructor no value is null, so the output looks like
            // {"android_version":"...","app_version":"...","device_identifier":"...","platform":"...","device_model":"..."}.
            jsonWriter.beginObject();
            jsonWriter.name("android_version");
            androidVersionAdapter.write(jsonWriter, object.getAndroidVersion());
            jsonWriter.name("app_version");
            appVersionAdapter.write(jsonWriter, object.getAppVersion());
            jsonWriter.name("device_identifier");
            deviceIdentifierAdapter.write(jsonWriter, object.getDeviceIdentifier());
            jsonWriter.name("platform");
            platformAdapter.write(jsonWriter, object.getPlatform());
            jsonWriter.name("device_model");
            deviceModelAdapter.write(jsonWriter, object.getDeviceModel());
            jsonWriter.endObject();
        }

        @Override
        public RegisterDeviceRequest read(JsonReader jsonReader) throws IOException {
            // The reader must be positioned at the start of an object; beginObject throws if the
            // next token is anything else, such as an array or a bare string.
            jsonReader.beginObject();
            // Each local stays null until its key appears; a key that occurs twice keeps the later
            // value.
            String androidVersion = null;
            String appVersion = null;
            String deviceIdentifier = null;
            String platform = null;
            String deviceModel = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit JSON nulls are skipped, the same as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "android_version": {
                        androidVersion = androidVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "app_version": {
                        appVersion = appVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "device_identifier": {
                        deviceIdentifier = deviceIdentifierAdapter.read(jsonReader);
                        break;
                    }
                    case "platform": {
                        platform = platformAdapter.read(jsonReader);
                        break;
                    }
                    case "device_model": {
                        deviceModel = deviceModelAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are consumed and ignored.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, so the caller's reader resumes right after this object.
            jsonReader.endObject();
            // Throws NullPointerException when any key was absent or null in the JSON.
            return new AutoValue_RegisterDeviceRequest(androidVersion, appVersion, deviceIdentifier, platform, deviceModel);
        }

    }

}
