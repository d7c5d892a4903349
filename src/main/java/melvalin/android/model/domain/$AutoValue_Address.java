/*
 * Adds Gson JSON conversion for Address. The nested GsonTypeAdapter writes an address as an object
 * with five string keys and reads such an object back into AutoValue_Address. Reading accepts keys
 * in any order, ignores unknown keys and skips JSON nulls, leaving those parts null.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Address extends $$AutoValue_Address {

  $AutoValue_Address(
      String line1,
      String line2,
      String city,
      String state,
      String postalCode) {
    super(line1, line2, city, state, postalCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Address> {
    private final TypeAdapter<String> line1Adapter;
    private final TypeAdapter<String> line2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> postalCodeAdapter;
    /**
     * Looks up one String adapter per property from the given Gson instance when the adapter is
     * created, not on each read or write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.line1Adapter = gson.getAdapter(String.class);
      this.line2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.postalCodeAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes all five keys in a fixed order and passes each getter's value to the String adapter.
     */
    @Override
    public void write(JsonWriter jsonWriter, Address object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("line1");
      line1Adapter.write(jsonWriter, object.getLine1());
      jsonWriter.name("line2");
      line2Adapter.write(jsonWriter, object.getLine2());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.getCity());
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.getState());
      jsonWriter.name("postalCode");
      postalCodeAdapter.write(jsonWriter, object.getPostalCode());
      jsonWriter.endObject();
    }

    @Override
    public Address read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String line1 = null;
      String line2 = null;
      String city = null;
      String state = null;
      String postalCode = null;
      // Keys may come in any order. If a key repeats, its later value replaces the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the key is treated the same as if it were absent
        // and its local stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        } else {
            switch (_name) {
            case "line1":
              line1 = line1Adapter.read(jsonReader);
              continue;
            case "line2":
              line2 = line2Adapter.read(jsonReader);
              continue;
            case "city":
              city = cityAdapter.read(jsonReader);
              continue;
            case "state":
              state = stateAdapter.read(jsonReader);
              continue;
            case "postalCode":
              postalCode = postalCodeAdapter.read(jsonReader);
              continue;
            // Skips the value of an unknown key. The break leaves only the switch, so the loop
            // carries on with the next key.
            default:
              jsonReader.skipValue();
              break;
          }
        }
      }
      jsonReader.endObject();
      // Passes along whatever was found, including null for any key that was absent or null in the
      // input.
      return new AutoValue_Address(
          line1,
          line2,
          city,
          state,
          postalCode);
    }
  }

}
