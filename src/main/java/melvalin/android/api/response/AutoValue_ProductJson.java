/*
 * Makes the concrete product and a Gson TypeAdapter for a JSON object with the keys id, name and
 * brand_id. write() always emits id and emits name and brand_id only when they are set. read()
 * collects the known keys in any order, skips JSON nulls and unknown keys, and passes the result
 * to the constructor, whose null check on id makes a product without an id fail to parse.
 */
package melvalin.android.api.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ProductJson extends $AutoValue_ProductJson {

    AutoValue_ProductJson(String id, String name, String brandId) {
        super(id, name, brandId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProductJson> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> brandIdAdapter;

        /**
         * Three handles to the same Gson String adapter, fetched once per adapter instance.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.brandIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, ProductJson object) throws IOException {
            // Example: a product with id p1, a null name and brandId b1 is written as
            // {"id":"p1","brand_id":"b1"}.
            jsonWriter.beginObject();
            // Null optional fields are left out instead of being written as JSON null.
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.getId());
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            if (object.getBrandId() != null) {
                jsonWriter.name("brand_id");
                brandIdAdapter.write(jsonWriter, object.getBrandId());
            }
            jsonWriter.endObject();
        }

        @Override
        public ProductJson read(JsonReader jsonReader) throws IOException {
            // Throws from the reader when the next token does not open an object, for instance a
            // bare string or an array.
            jsonReader.beginObject();
            String id = null;
            String name = null;
            String brandId = null;
            // A key repeated within the object keeps its later value; the loop ends at the closing
            // brace.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit JSON nulls are skipped, the same as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "brand_id": {
                        brandId = brandIdAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are consumed and ignored.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, so the caller's reader continues after this product, for
            // example at the next element of an array.
            jsonReader.endObject();
            // Throws NullPointerException when id was absent or null in the JSON.
            return new AutoValue_ProductJson(id, name, brandId);
        }

    }

}
