/*
 * Maps the dealership endpoint's JSON, read through Gson, onto a root object whose only field is
 * the nested object found under the "data" key. Each getter reads one field of that nested object,
 * so callers never touch it directly. Field names come from string constants in a private
 * interface, which keeps each JSON key in one place and lets annotations use it. The class only
 * holds values; it parses, checks and converts nothing.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * This class acts as the root of the json response for the
 * Dealership endpoint with our API.
 *
 */
public class DealershipJson {

    /**
     * Gson fills this from the top-level "data" key; if the response lacks that key it stays null,
     * and every getter below then throws NullPointerException because none of them checks it.
     */
    @SerializedName(Json.DATA_WRAPPER) private Data mData;

    /**
     * Get the dealership name
     *
     * @return String
     */
    public String getName() {
        return mData.mName;
    }

    public String getPhone() {
        return mData.mPhone;
    }

    public String getPrimaryEmail() {
        return mData.mPrimaryEmail;
    }

    public String getAltEmail1() {
        return mData.mAltEmail1;
    }

    public String getAltEmail2() {
        return mData.mAltEmail2;
    }

    public String getAltEmail3() {
        return mData.mAltEmail3;
    }

    public String getAltEmail4() {
        return mData.mAltEmail4;
    }

    @Nullable public String getAddressLine1() {
        return mData.mAddressLine1;
    }

    @Nullable public String getAddressLine2() {
        return mData.mAddressLine2;
    }

    @Nullable public String getCity() {
        return mData.mCity;
    }

    @Nullable public String getState() {
        return mData.mState;
    }

    @Nullable public String getPostalCode() {
        return mData.mPostalCode;
    }

    @Nullable public String getCountry() {
        return mData.mCountry;
    }

    @Nullable public String getDomainName() {
        return mData.mDomainName;
    }

    @Nullable public String getWebProvider() {
        return mData.mWebProvider;
    }

    /**
     * Colors are passed through as the raw strings the server sent; no format is checked or parsed
     * here.
     */
    @Nullable public String getOfferBackgroundColor() {
        return mData.mOfferBackgroundColor;
    }

    @Nullable public String getOfferBannerColor() {
        return mData.mOfferBannerColor;
    }

    @Nullable public String getLeftNavLabel() {
        return mData.mLeftNavLabel;
    }

    @Nullable public String getRightNavLabel() {
        return mData.mRightNavLabel;
    }

    @Nullable public String getBackgroundImageUrl() {
        return mData.mBackgroundImageUrl;
    }

    @Nullable public String getBackgroundImageLogoUrl() {
        return mData.mBackgroundImageLogoUrl;
    }

    public String getFlurryApiKey() {
        return mData.mFlurryApiKey;
    }

    /**
     * The array getters return the array Gson built, not a copy, so a change a caller makes to it
     * is seen by every later caller; each is null, not empty, when its key is missing.
     */
    public BrandJson[] getBrands() {
        return mData.mBrands;
    }

    public ProductJson[] getProducts() {
        return mData.mProducts;
    }

    public MenuItemJson[] getLeftMenuItems() {
        return mData.mLeftMenuItems;
    }
 
    public MenuItemJson[] getRightMenuItems() {
        return mData.mRightMenuItems;
    }

    @Nullable public String getDealershipMessage() {
        return mData.mDealershipMessage;
    }

    @Nullable public String getCompetitorMessage() {
        return mData.mCompetitorMessage;
    }
    
    /**
     * Returns false unless the server sends true, since a missing flag leaves the primitive at its
     * default.
     */
    public boolean showDealershipMessage() {
        return mData.mShowDealershipMessage;
    }

    public boolean showCompetitorMessage() {
        return mData.mShowCompetitorMessage;
    }

