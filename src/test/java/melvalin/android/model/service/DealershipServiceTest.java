/*
 * Runs the dealership service from the app component against the backend under Robolectric. It
 * checks that the API key lists every account with its token and gives one account's detail, and
 * that a wrong key, an unknown session or a wrong account token each fail with an HttpException.
 * Each call blocks on the first emission of its stream, so a failed call is thrown where
 * assertThrows can catch it.
 */
package melvalin.android.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import melvalin.android.MelvalinApplication;
import melvalin.android.R;
import melvalin.android.TestDevice;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.DebugCredentials;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class DealershipServiceTest {
    /**
     * IAccount can be written as a lambda, so it has one abstract method; this one gives only the
     * id of the second account and no token.
     */
    private final IAccount acct200 = () -> "acct-200";
    private Application app;
    private DealershipService service;

    @Before
    public void prepare() {
        // The service comes from MelvalinApplication's component for the application that
        // TestDevice.prepare returns, not from a hand-built instance.
        app = TestDevice.prepare();
        service = MelvalinApplication.component(app).dealershipService();
    }

    @Test
    public void theApiKeyGivesEveryAccountAndOneAccountsDetailAndAWrongKeyFails() {
        DebugCredentials key = new DebugCredentials(app.getString(R.string.api_key));
        StringBuilder all = new StringBuilder();
        // The cast below relies on every element getAccounts emits also being an IAccountDetail; a
        // plain IAccount would throw ClassCastException.
        for (IAccount account : service.getAccounts(key).blockingFirst()) {
            // Appends "id=token " per account in emission order, so the expected string also fixes
            // acct-100 before acct-200 and the trailing space.
            all.append(account.getAccountId()).append('=').append(((IAccountDetail) account).getAccountToken()).append(' ');
        }
        assertEquals("acct-100=acct-100-token acct-200=acct-200-token ", all.toString());
        // acct200 carries only the id, so the token acct-200-token must come from this call.
        assertEquals("acct-200-token", service.getAccountDetail(acct200, key).blockingFirst().getAccountToken());
        DebugCredentials wrong = new DebugCredentials("wrong-key");
        assertThrows(HttpException.class, () -> service.getAccounts(wrong).blockingFirst());
        assertThrows(HttpException.class, () -> service.getAccountDetail(acct200, wrong).blockingFirst());
    }

    @Test
    public void aRefusedSessionOrAccountTokenReportsItsStatusAndFailsWithIt() {
        // AtomicReference lets the callbacks set the status, because a lambda can capture only
        // effectively final locals.
        AtomicReference<Integer> status = new AtomicReference<>();
        Session unknown = Session.create("unknown-session");
        // The callback receives the status as error.second; both it and the thrown HttpException
        // must say 401.
        assertEquals(401, assertThrows(HttpException.class, () -> service
                .getDealership(acct200, unknown, error -> status.set(error.second)).blockingFirst()).code());
        assertEquals(Integer.valueOf(401), status.get());
        // Cleared so the next check proves that registerDevice reports its own status rather than
        // leaving the value from getDealership.
        status.set(null);
        assertEquals(401, assertThrows(HttpException.class, () -> MelvalinApplication.component(app).devicesService()
                .registerDevice(app, AccountDetail.builder().accountId("acct-200").accountToken("wrong-token").build(),
                        error -> status.set(error.second)).blockingFirst()).code());
        assertEquals(Integer.valueOf(401), status.get());
        // Offers and locations are only checked to fail for an unknown session; no status is read
        // for them.
        assertThrows(HttpException.class, () -> service.getOffers(acct200, unknown).blockingFirst());
        assertThrows(HttpException.class, () -> service.getLocations(acct200, unknown, 0, 0).blockingFirst());
    }
}
