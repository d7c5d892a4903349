/*
 * Lists the offer kinds, pairing each constant with a separate string that getApiValue returns.
 */
package melvalin.android.model.domain;

public enum OfferType {
    SHOP("sales"),
    SERVICE("service"),
    UNKNOWN("");
    private final String mApiValue;

    OfferType(String apiValue) {
        mApiValue = apiValue;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
