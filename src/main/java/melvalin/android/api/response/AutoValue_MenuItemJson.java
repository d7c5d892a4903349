/*
 * Makes the concrete menu item and a Gson TypeAdapter for a JSON object with the keys label,
 * menu_item_type and url. Every key is optional in both directions: write() leaves out any null
 * field, and read() takes the known keys in any order, drops JSON nulls and unknown keys, and
 * builds an item with no check that fails on missing data.
 */
package melvalin.android.api.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MenuItemJson extends $AutoValue_MenuItemJson {

    AutoValue_MenuItemJson(String label, String menuItemType, String url) {
        super(label, menuItemType, url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MenuItemJson> {

        private final TypeAdapter<String> labelAdapter;
        private final TypeAdapter<String> menuItemTypeAdapter;
        private final TypeAdapter<String> urlAdapter;

        /**
         * Three handles to the same Gson String adapter, fetched once per adapter instance.
         */
        public GsonTypeAdapter(Gson gson) {
            this.labelAdapter = gson.getAdapter(String.class);
            this.menuItemTypeAdapter = gson.getAdapter(String.class);
            this.urlAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, MenuItemJson object) throws IOException {
            // An item whose three fields are all null is written as {}.
            jsonWriter.beginObject();
            // Null optional fields are left out instead of being written as JSON null.
            if (object.getLabel() != null) {
                jsonWriter.name("label");
                labelAdapter.write(jsonWriter, object.getLabel());
            }
            if (object.getMenuItemType() != null) {
                jsonWriter.name("menu_item_type");
                menuItemTypeAdapter.write(jsonWriter, object.getMenuItemType());
            }
            if (object.getUrl() != null) {
                jsonWriter.name("url");
                urlAdapter.write(jsonWriter, object.getUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public MenuItemJson read(JsonReader jsonReader) throws IOException {
            // Example: {"label":"Home","url":null,"icon":"x"} gives label Home with a null type
            // and a null url; the explicit null and the unknown icon key are both skipped.
            jsonReader.beginObject();
            String label = null;
            String menuItemType = null;
            String url = null;
            // Keys may arrive in any order; a repeated key keeps its last value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit JSON nulls are skipped, the same as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "label": {
                        label = labelAdapter.read(jsonReader);
                        break;
                    }
                    case "menu_item_type": {
                        menuItemType = menuItemTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "url": {
                        url = urlAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are consumed and ignored.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Unlike the brand and product adapters, this never rejects missing keys, so an
            // incomplete item shows up as null getters rather than as a parse failure.
            return new AutoValue_MenuItemJson(label, menuItemType, url);
        }

    }

}
