package melvalin.android.model.domain;

/**
 * An account of the backend, known by its id.
 */
public interface IAccount {
    /**
     * AccountDetail's Gson adapter requires this key, account_id, when reading.
     */
    String getAccountId();
}
