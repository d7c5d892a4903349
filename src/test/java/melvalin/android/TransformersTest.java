/*
 * Checks the transformers provided by NetworkModule against response JSON parsed with the Gson
 * that AppModule configures with the module's type adapter factory. dealership() runs one compact
 * response through the dealership transformer, wired from the color parser and the brand, product,
 * geofence and menu item transformers; ValueTypesTest reuses both helpers. The tests fix the
 * defaults for absent fields, the UNKNOWN fallback for unrecognised enum strings and the formats
 * the color parser accepts.
 */
package melvalin.android;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import melvalin.android.api.response.AllOffersJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.di.module.AppModule;
import melvalin.android.di.module.NetworkModule;
import melvalin.android.model.domain.Address;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.domain.OfferType;
import melvalin.android.transform.IColorParser;
import melvalin.android.transform.OfferTransformer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransformersTest {
    /**
     * One module instance serves every provider call; the providers are called directly here, not
     * through the component.
     */
    private static final NetworkModule NETWORK = new NetworkModule();

    static Gson gson() {
        Application app = RuntimeEnvironment.getApplication();
        return new AppModule(app, app).providesGson(NETWORK.providesTypeAdapterFactory());
    }

    /** A dealership as the component's transformer makes it from a small response. */
    static IDealership dealership() throws Exception {
        // The single-quoted JSON parses because Gson's fromJson reads leniently. The products
        // cover a known brand id, an unknown brand id (zz) and no brand id; one menu item has an
        // unrecognised type (fax).
        String json = "{'data': {'name': 'Harbor Point Motors', 'phone': '555-0100', 'address_line_1': '1 Main',"
                + " 'city': 'Bangor', 'state_or_province': 'ME', 'postal_code': '04401',"
                + " 'dealership_offer_background_color': '#112233', 'dealership_offer_banner_color': '80445566',"
                + " 'brands': [{'id': 'b1', 'name': 'Ford'}, {'id': 'b2', 'name': 'Kia'}],"
                + " 'products': [{'id': 'p1', 'name': 'Soul', 'brand_id': 'b2'}, {'id': 'p2', 'brand_id': 'zz'},"
                + " {'id': 'p3'}], 'left_hand_navigation_menu_items': [{'label': 'Site', 'menu_item_type': 'link',"
                + " 'url': 'http://x'}, {'label': 'Call', 'menu_item_type': 'phone'}, {'menu_item_type': 'offers'},"
                + " {'menu_item_type': 'fax'}], 'show_dealership_geofence_message': true}}";
        return NETWORK.providesDealershipTransformer(NETWORK.providesColorParser(), NETWORK.providesBrandTransformer(),
                NETWORK.providesProductTransformer(), NETWORK.providesGeofenceTransformer(),
                NETWORK.providesMenuItemTransformer(NETWORK.providesMenuItemTypeTransformer()))
                .apply(gson().fromJson(json, DealershipJson.class));
    }

    @Test
    public void dealershipFromItsResponse() throws Exception {
        IDealership d = dealership();
        assertEquals("Harbor Point Motors", d.getName());
        assertEquals(Address.builder().line1("1 Main").line2("").city("Bangor").state("ME").postalCode("04401")
                .build(), d.getAddress());
        // Fields absent from the response come out as empty strings, not null.
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(d.getPrimaryEmail(), d.getDomainName(),
                d.getFlurryApiKey(), d.getDealershipMessage()));
        // The six-digit '#112233' gains an opaque FF alpha; the eight-digit '80445566' keeps its
        // own 80 alpha, with no leading # needed.
        assertEquals(0xFF112233, d.getOfferBackgroundColor());
        assertEquals(0x80445566, d.getOfferBannerColor());
        assertEquals(Arrays.asList("Ford", "Kia"), d.getBrands().stream().map(b -> b.getName()).collect(toList()));
        // Products resolve brand_id against the parsed brands: b2 gives the second brand, while
        // the unknown zz and a missing id both leave the brand null.
        assertEquals(Arrays.asList("Kia", null, null), d.getProducts().stream()
                .map(p -> p.getBrand() == null ? null : p.getBrand().getName()).collect(toList()));
        List<IMenuItem> menu = d.getLeftMenuItems();
        // Unrecognised 'fax' maps to UNKNOWN, and positions follow list order from 0. No
        // right-hand items were sent, so that list is empty.
        assertEquals(Arrays.asList(MenuItemType.LINK, MenuItemType.PHONE, MenuItemType.OFFERS, MenuItemType.UNKNOWN),
                menu.stream().map(IMenuItem::getType).collect(toList()));
        assertEquals(Arrays.asList(0, 1, 2, 3), menu.stream().map(IMenuItem::getPosition).collect(toList()));
        assertEquals("http://x", menu.get(0).getUrl());
        assertTrue(d.getRightMenuItems().isEmpty());
        assertTrue(d.isShowDealershipMessage() && !d.isShowCompetitorMessage());
    }

    @Test
    public void geofencesAndOffersMapApiValuesElseUnknown() throws Exception {
        Gson gson = gson();
        // Ownership 'dealership' and 'competitor' map to their enum values, while 'rival' and a
        // missing ownership both give UNKNOWN. The first entry shows coordinates carried through
        // and missing text fields as empty strings.
        List<IGeofence> geofences = NETWORK.providesGeofenceListTransformer(NETWORK.providesGeofenceTransformer())
                .apply(gson.fromJson("{'data': [{'id': 'l1', 'account_id': 'a', 'ownership': 'dealership',"
                        + " 'latitude': 44.5, 'longitude': -68.25}, {'id': 'l2', 'account_id': 'a', 'ownership':"
                        + " 'competitor'}, {'id': 'l3', 'account_id': 'a', 'ownership': 'rival'},"
                        + " {'id': 'l4', 'account_id': 'a'}]}", GeofenceListJson.class));
        assertEquals(Arrays.asList(GeofenceOwner.DEALERSHIP, GeofenceOwner.COMPETITOR, GeofenceOwner.UNKNOWN,
                GeofenceOwner.UNKNOWN), geofences.stream().map(IGeofence::getOwnership).collect(toList()));
        IGeofence first = geofences.get(0);
        assertEquals(44.5, first.getCenter().latitude(), 0);
        assertEquals(-68.25, first.getCenter().longitude(), 0);
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(first.getName(), first.getPrimaryEmail(),
                first.getAltEmail4(), first.getPostalCode()));
        // A response with no data array yields an empty list.
        assertTrue(NETWORK.providesGeofenceListTransformer(NETWORK.providesGeofenceTransformer())
                .apply(gson.fromJson("{}", GeofenceListJson.class)).isEmpty());

        // OfferTransformer is built directly; here 'sales' maps to SHOP, 'service' to SERVICE and
        // 'lease' to UNKNOWN.
        assertEquals(Arrays.asList(OfferType.SHOP, OfferType.SERVICE, OfferType.UNKNOWN), new OfferTransformer()
                .apply(gson.fromJson("{'data': [{'id': 'o1', 'offer_type': 'sales'}, {'offer_type': 'service'},"
                        + " {'offer_type': 'lease'}]}", AllOffersJson.class))
                .stream().map(o -> o.getOfferType()).collect(toList()));
    }

    @Test
    public void colorParser() {
        IColorParser parser = NETWORK.providesColorParser();
        assertEquals(0xFF112233, parser.parse("112233"));
        assertEquals(0x80112233, parser.parse("#80112233"));
        assertEquals(0xFFFFFFFF, parser.parse("#FFFFFFFF"));
        // Each malformed input parses to 0: null, empty, a bare #, four or seven digits, a non-hex
        // digit, or a color name. The input is passed as the assertion message so a failure names
        // it.
        for (String bad : Arrays.asList(null, "", "#", "#1234", "#1122334", "#11223G", "red")) {
            assertEquals(bad, 0, parser.parse(bad));
        }
    }
}
