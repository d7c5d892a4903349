/*
 * Maps one account JSON object to an AccountDetail, taking accountId from its id and accountToken
 * from its token with no defaulting.
 */
package melvalin.android.transform;

import melvalin.android.api.response.AccountDetailJson;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.IAccountDetail;

public class AccountDetailTransformer implements ITransformer<AccountDetailJson, IAccountDetail> {

    @Override
    public IAccountDetail apply(AccountDetailJson json) {
        return AccountDetail.builder()
                .accountId(json.getId())
                .accountToken(json.getToken())
                .build();
    }
}
