package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete class that create() and the Gson adapter instantiate; validation happens in the
 * superclass constructor.
 */
final class AutoValue_Session extends $AutoValue_Session {

  AutoValue_Session(String userToken) {
    super(userToken);
  }

  /**
   * Gson adapter for the key user_token; it must match the SerializedName value on the getter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Session> {

    /**
     * Uses the String adapter of the Gson instance passed in.
     */
    private final TypeAdapter<String> userTokenAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.userTokenAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Session object) throws IOException {
      jsonWriter.beginObject();
      // The single key is always written. The value is non-null for $AutoValue_Session instances,
      // because their constructor rejects null.
      jsonWriter.name("user_token");
      userTokenAdapter.write(jsonWriter, object.getUserToken());
      jsonWriter.endObject();
    }

    @Override
    public Session read(JsonReader jsonReader) throws IOException {
      // The input must be a JSON object; beginObject throws on any other token.
      jsonReader.beginObject();
      String userToken = null;
      // Keys may arrive in any order; a repeated user_token keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit JSON nulls are skipped, the same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "user_token": {
            userToken = userTokenAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped, so extra fields in the input are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException when user_token was absent or null.
      return new AutoValue_Session(userToken);
    }

  }

}
