/*
 * Maps one brand object of the dealership JSON to an immutable value; typeAdapter supplies the
 * Gson adapter that reads the "id" and "name" keys into it, and name may be null.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A brand in the dealership response; only id is required.
 */
@AutoValue public abstract class BrandJson {

    public static TypeAdapter<BrandJson> typeAdapter(Gson gson) {
        return new AutoValue_BrandJson.GsonTypeAdapter(gson);
    }

    @SerializedName(Json.ID) public abstract String getId();

    @SerializedName(Json.NAME) @Nullable public abstract String getName();

    private interface Json {
        String ID = "id";
        String NAME = "name";
    }
}
