package melvalin.android.transform;

import android.support.v4.util.Pair;

import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.Product;

import java.util.List;

/**
 * Builds a Product from its JSON (first) and the dealership's brands (second); the product's brand
 * is the one whose id is the product's brand_id, or null when none is.
 */
public class ProductTransformer implements ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> {

    @Override
    public IProduct apply(Pair<ProductJson, List<IBrand>> productAndBrands) {
        ProductJson json = productAndBrands.first;
        IBrand productBrand = null;
        for (IBrand brand : productAndBrands.second) {
            // When two brands share an id, the first one in list order wins.
            if (brand.getId().equals(json.getBrandId())) {
                productBrand = brand;
                break;
            }
        }
        // Id and name are not null-substituted.
        return new Product(json.getId(), json.getName(), productBrand);
    }
}
