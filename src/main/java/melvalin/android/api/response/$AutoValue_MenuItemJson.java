/*
 * Keeps a menu item's label, type and url and defines value equality, hashing and toString over
 * them. Nothing is required, so the constructor never throws, and an empty JSON object still
 * yields an item whose getters all return null.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable value holder for one menu item; every field may be null.
 */
abstract class $AutoValue_MenuItemJson extends MenuItemJson {

    private final String label;
    private final String menuItemType;
    private final String url;

    $AutoValue_MenuItemJson(
            @Nullable String label,
            @Nullable String menuItemType,
            @Nullable String url) {
        // No null checks here, unlike the required id in the brand and product holders.
        this.label = label;
        this.menuItemType = menuItemType;
        this.url = url;
    }

    @Nullable
    @SerializedName("label")
    @Override
    public String getLabel() {
        return label;
    }

    @Nullable
    @SerializedName("menu_item_type")
    @Override
    public String getMenuItemType() {
        return menuItemType;
    }

    @Nullable
    @SerializedName("url")
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, e.g. MenuItemJson{label=null, menuItemType=null,
        // url=null}.
        return "MenuItemJson{"
                + "label=" + label + ", "
                + "menuItemType=" + menuItemType + ", "
                + "url=" + url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MenuItemJson) {
            MenuItemJson that = (MenuItemJson) o;
            // Every field uses a null-aware comparison, so two items are equal when each pair of
            // fields is equal or null on both sides; two empty items are therefore equal.
            return ((this.label == null) ? (that.getLabel() == null) : this.label.equals(that.getLabel()))
                    && ((this.menuItemType == null) ? (that.getMenuItemType() == null) : this.menuItemType.equals(that.getMenuItemType()))
                    && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field XORs in 0, so an item with all three fields null hashes to 1 multiplied by
        // 1000003 three times, wrapped to int.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (label == null) ? 0 : label.hashCode();
        h$ *= 1000003;
        h$ ^= (menuItemType == null) ? 0 : menuItemType.hashCode();
        h$ *= 1000003;
        h$ ^= (url == null) ? 0 : url.hashCode();
        return h$;
    }

}
