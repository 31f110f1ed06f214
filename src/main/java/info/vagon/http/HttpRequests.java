/*
 * Builds and configures the app's HTTP traffic. buildRequest turns a URL, parameter pairs and
 * header pairs into either a GET with an encoded query string or a POST with a UTF-8 form body.
 * createClient makes a thread-safe client with a connect timeout, http and https schemes, stored
 * credentials and the preemptive Basic interceptor. A lazily made three-thread pool backs execute,
 * which hands each ApiRequest to a RequestExecutor, or fails it at once if the pool is shut down.
 * The constructor stores its callback in a static field, so each new instance replaces the
 * previous one's handler.
 */
package info.vagon.http;

import android.util.Log;

import info.vagon.platform.Headers;
import info.vagon.platform.NoopRefreshable;
import info.vagon.platform.Refreshable;
import info.vagon.threading.ThreadFactories;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Handles all http requests
 */
public final class HttpRequests {

    public static final List pendingRequests = new ArrayList();
    private static ExecutorService executor = null;
    /**
     * Starts as an EmptyCallback and stays so until a constructor replaces it.
     */
    private static Callback handler = new EmptyCallback();
    /**
     * One instance serves every client createClient builds; AuthInterceptor has no fields, so
     * sharing it carries no state between clients.
     */
    private static HttpRequestInterceptor authInterceptor = new AuthInterceptor();

    public HttpRequests(Callback handler) {
        HttpRequests.handler = handler;
    }

    /**
     * Encodes for a query string, so a space becomes + and & becomes %26.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Reached only if the runtime rejects the UTF-8 name; this overload uses the platform
            // default encoding instead.
            return URLEncoder.encode(value);
        }
    }

    // type 1 builds a POST request, type 0 a GET request
    static HttpRequestBase buildRequest(int type, String url, List params, List headers) {
        // Any type other than 0 or 1 falls through to the IllegalArgumentException at the end.
        if (type == 1) {
            return buildPost(url, params, headers);
        }

        if (type == 0) {
            // "?" is added before the first pair and "&" between pairs but not after the last, so
            // "/search" with (q, "a b") and (n, "2") becomes "/search?q=a+b&n=2"; null or empty
            // params leave the URL unchanged.
            StringBuilder builder = new StringBuilder(url);
            int paramSize = (params != null) ? params.size() : 0;
            for (int i = 0; i < paramSize; i++) {
                if (i == 0) {
                    builder.append("?");
                }
                // Each param must be a Headers whose first and second are Strings; both the key
                // and the value are encoded.
                String key = urlEncode((String) ((Headers) params.get(i)).first);
                String value = urlEncode((String) ((Headers) params.get(i)).second);
                builder.append(key).append("=").append(value);
                if (i == paramSize - 1) {
                    continue;
                }
                builder.append("&");
            }

            HttpRequestBase request = new HttpGet(builder.toString());
            // headers must not be null here, because addHeaders iterates it directly.
            addHeaders(request, headers);
            return request;
        }

        throw new IllegalArgumentException("Unknown type!");
    }

    private static HttpRequestBase buildPost(String url, List params, List headers) {
        HttpPost post = new HttpPost(url);
        addHeaders(post, headers);
        // Unlike the GET path, params must not be null here, since size() and iterator() are
        // called on it.
        List pairs = new ArrayList(params.size());
        Iterator iterator = params.iterator();

        while (iterator.hasNext()) {
            Headers param = (Headers) iterator.next();
            String postedKey = (String) param.first;
            String postedValue = (String) param.second;
            pairs.add(new BasicNameValuePair(postedKey, postedValue));
        }

        try {
            // The pairs become a form body, so (q, "a b") and (n, "2") are sent as q=a+b&n=2.
            post.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // Fallback used only if the UTF-8 name is rejected; the body is then encoded with the
            // platform default charset.
            post.setEntity(new UrlEncodedFormEntity(pairs, java.nio.charset.Charset.defaultCharset()));
        }
        return post;
    }

    private static void addHeaders(HttpRequest request, List headers) {
        // addHeader appends, so two entries with the same name are both sent rather than one
        // replacing the other.
        Iterator it = headers.iterator();
        while (it.hasNext()) {
            Headers header = (Headers) it.next();
            request.addHeader((String) header.first, (String) header.second);
        }
    }

    public static boolean isAvailable() {
        // the network is always reported as available
        return true;
    }

    /**
     * Returns the shared pool of three connection threads
     *
     * @return the executor
     */
    static ExecutorService getExecutor() {
        // Created on first use and then reused; it is never rebuilt, so after a shutdown execute
        // keeps failing requests.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3, ThreadFactories.create("connections thread"));
        }
        return executor;
    }

    /**
     * Creates a {@link HttpClient} with appropriate SSL settings, timeouts, protocol etc
     *
     * @return the client
     */
    static HttpClient createClient() {
        BasicHttpParams params = new BasicHttpParams();
        // The connection limit is 20000 ms, or 20 seconds; no socket read timeout is set here.
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        try {
            // load(null, null) initialises an empty key store of the platform default type, which
            // becomes the base class's truststore.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            TrustingSslSocketFactory sslSocketFactory = new TrustingSslSocketFactory(keyStore);
            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error create new client", e.getLocalizedMessage());
        }

        // The thread-safe manager lets one client serve concurrent requests from several threads.
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
        DefaultHttpClient client = new DefaultHttpClient(manager, params);
        // Credentials are registered for a single host on port 443 in any realm; AuthInterceptor
        // finds them by the request's host name and port.
        UsernamePasswordCredentials defaultcreds = new UsernamePasswordCredentials("YOUR_USERNAME", "YOUR_PASSWORD");
        client.getCredentialsProvider().setCredentials(new AuthScope("api.example", 443, AuthScope.ANY_REALM), defaultcreds);
        // Index 0 places it ahead of the client's built-in request interceptors, so the Basic
        // scheme is set before they run.
        client.addRequestInterceptor(authInterceptor, 0);
        return client;
    }

    public Refreshable execute(ApiRequest request) {
        // getExecutor creates the pool when none exists, so this branch fires only after the pool
        // has been shut down.
        if (getExecutor().isShutdown() || getExecutor().isTerminated()) {
            // The request is failed at once with a server error, and the returned Refreshable does
            // nothing.
            request.deliver(ExchangeError.serverError());
            return NoopRefreshable.getInstance();
        }

        return new RequestExecutor(this, request);
    }
}
