package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A product in the dealership response; brand_id names one of the response's brands, when
 * present. Only id is required.
 */
@AutoValue public abstract class ProductJson {

    public static TypeAdapter<ProductJson> typeAdapter(Gson gson) {
        return new AutoValue_ProductJson.GsonTypeAdapter(gson);
    }

    /**
     * The only required field; a product without "id" fails at build time.
     */
    @SerializedName(Json.ID) public abstract String getId();

    @SerializedName(Json.NAME) @Nullable public abstract String getName();

    /**
     * Nothing here checks that the id matches a brand in the same response, so a lookup by it can
     * find none.
     */
    @SerializedName(Json.BRAND_ID) @Nullable public abstract String getBrandId();

    private interface Json {
        String ID = "id";
        String NAME = "name";
        String BRAND_ID = "brand_id";
    }
}
