package melvalin.android.cache;

import melvalin.android.model.domain.IAccountDetail;

import com.google.common.base.Optional;

/**
 * Cache of the account the app works for.
 */
public interface IAccountDetailCache {
    /**
     * Absent rather than null when no account is available.
     */
    Optional<IAccountDetail> read();

    /**
     * Replaces any account stored before.
     */
    void write(IAccountDetail account);
}
