/*
 * Stores one user token and bases string form, equality and hash on it alone; AutoValue_Session's
 * Gson adapter passes the user_token value read from JSON straight to this constructor.
 */
package melvalin.android.model.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable session value; the user token is required and checked for null at construction.
 */
abstract class $AutoValue_Session extends Session {

  private final String userToken;

  $AutoValue_Session(
      String userToken) {
    if (userToken == null) {
      throw new NullPointerException("Null userToken");
    }
    this.userToken = userToken;
  }

  @SerializedName("user_token")
  @Override
  public String getUserToken() {
    return userToken;
  }

  @Override
  public String toString() {
    return "Session{"
         + "userToken=" + userToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Session and compares through getUserToken, so another Session subclass holding
    // the same token is equal to this one.
    if (o instanceof Session) {
      Session that = (Session) o;
      return (this.userToken.equals(that.getUserToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Depends only on the token, like equals; for example, a token hash of 0 gives 1 * 1000003 ^ 0
    // = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.userToken.hashCode();
    return h;
  }

}
