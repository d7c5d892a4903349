/*
 * Adds JSON support for Geofence on top of $$AutoValue_Geofence, whose constructor receives the
 * fourteen properties as they are passed here. The nested GsonTypeAdapter fetches one Gson adapter
 * per property once, when it is constructed. Its write method then emits every property as a named
 * JSON field in a fixed order. Its read method accepts those fields in any order and rebuilds an
 * AutoValue_Geofence from them. Geofence.typeAdapter is the public way to obtain this adapter for
 * a given Gson instance.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Geofence extends $$AutoValue_Geofence {
  /**
   * Does no checking of its own; it forwards the fourteen values to $$AutoValue_Geofence in the
   * same parameter order.
   */
  $AutoValue_Geofence(
      String name,
      String id,
      IGeopoint center,
      GeofenceOwner ownership,
      String primaryEmail,
      String altEmail1,
      String altEmail2,
      String altEmail3,
      String altEmail4,
      String addressLine1,
      String addressLine2,
      String city,
      String state,
      String postalCode) {
    super(name, id, center, ownership, primaryEmail, altEmail1, altEmail2, altEmail3, altEmail4, addressLine1, addressLine2, city, state, postalCode);
  }

  /**
   * Converts a Geofence to and from a flat JSON object whose keys are exactly the property names.
   * Its only state is the final per-property adapters, so write and read calls don't affect each
   * other.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Geofence> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<IGeopoint> centerAdapter;
    private final TypeAdapter<GeofenceOwner> ownershipAdapter;
    private final TypeAdapter<String> primaryEmailAdapter;
    private final TypeAdapter<String> altEmail1Adapter;
    private final TypeAdapter<String> altEmail2Adapter;
    private final TypeAdapter<String> altEmail3Adapter;
    private final TypeAdapter<String> altEmail4Adapter;
    private final TypeAdapter<String> addressLine1Adapter;
    private final TypeAdapter<String> addressLine2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> postalCodeAdapter;
    /**
     * Looks up the adapters once so write and read don't query Gson per field. The twelve String
     * properties each get Gson's String adapter, while center and ownership get whatever adapter
     * Gson holds for IGeopoint and GeofenceOwner.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.centerAdapter = gson.getAdapter(IGeopoint.class);
      this.ownershipAdapter = gson.getAdapter(GeofenceOwner.class);
      this.primaryEmailAdapter = gson.getAdapter(String.class);
      this.altEmail1Adapter = gson.getAdapter(String.class);
      this.altEmail2Adapter = gson.getAdapter(String.class);
      this.altEmail3Adapter = gson.getAdapter(String.class);
      this.altEmail4Adapter = gson.getAdapter(String.class);
      this.addressLine1Adapter = gson.getAdapter(String.class);
      this.addressLine2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.postalCodeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Geofence object) throws IOException {
      // The object must not be null, since its getters are called directly. All fourteen keys are
      // written in declaration order. A null property is handed to its adapter as null rather than
      // skipped, so whether the key then appears with a JSON null depends on the writer's null
      // settings.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("center");
      centerAdapter.write(jsonWriter, object.getCenter());
      jsonWriter.name("ownership");
      ownershipAdapter.write(jsonWriter, object.getOwnership());
      jsonWriter.name("primaryEmail");
      primaryEmailAdapter.write(jsonWriter, object.getPrimaryEmail());
      jsonWriter.name("altEmail1");
      altEmail1Adapter.write(jsonWriter, object.getAltEmail1());
      jsonWriter.name("altEmail2");
      altEmail2Adapter.write(jsonWriter, object.getAltEmail2());
      jsonWriter.name("altEmail3");
      altEmail3Adapter.write(jsonWriter, object.getAltEmail3());
      jsonWriter.name("altEmail4");
      altEmail4Adapter.write(jsonWriter, object.getAltEmail4());
      jsonWriter.name("addressLine1");
      addressLine1Adapter.write(jsonWriter, object.getAddressLine1());
      jsonWriter.name("addressLine2");
      addressLine2Adapter.write(jsonWriter, object.getAddressLine2());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.getCity());
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.getState());
      jsonWriter.name("postalCode");
      postalCodeAdapter.write(jsonWriter, object.getPostalCode());
      jsonWriter.endObject();
    }

    @Override
    public Geofence read(JsonReader jsonReader) throws IOException {
      // Each local starts as null, so a field that is absent, or present with a JSON null value,
      // stays null in the result.
      jsonReader.beginObject();
      String name = null;
      String id = null;
      IGeopoint center = null;
      GeofenceOwner ownership = null;
      String primaryEmail = null;
      String altEmail1 = null;
      String altEmail2 = null;
      String altEmail3 = null;
      String altEmail4 = null;
      String addressLine1 = null;
      String addressLine2 = null;
      String city = null;
      String state = null;
      String postalCode = null;
      // Fields are consumed in whatever order the JSON gives them. A key that appears twice keeps
      // its last non-null value, because each case simply overwrites the local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here, before the switch, so no property adapter ever sees a null
        // token and the local keeps its earlier value; for example {"name":"A","name":null} still
        // yields name A.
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
          case "center": {
            center = centerAdapter.read(jsonReader);
            break;
          }
          case "ownership": {
            ownership = ownershipAdapter.read(jsonReader);
            break;
          }
          case "primaryEmail": {
            primaryEmail = primaryEmailAdapter.read(jsonReader);
            break;
          }
          case "altEmail1": {
            altEmail1 = altEmail1Adapter.read(jsonReader);
            break;
          }
          case "altEmail2": {
            altEmail2 = altEmail2Adapter.read(jsonReader);
            break;
          }
          case "altEmail3": {
            altEmail3 = altEmail3Adapter.read(jsonReader);
            break;
          }
          case "altEmail4": {
            altEmail4 = altEmail4Adapter.read(jsonReader);
            break;
          }
          case "addressLine1": {
            addressLine1 = addressLine1Adapter.read(jsonReader);
            break;
          }
          case "addressLine2": {
            addressLine2 = addressLine2Adapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "state": {
            state = stateAdapter.read(jsonReader);
            break;
          }
          case "postalCode": {
            postalCode = postalCodeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra fields
          // in the input don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Constructs AutoValue_Geofence directly rather than through Geofence.builder(), passing the
      // locals in constructor order. Because twelve of them are Strings, a slip in this order
      // would compile and silently swap fields.
      return new AutoValue_Geofence(name, id, center, ownership, primaryEmail, altEmail1, altEmail2, altEmail3, altEmail4, addressLine1, addressLine2, city, state, postalCode);
    }
  }
}
