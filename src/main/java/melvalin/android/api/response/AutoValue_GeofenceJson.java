/*
 * Pairs the concrete location value with a Gson TypeAdapter that converts it to and from a JSON
 * object. Reading walks the object's keys and collects each recognised value into a local. Only at
 * the end does it call the constructor, whose null checks reject a record lacking id or
 * account_id. Writing emits the same keys and leaves out null optional fields, so its output reads
 * back into an equal value. The adapter takes its String and Double sub-adapters from the Gson
 * instance it is built with.
 */
package melvalin.android.api.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The final class that read instantiates; it adds nothing beyond passing every argument to the
 * superclass.
 */
final class AutoValue_GeofenceJson extends $AutoValue_GeofenceJson {

    AutoValue_GeofenceJson(String name, String id, String addressLine1, String addressLine2, String city, String state, String postalCode, double latitude, double longitude, String accountId, String ownership, String primaryEmail, String alternateEmail1, String alternateEmail2, String alternateEmail3, String alternateEmail4) {
        super(name, id, addressLine1, addressLine2, city, state, postalCode, latitude, longitude, accountId, ownership, primaryEmail, alternateEmail1, alternateEmail2, alternateEmail3, alternateEmail4);
    }

    /**
     * Writes any GeofenceJson through its getters, but reading always produces an
     * AutoValue_GeofenceJson.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GeofenceJson> {

        /**
         * One sub-adapter per field, looked up once in the constructor so no read or write repeats
         * the lookup. The String fields all share the same type, and the coordinates use the boxed
         * Double adapter.
         */
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> addressLine1Adapter;
        private final TypeAdapter<String> addressLine2Adapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> stateAdapter;
        private final TypeAdapter<String> postalCodeAdapter;
        private final TypeAdapter<Double> latitudeAdapter;
        private final TypeAdapter<Double> longitudeAdapter;
        private final TypeAdapter<String> accountIdAdapter;
        private final TypeAdapter<String> ownershipAdapter;
        private final TypeAdapter<String> primaryEmailAdapter;
        private final TypeAdapter<String> alternateEmail1Adapter;
        private final TypeAdapter<String> alternateEmail2Adapter;
        private final TypeAdapter<String> alternateEmail3Adapter;
        private final TypeAdapter<String> alternateEmail4Adapter;

