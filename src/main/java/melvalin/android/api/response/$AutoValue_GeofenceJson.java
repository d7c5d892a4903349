/*
 * Holds one location record as an immutable value of sixteen fields, and the constructor refuses a
 * null id or account id. Each getter returns its field unchanged and carries the JSON key it maps
 * to. These keys match the ones the Gson adapter in AutoValue_GeofenceJson reads and writes.
 * Equality, hashing and the text form all cover all sixteen fields, so two instances built from
 * the same JSON compare equal and hash alike.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so only its concrete subclass is created; it implements the GeofenceJson accessors
 * below from final fields.
 */
abstract class $AutoValue_GeofenceJson extends GeofenceJson {

    private final String name;
    private final String id;
    private final String addressLine1;
    private final String addressLine2;
    private final String city;
    private final String state;
    private final String postalCode;
    /**
     * Coordinates are primitives and can never be null; when the JSON omits them, the adapter
     * passes 0 instead.
     */
    private final double latitude;
    private final double longitude;
    private final String accountId;
    private final String ownership;
    private final String primaryEmail;
    private final String alternateEmail1;
    private final String alternateEmail2;
    private final String alternateEmail3;
    private final String alternateEmail4;

    /**
     * Only id and accountId are required; every other reference argument may be null and is stored
     * as given.
     */
    $AutoValue_GeofenceJson(
            @Nullable String name,
            String id,
            @Nullable String addressLine1,
            @Nullable String addressLine2,
            @Nullable String city,
            @Nullable String state,
            @Nullable String postalCode,
            double latitude,
            double longitude,
            String accountId,
            @Nullable String ownership,
            @Nullable String primaryEmail,
            @Nullable String alternateEmail1,
            @Nullable String alternateEmail2,
            @Nullable String alternateEmail3,
            @Nullable String alternateEmail4) {
        this.name = name;
        // The check runs before assignment, so a missing id fails at construction with the message
        // "Null id". Without it, the failure would come later, because equals and hashCode
        // dereference id without a null test.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.latitude = latitude;
        this.longitude = longitude;
        // Same rule as id; when both are null, the id check fires first, so the message is "Null
        // id".
        if (accountId == null) {
            throw new NullPointerException("Null accountId");
        }
        this.accountId = accountId;
        this.ownership = ownership;
        this.primaryEmail = primaryEmail;
        this.alternateEmail1 = alternateEmail1;
        this.alternateEmail2 = alternateEmail2;
        this.alternateEmail3 = alternateEmail3;
        this.alternateEmail4 = alternateEmail4;
    }

    @Nullable
    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("id")
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @SerializedName("address_line_1")
    @Override
    public String getAddressLine1() {
        return addressLine1;
    }

    @Nullable
    @SerializedName("address_line_2")
    @Override
    public String getAddressLine2() {
        return addressLine2;
    }

    @Nullable
    @SerializedName("city")
    @Override
    public String getCity() {
        return city;
    }

    /**
     * The field is called state but maps to the key state_or_province; renaming one side without
     * the other breaks the match with the adapter.
     */
    @Nullable
    @SerializedName("state_or_province")
    @Override
    public String getState() {
        return state;
    }

    @Nullable
    @SerializedName("postal_code")
    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @SerializedName("latitude")
    @Override
    public double getLatitude() {
        return latitude;
    }

    @SerializedName("longitude")
    @Override
    public double getLongitude() {
        return longitude;
    }

    @SerializedName("account_id")
    @Override
    public String getAccountId() {
        return accountId;
    }

    @Nullable
    @SerializedName("ownership")
    @Override
    public String getOwnership() {
        return ownership;
    }

    @Nullable
    @SerializedName("primary_email")
    @Override
    public String getPrimaryEmail() {
        return primaryEmail;
    }

    /**
     * The four alternate emails map to keys location_alternate_email_1 through
     * location_alternate_email_4.
     */
    @Nullable
    @SerializedName("location_alternate_email_1")
    @Override
    public String getAlternateEmail1() {
        return alternateEmail1;
    }

    @Nullable
    @SerializedName("location_alternate_email_2")
    @Override
    public String getAlternateEmail2() {
        return alternateEmail2;
    }

    @Nullable
    @SerializedName("location_alternate_email_3")
    @Override
    public String getAlternateEmail3() {
        return alternateEmail3;
    }

    @Nullable
    @SerializedName("location_alternate_email_4")
    @Override
    public String getAlternateEmail4() {
        return alternateEmail4;
    }

