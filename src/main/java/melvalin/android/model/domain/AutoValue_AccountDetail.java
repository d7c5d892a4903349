package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete class that the builder and the Gson adapter instantiate; validation happens in the
 * superclass constructor.
 */
final class AutoValue_AccountDetail extends $AutoValue_AccountDetail {

  AutoValue_AccountDetail(String accountId, String accountToken) {
    super(accountId, accountToken);
  }

  /**
   * Gson adapter for the keys account_id and account_token; they must match the SerializedName
   * values on the getters.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AccountDetail> {

    private final TypeAdapter<String> accountIdAdapter;
    private final TypeAdapter<String> accountTokenAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both fields use the String adapter of the Gson instance passed in.
      this.accountIdAdapter = gson.getAdapter(String.class);
      this.accountTokenAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AccountDetail object) throws IOException {
      // Both keys are always written, account_id first.
      jsonWriter.beginObject();
      jsonWriter.name("account_id");
      accountIdAdapter.write(jsonWriter, object.getAccountId());
      jsonWriter.name("account_token");
      accountTokenAdapter.write(jsonWriter, object.getAccountToken());
      jsonWriter.endObject();
    }

    @Override
    public AccountDetail read(JsonReader jsonReader) throws IOException {
      // The input must be a JSON object; beginObject throws on any other token.
      jsonReader.beginObject();
      String accountId = null;
      String accountToken = null;
      // Keys may arrive in any order; a repeated key keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit JSON nulls are skipped, the same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "account_id": {
            accountId = accountIdAdapter.read(jsonReader);
            break;
          }
          case "account_token": {
            accountToken = accountTokenAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the input don't stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException when either key was absent or null.
      return new AutoValue_AccountDetail(accountId, accountToken);
    }

  }

}
