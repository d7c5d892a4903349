/*
 * Keeps a product's id, name and brand id as an immutable value with equality, hashing and
 * toString over all three; only id is checked for null. The brand id stays a plain string and is
 * not resolved to a brand here.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable value holder for one product; id is required, name and brandId may be null.
 */
abstract class $AutoValue_ProductJson extends ProductJson {

    private final String id;
    private final String name;
    private final String brandId;

    $AutoValue_ProductJson(
            String id,
            @Nullable String name,
            @Nullable String brandId) {
        // Rejecting a null id here makes the concrete adapter's read() fail when the JSON has no
        // usable id, instead of returning a product without one.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.name = name;
        this.brandId = brandId;
    }

    @SerializedName("id")
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @SerializedName("brand_id")
    @Override
    public String getBrandId() {
        return brandId;
    }

    @Override
    public String toString() {
        return "ProductJson{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "brandId=" + brandId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProductJson) {
            ProductJson that = (ProductJson) o;
            // id is compared directly because it is never null. name and brandId use null-aware
            // checks, so two products with the same id and name and no brand are equal.
            return (this.id.equals(that.getId()))
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && ((this.brandId == null) ? (that.getBrandId() == null) : this.brandId.equals(that.getBrandId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mixing as the other value types: start at 1, then for each field in declaration
        // order multiply by 1000003 and XOR in its hash, with 0 for a null name or brandId.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (brandId == null) ? 0 : brandId.hashCode();
        return h$;
    }

}
