package melvalin.android.model.domain;

/**
 * A registered device's session; its user token authorizes the account's data calls.
 */
public interface ISession {
    /**
     * In $AutoValue_Session this is never null, because its constructor rejects null.
     */
    String getUserToken();
}