        /**
         * Asks the given Gson for each sub-adapter, so any custom String or Double adapter
         * registered on that Gson takes effect here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.addressLine1Adapter = gson.getAdapter(String.class);
            this.addressLine2Adapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.postalCodeAdapter = gson.getAdapter(String.class);
            this.latitudeAdapter = gson.getAdapter(Double.class);
            this.longitudeAdapter = gson.getAdapter(Double.class);
            this.accountIdAdapter = gson.getAdapter(String.class);
            this.ownershipAdapter = gson.getAdapter(String.class);
            this.primaryEmailAdapter = gson.getAdapter(String.class);
            this.alternateEmail1Adapter = gson.getAdapter(String.class);
            this.alternateEmail2Adapter = gson.getAdapter(String.class);
            this.alternateEmail3Adapter = gson.getAdapter(String.class);
            this.alternateEmail4Adapter = gson.getAdapter(String.class);
        }

        /**
         * Writes the keys in field order. An optional field that is null is left out entirely
         * rather than written as a JSON null.
         */
        @Override
        public void write(JsonWriter jsonWriter, GeofenceJson object) throws IOException {
            jsonWriter.beginObject();
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            // id, latitude, longitude and account_id are written unconditionally, because the
            // value type never holds them as null.
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.getId());
            if (object.getAddressLine1() != null) {
                jsonWriter.name("address_line_1");
                addressLine1Adapter.write(jsonWriter, object.getAddressLine1());
            }
            if (object.getAddressLine2() != null) {
                jsonWriter.name("address_line_2");
                addressLine2Adapter.write(jsonWriter, object.getAddressLine2());
            }
            if (object.getCity() != null) {
                jsonWriter.name("city");
                cityAdapter.write(jsonWriter, object.getCity());
            }
            if (object.getState() != null) {
                jsonWriter.name("state_or_province");
                stateAdapter.write(jsonWriter, object.getState());
            }
            if (object.getPostalCode() != null) {
                jsonWriter.name("postal_code");
                postalCodeAdapter.write(jsonWriter, object.getPostalCode());
            }
            jsonWriter.name("latitude");
            // The coordinate is boxed to fit the Double adapter; a value of 0 is still written.
            latitudeAdapter.write(jsonWriter, Double.valueOf(object.getLatitude()));
            jsonWriter.name("longitude");
            longitudeAdapter.write(jsonWriter, Double.valueOf(object.getLongitude()));
            jsonWriter.name("account_id");
            accountIdAdapter.write(jsonWriter, object.getAccountId());
            if (object.getOwnership() != null) {
                jsonWriter.name("ownership");
                ownershipAdapter.write(jsonWriter, object.getOwnership());
            }
            if (object.getPrimaryEmail() != null) {
                jsonWriter.name("primary_email");
                primaryEmailAdapter.write(jsonWriter, object.getPrimaryEmail());
            }
            if (object.getAlternateEmail1() != null) {
                jsonWriter.name("location_alternate_email_1");
                alternateEmail1Adapter.write(jsonWriter, object.getAlternateEmail1());
            }
            if (object.getAlternateEmail2() != null) {
                jsonWriter.name("location_alternate_email_2");
                alternateEmail2Adapter.write(jsonWriter, object.getAlternateEmail2());
            }
            if (object.getAlternateEmail3() != null) {
                jsonWriter.name("location_alternate_email_3");
                alternateEmail3Adapter.write(jsonWriter, object.getAlternateEmail3());
            }
            if (object.getAlternateEmail4() != null) {
                jsonWriter.name("location_alternate_email_4");
                alternateEmail4Adapter.write(jsonWriter, object.getAlternateEmail4());
            }
            jsonWriter.endObject();
        }

        /**
         * Expects the reader to be at the start of an object and consumes it through the closing
         * brace.
         */
        @Override
        public GeofenceJson read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            String id = null;
            String addressLine1 = null;
            String addressLine2 = null;
            String city = null;
            String state = null;
            String postalCode = null;
            // Coordinates start at 0, so a record without latitude or longitude reads as 0 instead
            // of failing.
            double latitude = 0;
            double longitude = 0;
            String accountId = null;
            String ownership = null;
            String primaryEmail = null;
            String alternateEmail1 = null;
            String alternateEmail2 = null;
            String alternateEmail3 = null;
            String alternateEmail4 = null;
            // If a key appears twice, the later value overwrites the earlier one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped before the switch, so the field keeps its default: null
                // for strings and 0 for coordinates. This also keeps the Double adapter from ever
                // returning null, which would fail when unboxed into latitude or longitude.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "address_line_1": {
                        addressLine1 = addressLine1Adapter.read(jsonReader);
                        break;
                    }
                    case "address_line_2": {
                        addressLine2 = addressLine2Adapter.read(jsonReader);
                        break;
                    }
                    case "city": {
                        city = cityAdapter.read(jsonReader);
                        break;
                    }
                    case "state_or_province": {
                        state = stateAdapter.read(jsonReader);
                        break;
                    }
                    case "postal_code": {
                        postalCode = postalCodeAdapter.read(jsonReader);
                        break;
                    }
                    case "latitude": {
                        // The Double is unboxed into the primitive here; a null cannot reach this
                        // line because of the skip above.
                        latitude = latitudeAdapter.read(jsonReader);
                        break;
                    }
                    case "longitude": {
                        longitude = longitudeAdapter.read(jsonReader);
                        break;
                    }
                    case "account_id": {
                        accountId = accountIdAdapter.read(jsonReader);
                        break;
                    }
                    case "ownership": {
                        ownership = ownershipAdapter.read(jsonReader);
                        break;
                    }
                    case "primary_email": {
                        primaryEmail = primaryEmailAdapter.read(jsonReader);
                        break;
                    }
                    case "location_alternate_email_1": {
                        alternateEmail1 = alternateEmail1Adapter.read(jsonReader);
                        break;
                    }
                    case "location_alternate_email_2": {
                        alternateEmail2 = alternateEmail2Adapter.read(jsonReader);
                        break;
                    }
                    case "location_alternate_email_3": {
                        alternateEmail3 = alternateEmail3Adapter.read(jsonReader);
                        break;
                    }
                    case "location_alternate_email_4": {
                        alternateEmail4 = alternateEmail4Adapter.read(jsonReader);
                        break;
                    }
                    // Extra keys are consumed and ignored, so JSON with fields not listed here
                    // still parses.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader stays positioned correctly for any
            // enclosing array or object.
            jsonReader.endObject();
            // Construction happens only after the whole object is read. If id or account_id was
            // missing or null, the superclass constructor throws NullPointerException with "Null
            // id" or "Null accountId", checking id first.
            return new AutoValue_GeofenceJson(name, id, addressLine1, addressLine2, city, state, postalCode, latitude, longitude, accountId, ownership, primaryEmail, alternateEmail1, alternateEmail2, alternateEmail3, alternateEmail4);
        }

    }

}
