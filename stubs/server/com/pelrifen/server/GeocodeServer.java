// Geocoding replacement: a stand-in for Google's geocoding web service (which can't be had here), reached as the HTTPS proxy on localhost for the tests and the start.
// It also stands in for the file host of the seeded documents (files.example.org), serving stubs/server-data/files.
package com.pelrifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Accepts the CONNECT tunnel, serves TLS for maps.google.com and files.example.org, answers the geocode path from
 * geocode.json and a file path of files.example.org from the files folder (404 for a file it doesn't hold).
 */
public class GeocodeServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("maps.google.com")
            .addSubjectAlternativeName("files.example.org").build();
    private final JsonObject addresses;

    private GeocodeServer(JsonObject addresses) {
        this.addresses = addresses;
    }

    public static GeocodeServer start() {
        try (Reader in = new InputStreamReader(GeocodeServer.class.getResourceAsStream("/geocode.json"), StandardCharsets.UTF_8)) {
            GeocodeServer s = new GeocodeServer(JsonParser.parseReader(in).getAsJsonObject());
            s.server.useHttps(new HandshakeCertificates.Builder().heldCertificate(s.certificate).build().sslSocketFactory(), true);
            s.server.setDispatcher(s);
            s.server.start(InetAddress.getByName("127.0.0.1"), 0);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("geocoding replacement failed to start", e);
        }
    }

    public int port() {
        return server.getPort();
    }

    /** The certificate the host's client trusts, as a phone trusts Google's. */
    public X509Certificate certificate() {
        return certificate.certificate();
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Each connection opens with the proxy's CONNECT, then TLS. */
    @Override
    public MockResponse peek() {
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) return new MockResponse();
        if ("files.example.org".equals(request.getHeader("Host"))) {
            try (InputStream file = GeocodeServer.class.getResourceAsStream("/files" + request.getRequestUrl().encodedPath())) {
                return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().readFrom(file));
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        if (!request.getPath().startsWith("/maps/api/geocode/json?")) return new MockResponse().setResponseCode(404);
        String address = request.getRequestUrl().queryParameter("address");
        JsonArray results = new JsonArray();
        if (address != null && addresses.has(address)) results.add(BackendServer.obj("geometry", BackendServer.obj("location", addresses.get(address))));
        JsonObject reply = BackendServer.obj("results", results, "status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(reply.toString());
    }
}
