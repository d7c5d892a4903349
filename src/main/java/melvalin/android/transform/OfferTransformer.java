/*
 * Converts the all-offers response into a list of Offers built through the Offer builder, one per
 * element and in response order.
 */
package melvalin.android.transform;

import melvalin.android.api.response.AllOffersJson;
import melvalin.android.api.response.OfferJson;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.Offer;
import melvalin.android.model.domain.OfferType;

import java.util.ArrayList;
import java.util.List;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Turns every offer of the response into an Offer; null strings become "", an unmatched type
 * becomes UNKNOWN.
 */
public class OfferTransformer implements ITransformer<AllOffersJson, List<IOffer>> {

    @Override
    public List<IOffer> apply(AllOffersJson json) {
        List<IOffer> offers = new ArrayList<>();
        // The data array is iterated directly; an empty array gives an empty list.
        for (OfferJson offerJson : json.getData()) {
            offers.add(Offer.builder()
                    .offerId(nullToEmpty(offerJson.getOfferId()))
                    .offerType(offerType(offerJson.getOfferType()))
                    .expiration(nullToEmpty(offerJson.getExpiration()))
                    .message(nullToEmpty(offerJson.getMessage()))
                    .build());
        }
        return offers;
    }

    /**
     * Returns the first OfferType in declaration order whose api value equals the response string;
     * the response value is only the argument to equals, so null is compared rather than
     * dereferenced.
     */
    private static OfferType offerType(String apiValue) {
        for (OfferType type : OfferType.values()) {
            if (type.getApiValue().equals(apiValue)) {
                return type;
            }
        }
        return OfferType.UNKNOWN;
    }
}
