/*
 * Holds a latitude and longitude pair as an immutable value, with equality and hashing based on
 * the exact bit pattern of each double. Both the constructor and the Builder store the numbers
 * exactly as given.
 */
package melvalin.android.model.domain;

abstract class $$AutoValue_Geopoint extends Geopoint {

  private final double latitude;
  private final double longitude;

  $$AutoValue_Geopoint(
      double latitude,
      double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "Geopoint{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Geopoint) {
      Geopoint that = (Geopoint) o;
      // Comparing doubleToLongBits values makes NaN equal to NaN but 0.0 unequal to -0.0, unlike
      // ==, which keeps equals consistent with hashCode.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // XORs the high and low halves of the 64-bit pattern; the compound ^= then narrows the long to
    // its low 32 bits. For (0.0, 0.0) both patterns are zero, so h goes 1 → 1000003 → -721379959
    // after the wrapping multiply.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    return h;
  }

  static final class Builder extends Geopoint.Builder {
    /**
     * Boxed Double, so null can mark a coordinate that was never set; a primitive would default to
     * 0.0, which is a valid coordinate.
     */
    private Double latitude;
    private Double longitude;
    Builder() {
    }
    Builder(Geopoint source) {
      this.latitude = source.latitude();
      this.longitude = source.longitude();
    }
    @Override
    public Geopoint.Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public Geopoint.Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public Geopoint build() {
      String missing = "";
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Geopoint(
          this.latitude,
          this.longitude);
    }
  }

}
