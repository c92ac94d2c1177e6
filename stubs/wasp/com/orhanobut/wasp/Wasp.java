// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// builds service objects (dynamic proxies over annotated interfaces) that send their calls
// with one shared OkHttp client.
package com.orhanobut.wasp;

import android.content.Context;

import com.orhanobut.wasp.utils.LogLevel;

import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Builds service objects as dynamic proxies over annotated interfaces; create() rejects any class
 * that is not an interface. One static OkHttp client is made lazily under the class lock.
 * enableCookies() replaces that static client with a copy holding a cookie jar, so the change
 * applies process-wide. build() throws when no endpoint, or an empty one, was set.
 */
public class Wasp {

    private static OkHttpClient sharedClient;

    final Context context;
    final String endpoint;
    final LogLevel logLevel;

    private Wasp(Builder builder) {
        this.context = builder.context;
        this.endpoint = builder.endpoint;
        this.logLevel = builder.logLevel;
    }

    static synchronized OkHttpClient client() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    /** An implementation of {@code service}, whose methods carry the http annotations. */
    public <T> T create(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException(service + " is not an interface");
        }
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new ServiceHandler(this, service));
        return service.cast(proxy);
    }

    public static class Builder {

        private final Context context;
        private String endpoint;
        private LogLevel logLevel = LogLevel.NONE;

        public Builder(Context context) {
            this.context = context;
        }

        /** Base URL that every relative path is appended to. */
        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel == null ? LogLevel.NONE : logLevel;
            return this;
        }

        /** Keeps the cookies the server sets, as far as the policy accepts them, and sends them back. */
        public Builder enableCookies(CookiePolicy policy) {
            final CookieManager manager = new CookieManager(null, policy);
            synchronized (Wasp.class) {
                sharedClient = client().newBuilder().cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        for (Cookie cookie : cookies) {
                            for (HttpCookie c : HttpCookie.parse("Set-Cookie: " + cookie)) {
                                if (policy.shouldAccept(url.uri(), c)) manager.getCookieStore().add(url.uri(), c);
                            }
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> out = new ArrayList<>();
                        for (HttpCookie c : manager.getCookieStore().get(url.uri())) {
                            Cookie cookie = Cookie.parse(url, c.getName() + "=" + c.getValue());
                            if (cookie != null) out.add(cookie);
                        }
                        return out;
                    }
                }).build();
            }
            return this;
        }

        public Wasp build() {
            if (endpoint == null || endpoint.isEmpty()) {
                throw new IllegalStateException("Wasp: no endpoint set");
            }
            return new Wasp(this);
        }
    }
}
