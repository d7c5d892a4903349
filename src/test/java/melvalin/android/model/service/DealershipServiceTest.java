package melvalin.android.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import melvalin.android.MelvalinApplication;
import melvalin.android.R;
import melvalin.android.TestDevice;
import melvalin.android.model.domain.DebugCredentials;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DealershipServiceTest {
    private final IAccount acct200 = () -> "acct-200";
    private Application app;
    private DealershipService service;

    @Before
    public void prepare() {
        app = TestDevice.prepare();
        service = MelvalinApplication.component(app).dealershipService();
    }

    @Test
    public void theApiKeyGivesEveryAccountAndOneAccountsDetailAndAWrongKeyFails() {
        DebugCredentials key = new DebugCredentials(app.getString(R.string.api_key));
        StringBuilder all = new StringBuilder();
        for (IAccount account : service.getAccounts(key).blockingFirst()) {
            all.append(account.getAccountId()).append('=').append(((IAccountDetail) account).getAccountToken()).append(' ');
        }
        assertEquals("acct-100=acct-100-token acct-200=acct-200-token ", all.toString());
        assertEquals("acct-200-token", service.getAccountDetail(acct200, key).blockingFirst().getAccountToken());
        DebugCredentials wrong = new DebugCredentials("wrong-key");
        assertThrows(RuntimeException.class, () -> service.getAccounts(wrong).blockingFirst());
        assertThrows(RuntimeException.class, () -> service.getAccountDetail(acct200, wrong).blockingFirst());
    }

    @Test
    public void aRefusedSessionReportsItsStatusAndFailsTheDealership() {
        AtomicReference<Integer> status = new AtomicReference<>();
        assertThrows(RuntimeException.class, () -> service
                .getDealership(acct200, Session.create("unknown-session"), error -> status.set(error.second))
                .blockingFirst());
        assertEquals(Integer.valueOf(401), status.get());
    }
}
