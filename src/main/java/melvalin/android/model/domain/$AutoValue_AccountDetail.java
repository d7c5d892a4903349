/*
 * Holds an account id and token as one value: the constructor rejects null for either, equals and
 * hashCode combine both strings, and the nested Builder gathers the two values and validates them
 * in build before constructing AutoValue_AccountDetail.
 */
package melvalin.android.model.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable account value; both properties are required and checked for null at construction.
 */
abstract class $AutoValue_AccountDetail extends AccountDetail {

  private final String accountId;
  private final String accountToken;

  $AutoValue_AccountDetail(
      String accountId,
      String accountToken) {
    // Each check runs before its field is set, so a null id throws before the token is even
    // examined.
    if (accountId == null) {
      throw new NullPointerException("Null accountId");
    }
    this.accountId = accountId;
    if (accountToken == null) {
      throw new NullPointerException("Null accountToken");
    }
    this.accountToken = accountToken;
  }

  @SerializedName("account_id")
  @Override
  public String getAccountId() {
    return accountId;
  }

  @SerializedName("account_token")
  @Override
  public String getAccountToken() {
    return accountToken;
  }

  @Override
  public String toString() {
    return "AccountDetail{"
         + "accountId=" + accountId + ", "
         + "accountToken=" + accountToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AccountDetail, not only this class, and reads the other side through its
    // getters.
    if (o instanceof AccountDetail) {
      AccountDetail that = (AccountDetail) o;
      return (this.accountId.equals(that.getAccountId()))
           && (this.accountToken.equals(that.getAccountToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before folding each field in with xor; int overflow
    // simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.accountId.hashCode();
    h *= 1000003;
    h ^= this.accountToken.hashCode();
    return h;
  }

  /**
   * Setters store values unchecked, null included; only build notices a value that is absent.
   */
  static final class Builder extends AccountDetail.Builder {
    private String accountId;
    private String accountToken;
    Builder() {
    }
    @Override
    public AccountDetail.Builder accountId(String accountId) {
      this.accountId = accountId;
      return this;
    }
    @Override
    public AccountDetail.Builder accountToken(String accountToken) {
      this.accountToken = accountToken;
      return this;
    }
    /**
     * The message lists every unset property, space-separated, in declaration order.
     */
    @Override
    public AccountDetail build() {
      String missing = "";
      if (this.accountId == null) {
        missing += " accountId";
      }
      if (this.accountToken == null) {
        missing += " accountToken";
      }
      // Two unset values give "Missing required properties: accountId accountToken"; each appended
      // name brings its own leading space.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AccountDetail(
          this.accountId,
          this.accountToken);
    }
  }

}
