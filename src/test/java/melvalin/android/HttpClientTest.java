/*
 * Runs a local HTTP server and calls the two API definitions built by NetworkModule against it.
 * While the device reports no network, the client must refuse every request; once connected, every
 * request must carry the app's user-agent header. The server handler records each request's
 * User-Agent in a shared list, and the test checks that list after each phase.
 */
package melvalin.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.di.module.AppModule;
import melvalin.android.di.module.NetworkModule;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * The server's handler threads write this list and the test thread reads it, so it is a
     * concurrent list; it gets one entry per request that reached the server.
     */
    private final List<String> userAgents = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; the environment below reads the real port back
        // from server.getAddress().
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            // Every path answers 200 with an empty JSON object, which is enough for each call to
            // emit one value and complete.
            byte[] body = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void offlineNoRequestLeavesOnlineRequestsCarryTheUserAgent() {
        IEnvironment environment = new IEnvironment() {
            @Override
            public String baseUrl() {
                return "http://localhost:" + server.getAddress().getPort() + "/";
            }

            @Override
            public String apiKey() {
                return "key";
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        AppModule appModule = new AppModule(app, app);
        NetworkModule network = new NetworkModule();
        Gson gson = appModule.providesGson(network.providesTypeAdapterFactory());
        OkHttpClient client = network.providesOkHttpClient(appModule.providesConnectivityProvider(app),
                Collections.emptyList(), Collections.emptyList());
        DealershipApi dealershipApi = network.providesDealershipApi(client, network.providesUserAgentInterceptor(),
                environment, network.providesCallAdapterFactory(), network.providesGsonConverterFactory(gson));
        DevicesApi devicesApi = network.providesDevicesApi(client, network.providesUserAgentInterceptor(),
                environment, network.providesCallAdapterFactory(), network.providesGsonConverterFactory(gson));
        RegisterDeviceRequest request = RegisterDeviceRequest.builder().androidVersion("35").appVersion("1")
                .deviceIdentifier("d").platform("android").deviceModel("m").build();
        // The Observables are built once and subscribed twice. Each test() subscription issues a
        // fresh request, so the same two calls serve both the offline and the online phase.
        List<Observable<?>> calls = Arrays.asList(dealershipApi.getDealership("acct-100", "Token token=t"),
                devicesApi.registerDevice("acct-100", "Token token=t", request));

        // With no active network, each call ends in an IOException and the server records nothing,
        // which the size check of 0 confirms.
        TestDevice.setConnected(false);
        for (Observable<?> call : calls) {
            call.test().assertError(IOException.class);
        }
        assertEquals(0, userAgents.size());

        TestDevice.setConnected(true);
        for (Observable<?> call : calls) {
            call.test().assertValueCount(1).assertComplete();
        }
        // The expected header is the fixed app name and version, then the SDK level and device
        // name from Build; both calls must send it, so the list is exactly two copies.
        String agent = "Melvalin/10.0.4.6 (Android " + Build.VERSION.SDK_INT + "; " + Build.DEVICE + ")";
        assertEquals(Arrays.asList(agent, agent), userAgents);
    }
}
