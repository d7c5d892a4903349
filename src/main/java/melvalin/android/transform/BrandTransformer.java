/*
 * Maps a brand JSON object to a Brand by passing its id and name to the constructor as they are.
 */
package melvalin.android.transform;

import melvalin.android.api.response.BrandJson;
import melvalin.android.model.domain.Brand;
import melvalin.android.model.domain.IBrand;

public class BrandTransformer implements ITransformer<BrandJson, IBrand> {

    @Override
    public IBrand apply(BrandJson json) {
        return new Brand(json.getId(), json.getName());
    }
}
