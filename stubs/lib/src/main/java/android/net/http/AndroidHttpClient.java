// Stand-in for android.net.http.AndroidHttpClient (gone from the platform jars): an http-only Apache client, as the legacy TLS classes in android-all clash with httpclient 4.5.
package android.net.http;

import java.io.IOException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

public final class AndroidHttpClient {
    private final CloseableHttpClient client;

    private AndroidHttpClient(String userAgent) {
        // Only the http scheme is registered, so https requests fail in this stub, unlike the
        // platform AndroidHttpClient, which also registers https.
        client = HttpClients.custom().setUserAgent(userAgent).setConnectionManager(new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create().register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
    }

    public static AndroidHttpClient newInstance(String userAgent) { return new AndroidHttpClient(userAgent); }

    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) throws IOException { return client.execute(request, responseHandler); }

    public void close() {
        try { client.close(); } catch (IOException ignored) { }
    }
}
