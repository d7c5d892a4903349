/*
 * Holds a five-part postal address as an immutable value, with equals, hashCode and toString based
 * on its values. Every part must be a non-null string. Callers either use the constructor directly
 * or fill the nested Builder one setter at a time; build() then checks all parts together before
 * constructing AutoValue_Address.
 */
package melvalin.android.model.domain;

abstract class $$AutoValue_Address extends Address {

  private final String line1;
  private final String line2;
  private final String city;
  private final String state;
  private final String postalCode;

  /**
   * Checks the parts in parameter order and throws NullPointerException naming the first null one.
   * Empty strings pass.
   */
  $$AutoValue_Address(
      String line1,
      String line2,
      String city,
      String state,
      String postalCode) {
    if (line1 == null) {
      throw new NullPointerException("Null line1");
    }
    this.line1 = line1;
    if (line2 == null) {
      throw new NullPointerException("Null line2");
    }
    this.line2 = line2;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (postalCode == null) {
      throw new NullPointerException("Null postalCode");
    }
    this.postalCode = postalCode;
  }

  @Override
  public String getLine1() {
    return line1;
  }

  @Override
  public String getLine2() {
    return line2;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String getPostalCode() {
    return postalCode;
  }

  @Override
  public String toString() {
    return "Address{"
        + "line1=" + line1 + ", "
        + "line2=" + line2 + ", "
        + "city=" + city + ", "
        + "state=" + state + ", "
        + "postalCode=" + postalCode
        + "}";
  }

  /**
   * Accepts any Address, not only this class, and reads the other side through its getters, so two
   * different Address subclasses with equal parts compare equal. A null argument fails instanceof
   * and yields false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Address) {
      Address that = (Address) o;
      return (this.line1.equals(that.getLine1()))
           && (this.line2.equals(that.getLine2()))
           && (this.city.equals(that.getCity()))
           && (this.state.equals(that.getState()))
           && (this.postalCode.equals(that.getPostalCode()));
    }
    return false;
  }

  /**
   * For each part in order, multiplies the running value by 1000003 and then XORs in that part's
   * hash. Int overflow wraps silently, so the result is often negative.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.line1.hashCode();
    h *= 1000003;
    h ^= this.line2.hashCode();
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.postalCode.hashCode();
    return h;
  }

  /**
   * Fields start null, and null is what build() treats as unset, so passing null to a setter
   * clears an earlier value.
   */
  static final class Builder extends Address.Builder {
    private String line1;
    private String line2;
    private String city;
    private String state;
    private String postalCode;
    Builder() {
    }
    /**
     * Copies all five parts of an existing address so a caller can change some of them and build a
     * new value.
     */
    Builder(Address source) {
      this.line1 = source.getLine1();
      this.line2 = source.getLine2();
      this.city = source.getCity();
      this.state = source.getState();
      this.postalCode = source.getPostalCode();
    }
    @Override
    public Address.Builder line1(String line1) {
      this.line1 = line1;
      return this;
    }
    @Override
    public Address.Builder line2(String line2) {
      this.line2 = line2;
      return this;
    }
    @Override
    public Address.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Address.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public Address.Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public Address build() {
      // Gathers every unset part before throwing, so one failure reports them all; with only city
      // and state unset the message reads "Missing required properties: city state".
      String missing = "";
      if (this.line1 == null) {
        missing += " line1";
      }
      if (this.line2 == null) {
        missing += " line2";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.postalCode == null) {
        missing += " postalCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Address(
          this.line1,
          this.line2,
          this.city,
          this.state,
          this.postalCode);
    }
  }

}