    /**
     * Every field appears in the output even when unset, and a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "GeofenceJson{"
                + "name=" + name + ", "
                + "id=" + id + ", "
                + "addressLine1=" + addressLine1 + ", "
                + "addressLine2=" + addressLine2 + ", "
                + "city=" + city + ", "
                + "state=" + state + ", "
                + "postalCode=" + postalCode + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "accountId=" + accountId + ", "
                + "ownership=" + ownership + ", "
                + "primaryEmail=" + primaryEmail + ", "
                + "alternateEmail1=" + alternateEmail1 + ", "
                + "alternateEmail2=" + alternateEmail2 + ", "
                + "alternateEmail3=" + alternateEmail3 + ", "
                + "alternateEmail4=" + alternateEmail4
                + "}";
    }

    /**
     * Accepts any GeofenceJson, not only this class, and reads the other object through its
     * getters. A different implementation holding the same values therefore compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GeofenceJson) {
            GeofenceJson that = (GeofenceJson) o;
            // A nullable field matches when both sides are null or when equals holds. id and
            // accountId skip the null test because the constructor guarantees them. Coordinates
            // compare by their bit patterns, so NaN equals NaN, while 0.0 and -0.0 are unequal,
            // the reverse of how == treats them.
            return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && (this.id.equals(that.getId()))
                    && ((this.addressLine1 == null) ? (that.getAddressLine1() == null) : this.addressLine1.equals(that.getAddressLine1()))
                    && ((this.addressLine2 == null) ? (that.getAddressLine2() == null) : this.addressLine2.equals(that.getAddressLine2()))
                    && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
                    && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
                    && ((this.postalCode == null) ? (that.getPostalCode() == null) : this.postalCode.equals(that.getPostalCode()))
                    && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
                    && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()))
                    && (this.accountId.equals(that.getAccountId()))
                    && ((this.ownership == null) ? (that.getOwnership() == null) : this.ownership.equals(that.getOwnership()))
                    && ((this.primaryEmail == null) ? (that.getPrimaryEmail() == null) : this.primaryEmail.equals(that.getPrimaryEmail()))
                    && ((this.alternateEmail1 == null) ? (that.getAlternateEmail1() == null) : this.alternateEmail1.equals(that.getAlternateEmail1()))
                    && ((this.alternateEmail2 == null) ? (that.getAlternateEmail2() == null) : this.alternateEmail2.equals(that.getAlternateEmail2()))
                    && ((this.alternateEmail3 == null) ? (that.getAlternateEmail3() == null) : this.alternateEmail3.equals(that.getAlternateEmail3()))
                    && ((this.alternateEmail4 == null) ? (that.getAlternateEmail4() == null) : this.alternateEmail4.equals(that.getAlternateEmail4()));
        }
        return false;
    }

    /**
     * Folds the fields in the same order equals checks them: multiply the running value by
     * 1000003, then XOR in the field's hash, using 0 for a null field. For example, with name
     * null, the first step gives 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003. Later
     * multiplications overflow and wrap within int.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        // Hashed without a null test, relying on the constructor's check; accountId below works
        // the same way.
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h$ *= 1000003;
        h$ ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
        h$ *= 1000003;
        h$ ^= (city == null) ? 0 : city.hashCode();
        h$ *= 1000003;
        h$ ^= (state == null) ? 0 : state.hashCode();
        h$ *= 1000003;
        h$ ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h$ *= 1000003;
        // The double is hashed the way Double.hashCode does it: its high 32 bits are XORed into
        // its low 32 bits. The compound ^= then narrows the long result to its low 32 bits.
        h$ ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
        h$ *= 1000003;
        h$ ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
        h$ *= 1000003;
        h$ ^= accountId.hashCode();
        h$ *= 1000003;
        h$ ^= (ownership == null) ? 0 : ownership.hashCode();
        h$ *= 1000003;
        h$ ^= (primaryEmail == null) ? 0 : primaryEmail.hashCode();
        h$ *= 1000003;
        h$ ^= (alternateEmail1 == null) ? 0 : alternateEmail1.hashCode();
        h$ *= 1000003;
        h$ ^= (alternateEmail2 == null) ? 0 : alternateEmail2.hashCode();
        h$ *= 1000003;
        h$ ^= (alternateEmail3 == null) ? 0 : alternateEmail3.hashCode();
        h$ *= 1000003;
        h$ ^= (alternateEmail4 == null) ? 0 : alternateEmail4.hashCode();
        return h$;
    }

}
