package melvalin.android.cache;

import melvalin.android.model.domain.ISession;

import com.google.common.base.Optional;

/**
 * Cache of the session registered for this device.
 */
public interface ISessionCache {
    /**
     * Absent rather than null when no session is available.
     */
    Optional<ISession> read();

    void write(ISession session);
}
