/*
 * Adds JSON support for Geopoint on top of $$AutoValue_Geopoint. The nested GsonTypeAdapter writes
 * a two-field object with latitude and longitude. It reads such an object back into an
 * AutoValue_Geopoint, and a coordinate that is missing or null comes out as 0.0.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Geopoint extends $$AutoValue_Geopoint {
  $AutoValue_Geopoint(
      final double latitude,
      final double longitude) {
    super(latitude, longitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Geopoint> {
    private final TypeAdapter<Double> latitudeAdapter;

    private final TypeAdapter<Double> longitudeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Geopoint object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.endObject();
    }

    @Override
    public Geopoint read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Primitive locals mean a missing coordinate becomes 0.0 rather than null; for example
      // {"latitude":12.5} reads as latitude 12.5, longitude 0.0.
      double latitude = 0.0d;
      double longitude = 0.0d;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here matters for the primitives: Gson's Double adapter would return null
        // for a JSON null, and assigning that to a double would throw NullPointerException on
        // unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "latitude": {
            latitude = latitudeAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Geopoint(latitude, longitude);
    }
  }
}
