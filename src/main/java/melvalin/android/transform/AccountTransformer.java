/*
 * Converts the all-accounts response into a list of accounts by running each element through one
 * shared AccountDetailTransformer.
 */
package melvalin.android.transform;

import melvalin.android.api.response.AccountDetailJson;
import melvalin.android.api.response.AllAccountsJson;
import melvalin.android.model.domain.IAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns every element of the accounts response into an AccountDetail, in response order.
 */
public class AccountTransformer implements ITransformer<AllAccountsJson, List<IAccount>> {
    private final AccountDetailTransformer mAccountDetailTransformer = new AccountDetailTransformer();

    @Override
    public List<IAccount> apply(AllAccountsJson json) {
        List<IAccount> accounts = new ArrayList<>();
        // Each element becomes an IAccountDetail, which the List<IAccount> accepts as an IAccount;
        // an empty data array gives an empty list.
        for (AccountDetailJson accountJson : json.getData()) {
            accounts.add(mAccountDetailTransformer.apply(accountJson));
        }
        return accounts;
    }
}
