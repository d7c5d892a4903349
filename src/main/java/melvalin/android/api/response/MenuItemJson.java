package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A navigation menu item in the dealership response; every field may be missing.
 * menu_item_type is the raw api value ("link", "phone", "offers").
 */
@AutoValue public abstract class MenuItemJson {

    public static TypeAdapter<MenuItemJson> typeAdapter(Gson gson) {
        return new AutoValue_MenuItemJson.GsonTypeAdapter(gson);
    }

    @SerializedName(Json.LABEL) @Nullable public abstract String getLabel();

    /**
     * No mapping happens here; an unknown type reaches callers as its raw string, and a missing
     * one as null.
     */
    @SerializedName(Json.TYPE) @Nullable public abstract String getMenuItemType();

    @SerializedName(Json.URL) @Nullable public abstract String getUrl();

    private interface Json {
        String LABEL = "label";
        String TYPE = "menu_item_type";
        String URL = "url";
    }
}
