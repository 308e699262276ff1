package com.pelrifen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.General;
import com.library.api.response.base.user.UserDetails;
import com.pelrifen.server.BackendServer;
import com.pelrifen.server.GeocodeServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;

/**
 * Base of the app's tests: each test class gets a fresh backend replacement, and the app (General's
 * NetworkModule) is pointed at it before Robolectric creates the Application. HTTPS goes through the
 * geocoding replacement as the proxy, whose certificate is trusted as a phone trusts Google's (with the
 * JDK's TLS: Robolectric's Conscrypt provider breaks the JDK's TLS classes).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {
    protected static BackendServer server;
    private static MockWebServer gateway;
    private static MockResponse gatewayAnswer;
    private static GeocodeServer geocoder;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        geocoder = GeocodeServer.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(geocoder.port()));
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(geocoder.certificate()).addPlatformTrustedCertificates().build().sslSocketFactory());
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
        geocoder.shutdown();
    }

    /** ButterKnife's click debounce is static: let it reset between tests. */
    @After
    public void idleMain() {
        idle();
    }

    @After
    public void closeGateway() throws IOException {
        if (gateway == null) return;
        System.setProperty("api.base.url", server.baseUrl());
        gateway.shutdown();
        gateway = null;
    }

    /**
     * Puts a gateway in front of the backend replacement for this test (before the app's first call): calls to the
     * endpoint get this answer (null: they pass through, as the others do). Returns it, to count the calls.
     */
    protected static MockWebServer gateway(String endpoint, MockResponse answer) throws IOException {
        gatewayAnswer = answer;
        gateway = new MockWebServer();
        gateway.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().endsWith("/" + endpoint) && gatewayAnswer != null ? gatewayAnswer : server.dispatch(request);
            }
        });
        gateway.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("api.base.url", gateway.url(HttpUrl.get(server.baseUrl()).encodedPath()).toString());
        return gateway;
    }

    /** What the gateway answers its endpoint from now on. */
    protected static void gatewayAnswers(MockResponse answer) {
        gatewayAnswer = answer;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (API calls answer on io threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The seeded user with this registration id, as the server keeps it. */
    protected static JsonObject user(long registrationId) {
        return server.find("users", "registration_id", registrationId);
    }

    /** Stores the user as a finished login does ("key_user_data"). */
    protected static void signIn(long registrationId) {
        General app = General.getInstance();
        UserDetails details = app.getAppComponent().provideGson().fromJson(server.userDetails(registrationId), UserDetails.class);
        app.getAppComponent().providePrefUtils().setObject("key_user_data", details);
    }

    /** A returning user's start: SplashActivity refreshes the stored user (`userdetails`); the intent it opens the app with. */
    protected static Intent startSignedIn(long registrationId) {
        signIn(registrationId);
        com.pelrifen.activities.SplashActivity splash = launch(com.pelrifen.activities.SplashActivity.class);
        advance(3000);
        waitFor("the user's details", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(General.getInstance(), type), type);
    }

    protected static <T extends Activity> T launch(Intent intent, Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The activity that the given one started last, created and resumed as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return launch(intent, type);
    }

    /** The texts a user can see on the screen, in order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Clicks the nearest clickable view that holds the visible text (a row, a chip). */
    protected static void tapText(Activity activity, String text) {
        View v = withText(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The first visible TextView under view whose text is exactly this, or null. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The message of the (androidx) alert dialog on screen, or null. */
    protected static String alertMessage() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(d instanceof androidx.appcompat.app.AlertDialog) || !d.isShowing()) return null;
        TextView message = d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for a screen started for a result to finish and hands its result to the caller, as the system does. */
    protected static void returnTo(Activity caller, Activity screen) {
        waitFor(screen.getClass().getSimpleName() + " to finish", () -> {
            advance(500);
            return screen.isFinishing();
        });
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The server's row of a day's measure ("steps", "weights", ...; measure_date yyyyMMdd) for the user, or null. */
    protected static JsonObject measure(String table, long registrationId, java.time.LocalDate day) {
        return server.find(table, "registration_id", registrationId, "measure_date", day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
