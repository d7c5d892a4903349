/*
 * Implements Offer as an immutable value with four properties, and the constructor rejects any of
 * them being null. equals, hashCode and toString are all built from those same four values, so
 * offers with equal fields behave alike in sets and maps. The nested Builder collects values in
 * any order and can be seeded from an existing Offer. It checks for missing properties only in
 * build, before it creates an AutoValue_Offer.
 */
package melvalin.android.model.domain;

abstract class $AutoValue_Offer extends Offer {

  private final String offerId;
  private final OfferType offerType;
  private final String expiration;
  private final String message;

  $AutoValue_Offer(
      String offerId,
      OfferType offerType,
      String expiration,
      String message) {
    // The checks run in parameter order, so when several arguments are null the exception names
    // only the first one, for example offerId.
    if (offerId == null) {
      throw new NullPointerException("Null offerId");
    }
    this.offerId = offerId;
    if (offerType == null) {
      throw new NullPointerException("Null offerType");
    }
    this.offerType = offerType;
    if (expiration == null) {
      throw new NullPointerException("Null expiration");
    }
    this.expiration = expiration;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public String getOfferId() {
    return offerId;
  }

  @Override
  public OfferType getOfferType() {
    return offerType;
  }

  @Override
  public String getExpiration() {
    return expiration;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "Offer{"
         + "offerId=" + offerId + ", "
         + "offerType=" + offerType + ", "
         + "expiration=" + expiration + ", "
         + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Offer, not only this class, and compares through its getters, so a different
    // Offer implementation holding the same four values compares equal from this side.
    if (o instanceof Offer) {
      Offer that = (Offer) o;
      return (this.offerId.equals(that.getOfferId()))
           && (this.offerType.equals(that.getOfferType()))
           && (this.expiration.equals(that.getExpiration()))
           && (this.message.equals(that.getMessage()));
    }
    return false;
  }

  /**
   * Folds in each field's hash by multiplying the running value by 1000003 and then XORing, so the
   * result depends on field order; int overflow simply wraps. No null guard is needed because the
   * constructor ensures that all four fields are non-null.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.offerId.hashCode();
    h *= 1000003;
    h ^= this.offerType.hashCode();
    h *= 1000003;
    h ^= this.expiration.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    return h;
  }

  static final class Builder extends Offer.Builder {
    private String offerId;
    private OfferType offerType;
    private String expiration;
    private String message;
    Builder() {
    }
    /**
     * Copies the four values from source so that a caller can change one property and build a new
     * Offer; source itself must not be null.
     */
    Builder(Offer source) {
      this.offerId = source.getOfferId();
      this.offerType = source.getOfferType();
      this.expiration = source.getExpiration();
      this.message = source.getMessage();
    }
    @Override
    public Offer.Builder offerId(String offerId) {
      this.offerId = offerId;
      return this;
    }
    @Override
    public Offer.Builder offerType(OfferType offerType) {
      this.offerType = offerType;
      return this;
    }
    @Override
    public Offer.Builder expiration(String expiration) {
      this.expiration = expiration;
      return this;
    }
    @Override
    public Offer.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public Offer build() {
      // Gathers every missing name instead of failing at the first. For example, with only offerId
      // set, the exception reads "Missing required properties: offerType expiration message".
      String missing = "";
      if (offerId == null) {
        missing += " offerId";
      }
      if (offerType == null) {
        missing += " offerType";
      }
      if (expiration == null) {
        missing += " expiration";
      }
      if (message == null) {
        missing += " message";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Offer(
          this.offerId,
          this.offerType,
          this.expiration,
          this.message);
    }
  }

}
