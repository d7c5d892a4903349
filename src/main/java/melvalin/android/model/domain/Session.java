package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Abstract session value type, made by create(); read and written by Gson through typeAdapter.
 */
public abstract class Session implements ISession {

 public static Session create(String userToken) {
  return new AutoValue_Session(userToken);
 }

 public static TypeAdapter<Session> typeAdapter(Gson gson) {
  return new AutoValue_Session.GsonTypeAdapter(gson);
 }

 /**
  * Gson reads and writes the token under the "user_token" key.
  */
 @SerializedName(Json.USER_TOKEN) @Override public abstract String getUserToken();

 /**
  * Keeps the JSON key names in one place for the annotations.
  */
 private interface Json {
  String USER_TOKEN = "user_token";
 }
}
