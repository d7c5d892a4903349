/*
 * Verifies that value types survive both the app's Gson and an Android Parcel unchanged.
 * assertRoundTrip serialises with the Gson from TransformersTest, optionally checks the exact JSON
 * and parses it back expecting an equal value. parcelled writes a Parcelable into a fresh Parcel
 * and reads it back. A geofence, its writable form, an offer and the dealership from
 * TransformersTest all go through that parcel path.
 */
package melvalin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.di.module.NetworkModule;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.Address;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.domain.Offer;
import melvalin.android.model.domain.OfferType;
import melvalin.android.model.domain.Session;
import melvalin.android.model.domain.WritableGeofence;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueTypesTest {
    /**
     * One geofence response with every field filled, so each getter can be checked and none falls
     * back to a default.
     */
    private static final String GEOFENCE_JSON = "{\"id\":\"l1\",\"account_id\":\"a1\",\"name\":\"Lot\","
            + "\"latitude\":44.5,\"longitude\":-68.25,\"address_line_1\":\"1 Main\",\"address_line_2\":\"Unit 2\","
            + "\"city\":\"Bangor\",\"state_or_province\":\"ME\",\"postal_code\":\"04401\",\"ownership\":\"competitor\","
            + "\"primary_email\":\"p@x\",\"location_alternate_email_1\":\"e1\",\"location_alternate_email_2\":\"e2\","
            + "\"location_alternate_email_3\":\"e3\",\"location_alternate_email_4\":\"e4\"}";

    private final Gson gson = TransformersTest.gson();

    /**
     * The unchecked cast lets callers choose the result type; a wrong choice fails with a
     * ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T parcelled(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            // Writing leaves the position at the end of the data, so it is rewound before reading.
            parcel.setDataPosition(0);
            // The test's class loader is passed so the app's Parcelable classes can be found while
            // unmarshalling.
            return (T) parcel.readParcelable(ValueTypesTest.class.getClassLoader());
        } finally {
            // The Parcel is recycled whether the read succeeds or throws.
            parcel.recycle();
        }
    }

    private <T> void assertRoundTrip(T value, Class<T> type, String json) {
        // A null json skips the exact-text check and tests only the round trip, as used for
        // Address and GeofenceJson.
        if (json != null) {
            assertEquals(json, gson.toJson(value));
        }
        assertEquals(value, gson.fromJson(gson.toJson(value), type));
    }

    @Test
    public void valuesThroughTheAppsGson() {
        assertRoundTrip(Address.builder().line1("1 Main").line2("").city("Bangor").state("ME").postalCode("04401")
                .build(), Address.class, null);
        assertRoundTrip(Geopoint.builder().latitude(44.5).longitude(-68.25).build(), Geopoint.class,
                "{\"latitude\":44.5,\"longitude\":-68.25}");
        // The expected strings fix both the snake_case key names and the key order of the
        // serialised output.
        assertRoundTrip(AccountDetail.builder().accountId("acct-100").accountToken("tok").build(), AccountDetail.class,
                "{\"account_id\":\"acct-100\",\"account_token\":\"tok\"}");
        assertRoundTrip(Session.create("s1"), Session.class, "{\"user_token\":\"s1\"}");
        assertEquals("{\"android_version\":\"35\",\"app_version\":\"1046\",\"device_identifier\":\"d1\","
                + "\"platform\":\"android\",\"device_model\":\"Pixel\"}", gson.toJson(RegisterDeviceRequest.builder()
                .androidVersion("35").appVersion("1046").deviceIdentifier("d1").platform("android")
                .deviceModel("Pixel").build()));

        GeofenceJson geofence = gson.fromJson(GEOFENCE_JSON, GeofenceJson.class);
        // Joining every getter into one string checks that each JSON key lands in its field; the
        // expected text follows GEOFENCE_JSON's field order.
        assertEquals("l1 a1 Lot 44.5 -68.25 1 Main Unit 2 Bangor ME 04401 competitor p@x e1 e2 e3 e4",
                String.join(" ", geofence.getId(), geofence.getAccountId(), geofence.getName(),
                        String.valueOf(geofence.getLatitude()), String.valueOf(geofence.getLongitude()),
                        geofence.getAddressLine1(), geofence.getAddressLine2(), geofence.getCity(),
                        geofence.getState(), geofence.getPostalCode(), geofence.getOwnership(),
                        geofence.getPrimaryEmail(), geofence.getAlternateEmail1(), geofence.getAlternateEmail2(),
                        geofence.getAlternateEmail3(), geofence.getAlternateEmail4()));
        assertRoundTrip(geofence, GeofenceJson.class, null);
    }

    @Test
    public void valuesThroughParcel() throws Exception {
        IGeofence geofence = new NetworkModule().providesGeofenceTransformer()
                .apply(gson.fromJson(GEOFENCE_JSON, GeofenceJson.class));
        // The transformed geofence parcels on its own, and its WritableGeofence form must also
        // parcel and convert back to an equal value.
        assertEquals(geofence, parcelled(geofence));
        assertEquals(geofence, ValueTypesTest.<WritableGeofence>parcelled(WritableGeofence.fromIGeofence(geofence))
                .toGeofence());
        Offer offer = Offer.builder().offerId("off-101").offerType(OfferType.SERVICE).expiration("2030-01-31")
                .message("Oil change").build();
        assertEquals(offer, parcelled(offer));

        // The dealership is compared field by field rather than with equals. The nested brands,
        // products and menu items must survive parcelling, including the second product's null
        // brand and the UNKNOWN menu type.
        IDealership original = TransformersTest.dealership();
        IDealership d = parcelled(original);
        assertEquals(original.getName(), d.getName());
        assertEquals(original.getAddress(), d.getAddress());
        assertEquals(original.getOfferBannerColor(), d.getOfferBannerColor());
        assertEquals("Kia", d.getBrands().get(1).getName());
        IProduct product = d.getProducts().get(0);
        assertEquals("p1 Soul b2", product.getId() + " " + product.getName() + " " + product.getBrand().getId());
        assertNull(d.getProducts().get(1).getBrand());
        IMenuItem item = d.getLeftMenuItems().get(1);
        assertEquals("Call PHONE 1", item.getLabel() + " " + item.getType() + " " + item.getPosition());
        assertEquals(MenuItemType.UNKNOWN, d.getLeftMenuItems().get(3).getType());
        assertEquals(0, d.getRightMenuItems().size());
        assertEquals(original.isShowDealershipMessage(), d.isShowDealershipMessage());
    }
}
