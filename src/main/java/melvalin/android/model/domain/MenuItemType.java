package melvalin.android.model.domain;

/**
 * What a menu item does; each constant pairs with the string the API uses for it.
 */
public enum MenuItemType {
    LINK("link"),
    PHONE("phone"),
    OFFERS("offers"),
    /**
     * Fallback for any menu_item_type that none of the other constants matches.
     */
    UNKNOWN("");
    private final String mApiValue;

    MenuItemType(String apiValue) {
        mApiValue = apiValue;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
