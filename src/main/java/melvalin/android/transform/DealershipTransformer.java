/*
 * Assembles a whole Dealership from its response in a fixed order: brands first, then products
 * matched against those brands, then the scalar fields, colours and both menus. Every list is
 * built fresh, so a missing array in the JSON yields an empty list, and the colour parser turns a
 * missing or unreadable colour into 0. Any exception from an element transformer aborts the whole
 * conversion and propagates out of apply.
 */
package melvalin.android.transform;

import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.Address;
import melvalin.android.model.domain.Dealership;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;

import java.util.ArrayList;
import java.util.List;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Builds a Dealership with no null property: null strings become "", null arrays empty lists.
 * Colours go through the colour parser; brands, products (each with the dealership's brands) and
 * menu items (with their index as position) through the element transformers.
 */
public class DealershipTransformer implements ITransformer<DealershipJson, IDealership> {
    private final IColorParser mColorParser;
    private final ITransformer<BrandJson, IBrand> mBrandTransformer;
    /**
     * Receives each product paired with the dealership's full brand list, so it can resolve the
     * product's brand from that list.
     */
    private final ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> mProductTransformer;
    /**
     * Kept for the geofences a dealership may carry; the dealership response has none yet.
     */
    private final ITransformer<GeofenceJson, IGeofence> mGeofenceTransformer;
    /**
     * Receives each menu item paired with its index in its own menu.
     */
    private final ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> mMenuItemTransformer;

    public DealershipTransformer(IColorParser colorParser,
                                 ITransformer<BrandJson, IBrand> brandTransformer,
                                 ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> productTransformer,
                                 ITransformer<GeofenceJson, IGeofence> geofenceTransformer,
                                 ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> menuItemTransformer) {
        mColorParser = colorParser;
        mBrandTransformer = brandTransformer;
        mProductTransformer = productTransformer;
        mGeofenceTransformer = geofenceTransformer;
        mMenuItemTransformer = menuItemTransformer;
    }

    @Override
    public IDealership apply(DealershipJson json) throws Exception {
        // The finished list is handed both to every product pair and to brands(), so the brands a
        // product resolves against are the dealership's own.
        List<IBrand> brands = new ArrayList<>();
        // A null brands array is skipped, leaving the list empty, so every product then resolves
        // against no brands.
        if (json.getBrands() != null) {
            for (BrandJson brandJson : json.getBrands()) {
                brands.add(mBrandTransformer.apply(brandJson));
            }
        }

        List<IProduct> products = new ArrayList<>();
        if (json.getProducts() != null) {
            for (ProductJson productJson : json.getProducts()) {
                // Products keep the response's order, and each one is converted on its own against
                // the complete brand list built above.
                products.add(mProductTransformer.apply(Pair.create(productJson, brands)));
            }
        }

        // The address fields are gathered into one nested Address rather than kept flat; the two
        // show-message flags are copied straight from the JSON.
        return Dealership.builder()
                .name(nullToEmpty(json.getName()))
                .phone(nullToEmpty(json.getPhone()))
                .primaryEmail(nullToEmpty(json.getPrimaryEmail()))
                .altEmail1(nullToEmpty(json.getAltEmail1()))
                .altEmail2(nullToEmpty(json.getAltEmail2()))
                .altEmail3(nullToEmpty(json.getAltEmail3()))
                .altEmail4(nullToEmpty(json.getAltEmail4()))
                .address(Address.builder()
                        .line1(nullToEmpty(json.getAddressLine1()))
                        .line2(nullToEmpty(json.getAddressLine2()))
                        .city(nullToEmpty(json.getCity()))
                        .state(nullToEmpty(json.getState()))
                        .postalCode(nullToEmpty(json.getPostalCode()))
                        .build())
                .domainName(nullToEmpty(json.getDomainName()))
                .webProvider(nullToEmpty(json.getWebProvider()))
                .offerBackgroundColor(mColorParser.parse(json.getOfferBackgroundColor()))
                .offerBannerColor(mColorParser.parse(json.getOfferBannerColor()))
                .leftNavLabel(nullToEmpty(json.getLeftNavLabel()))
                .rightNavLabel(nullToEmpty(json.getRightNavLabel()))
                .backgroundImageUrl(nullToEmpty(json.getBackgroundImageUrl()))
                .backgroundImageLogoUrl(nullToEmpty(json.getBackgroundImageLogoUrl()))
                .flurryApiKey(nullToEmpty(json.getFlurryApiKey()))
                .brands(brands)
                .products(products)
                .leftMenuItems(menuItems(json.getLeftMenuItems()))
                .rightMenuItems(menuItems(json.getRightMenuItems()))
                .dealershipMessage(nullToEmpty(json.getDealershipMessage()))
                .competitorMessage(nullToEmpty(json.getCompetitorMessage()))
                .showDealershipMessage(json.showDealershipMessage())
                .showCompetitorMessage(json.showCompetitorMessage())
                .build();
    }

    /**
     * Builds one menu's items in array order, giving each its array index as position; a null
     * array gives an empty list. For example, three left items get positions 0, 1, 2 and two right
     * items get 0, 1, since each menu counts from zero on its own.
     */
    private List<IMenuItem> menuItems(@Nullable MenuItemJson[] itemJsons) throws Exception {
        List<IMenuItem> items = new ArrayList<>();
        if (itemJsons != null) {
            for (int i = 0; i < itemJsons.length; i++) {
                // A new MenuItemMetaData is made per item so each pair carries its own index.
                items.add(mMenuItemTransformer.apply(Pair.create(itemJsons[i], new MenuItemMetaData(i))));
            }
        }
        return items;
    }
}