    private interface Json {
        String DATA_WRAPPER = "data";
        String NAME = "name";
        String PHONE = "phone";
        String EMAIL_PRIMARY = "primary_email";
        String EMAIL_ALT1 = "alternate_email_1";
        String EMAIL_ALT2 = "alternate_email_2";
        String EMAIL_ALT3 = "alternate_email_3";
        String EMAIL_ALT4 = "alternate_email_4";
        String ADDRESS_LINE_1 = "address_line_1";
        String ADDRESS_LINE_2 = "address_line_2";
        String CITY = "city";
        String STATE = "state_or_province";
        String POSTAL_CODE = "postal_code";
        String COUNTRY = "country";
        String DOMAIN_NAME = "domain_name";
        String WEB_PROVIDER = "web_provider";
        String OFFER_BACKGROUND_COLOR = "dealership_offer_background_color";
        String OFFER_BANNER_COLOR = "dealership_offer_banner_color";
        String LEFT_NAV_LABEL = "left_hand_navigation_label";
        String RIGHT_NAV_LABEL = "right_hand_navigation_label";
        String BACKGROUND_IMAGE_URL = "background_image_url";
        String BACKGROUND_IMAGE_LOGO_URL = "background_image_logo_url";
        String FLURRY_API_KEY = "android_flurry_id";
        String BRANDS = "brands";
        String PRODUCTS = "products";
        String LEFT_NAV_ITEMS = "left_hand_navigation_menu_items";
        String RIGHT_NAV_ITEMS = "right_hand_navigation_menu_items";
        String DEALERSHIP_MESSAGE = "dealership_geofence_message";
        String COMPETITOR_MESSAGE = "competitor_geofence_message";
        String SHOW_DEALERSHIP_MESSAGE = "show_dealership_geofence_message";
        String SHOW_COMPETITOR_MESSAGE = "show_competitor_geofence_message";
    }

    /**
     * Holds the fields under the "data" object; its fields are private, yet the enclosing getters
     * read them directly, which Java allows between an outer class and its inner class.
     */
    public class Data {

        @SerializedName(Json.NAME) private String mName;
        @SerializedName(Json.PHONE) private String mPhone;
        @SerializedName(Json.EMAIL_PRIMARY) private String mPrimaryEmail;
        @SerializedName(Json.EMAIL_ALT1) private String mAltEmail1;
        @SerializedName(Json.EMAIL_ALT2) private String mAltEmail2;
        @SerializedName(Json.EMAIL_ALT3) private String mAltEmail3;
        @SerializedName(Json.EMAIL_ALT4) private String mAltEmail4;
        @SerializedName(Json.ADDRESS_LINE_1) private String mAddressLine1;
        @SerializedName(Json.ADDRESS_LINE_2) private String mAddressLine2;
        @SerializedName(Json.CITY) private String mCity;
        @SerializedName(Json.STATE) private String mState;
        @SerializedName(Json.POSTAL_CODE) private String mPostalCode;
        @SerializedName(Json.COUNTRY) private String mCountry;
        @SerializedName(Json.DOMAIN_NAME) private String mDomainName;
        @SerializedName(Json.WEB_PROVIDER) private String mWebProvider;
        @SerializedName(Json.OFFER_BACKGROUND_COLOR) private String mOfferBackgroundColor;
        @SerializedName(Json.OFFER_BANNER_COLOR) private String mOfferBannerColor;
        @SerializedName(Json.LEFT_NAV_LABEL) private String mLeftNavLabel;
        @SerializedName(Json.RIGHT_NAV_LABEL) private String mRightNavLabel;
        @SerializedName(Json.BACKGROUND_IMAGE_URL) private String mBackgroundImageUrl;
        @SerializedName(Json.BACKGROUND_IMAGE_LOGO_URL) private String mBackgroundImageLogoUrl;
        @SerializedName(Json.FLURRY_API_KEY) private String mFlurryApiKey;
        @SerializedName(Json.BRANDS) private BrandJson[] mBrands;
        @SerializedName(Json.PRODUCTS) private ProductJson[] mProducts;
        @SerializedName(Json.LEFT_NAV_ITEMS) private MenuItemJson[] mLeftMenuItems;
        @SerializedName(Json.RIGHT_NAV_ITEMS) private MenuItemJson[] mRightMenuItems;
        @SerializedName(Json.DEALERSHIP_MESSAGE) private String mDealershipMessage;
        @SerializedName(Json.COMPETITOR_MESSAGE) private String mCompetitorMessage;
        /**
         * Primitive booleans cannot hold null, so a missing or null key leaves them false.
         */
        @SerializedName(Json.SHOW_DEALERSHIP_MESSAGE) private boolean mShowDealershipMessage;
        @SerializedName(Json.SHOW_COMPETITOR_MESSAGE) private boolean mShowCompetitorMessage;

    }
}
