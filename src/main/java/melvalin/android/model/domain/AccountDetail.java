/*
 * Declares the account id and token pair and the JSON keys they map to; AutoValue_AccountDetail's
 * GsonTypeAdapter writes and reads those keys as literal strings.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Abstract account value type; built through builder(), read and written by Gson through
 * typeAdapter.
 */
public abstract class AccountDetail implements IAccountDetail {
 public static abstract class Builder {
  public abstract Builder accountId(String accountId);
  public abstract Builder accountToken(String accountToken);
  public abstract AccountDetail build();
 }

 public static TypeAdapter<AccountDetail> typeAdapter(Gson gson) {
  return new AutoValue_AccountDetail.GsonTypeAdapter(gson);
 }

 public static Builder builder() {
  return new $AutoValue_AccountDetail.Builder();
 }

 @SerializedName(Json.ACCOUNT_ID) @Override public abstract String getAccountId();

 @SerializedName(Json.ACCOUNT_TOKEN) @Override public abstract String getAccountToken();

 /**
  * Compile-time constants, so the annotations can use them; the adapter spells account_id and
  * account_token out itself, so renaming them here alone would not change its JSON.
  */
 private interface Json {
  String ACCOUNT_ID = "account_id";
  String ACCOUNT_TOKEN = "account_token";
 }
}
