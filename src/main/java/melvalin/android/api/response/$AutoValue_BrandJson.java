/*
 * Keeps a brand's id and name and defines value equality, hashing and a readable toString over
 * both. Instances come from the concrete subclass, whose Gson adapter builds them from JSON.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable value holder for one brand; id is required, name may be null.
 */
abstract class $AutoValue_BrandJson extends BrandJson {

    private final String id;
    private final String name;

    $AutoValue_BrandJson(
            String id,
            @Nullable String name) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.name = name;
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

    @Override
    public String toString() {
        return "BrandJson{"
                + "id=" + id + ", "
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BrandJson) {
            BrandJson that = (BrandJson) o;
            // id is compared directly because the constructor keeps it non-null. name uses a
            // null-aware check, so two brands with the same id and no name are equal.
            return (this.id.equals(that.getId()))
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        // A null name XORs in 0, so the result is then just the id step multiplied by 1000003.
        h$ ^= (name == null) ? 0 : name.hashCode();
        return h$;
    }

}
