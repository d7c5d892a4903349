package melvalin.android.model.domain;

/**
 * An account together with the token that authorizes registering a device for it.
 */
public interface IAccountDetail extends IAccount {
    /**
     * AccountDetail's adapter reads this from account_token and rejects its absence.
     */
    String getAccountToken();
}
