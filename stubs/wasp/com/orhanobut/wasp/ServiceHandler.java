// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// the proxy behind Wasp.create(). Reads the http annotations of the called method, builds and
// sends the request with OkHttp, parses the answer with Gson into the callback's type argument
// and calls back on the main thread.
package com.orhanobut.wasp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.orhanobut.wasp.http.Body;
import com.orhanobut.wasp.http.BodyMap;
import com.orhanobut.wasp.http.DELETE;
import com.orhanobut.wasp.http.GET;
import com.orhanobut.wasp.http.Header;
import com.orhanobut.wasp.http.POST;
import com.orhanobut.wasp.http.PUT;
import com.orhanobut.wasp.http.Path;
import com.orhanobut.wasp.http.Query;
import com.orhanobut.wasp.http.QueryMap;
import com.orhanobut.wasp.http.RetryPolicy;
import com.orhanobut.wasp.utils.LogLevel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

final class ServiceHandler implements InvocationHandler {

    private static final String TAG = "Wasp";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private enum Kind { PATH, QUERY, QUERY_MAP, HEADER, BODY }

    /** What one service method's annotations say, read once per method. */
    private static final class MethodInfo {
        String httpMethod;
        String relativeUrl;
        Kind[] kinds;
        String[] names;
        Type resultType;
        int timeoutMs;
        boolean returnsRequest;
    }

    private final Wasp wasp;
    private final Class<?> service;
    private final Map<Method, MethodInfo> infos = new ConcurrentHashMap<>();

    ServiceHandler(Wasp wasp, Class<?> service) {
        this.wasp = wasp;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "Wasp service " + service.getName();
            }
        }
        MethodInfo info = infos.computeIfAbsent(method, this::read);
        WaspRequest request = send(info, args == null ? new Object[0] : args);
        return info.returnsRequest ? request : null;
    }

    private MethodInfo read(Method method) {
        MethodInfo info = new MethodInfo();
        String where = service.getSimpleName() + "." + method.getName();
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        PUT put = method.getAnnotation(PUT.class);
        DELETE delete = method.getAnnotation(DELETE.class);
        if (get != null) { info.httpMethod = "GET"; info.relativeUrl = get.value(); }
        if (post != null) { info.httpMethod = "POST"; info.relativeUrl = post.value(); }
        if (put != null) { info.httpMethod = "PUT"; info.relativeUrl = put.value(); }
        if (delete != null) { info.httpMethod = "DELETE"; info.relativeUrl = delete.value(); }
        if (info.httpMethod == null) {
            throw new IllegalStateException(where + ": needs @GET, @POST, @PUT or @DELETE");
        }

        Class<?> returnType = method.getReturnType();
        info.returnsRequest = returnType != void.class;
        if (info.returnsRequest && !returnType.isAssignableFrom(WaspRequest.class)) {
            throw new IllegalStateException(where + ": must return WaspRequest or void");
        }

        Class<?>[] types = method.getParameterTypes();
        int last = types.length - 1;
        if (last < 0 || types[last] != Callback.class) {
            throw new IllegalStateException(where + ": the last parameter must be a Callback");
        }
        info.resultType = callbackArgument(method.getGenericParameterTypes()[last]);

        Annotation[][] annotations = method.getParameterAnnotations();
        info.kinds = new Kind[last];
        info.names = new String[last];
        for (int i = 0; i < last; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof Path) { info.kinds[i] = Kind.PATH; info.names[i] = ((Path) a).value(); }
                else if (a instanceof Query) { info.kinds[i] = Kind.QUERY; info.names[i] = ((Query) a).value(); }
                else if (a instanceof Header) { info.kinds[i] = Kind.HEADER; info.names[i] = ((Header) a).value(); }
                else if (a instanceof QueryMap) info.kinds[i] = Kind.QUERY_MAP;
                else if (a instanceof Body || a instanceof BodyMap) info.kinds[i] = Kind.BODY;
            }
            if (info.kinds[i] == null) {
                throw new IllegalStateException(where + ": parameter " + i + " has no Wasp annotation");
            }
        }

        RetryPolicy policy = method.getAnnotation(RetryPolicy.class);
        if (policy == null) {
            policy = service.getAnnotation(RetryPolicy.class);
        }
        // Only the timeout of @RetryPolicy is read; the retry count and backoff multiplier that
        // Wasp's annotation also carries are ignored here, so a failed call is never retried.
        info.timeoutMs = policy == null ? 0 : policy.timeout();
        return info;
    }

    /** Callback<X> gives X; a raw or variable Callback gives Object. */
    private static Type callbackArgument(Type callbackType) {
        Type arg = Object.class;
        if (callbackType instanceof ParameterizedType) {
            arg = ((ParameterizedType) callbackType).getActualTypeArguments()[0];
        }
        if (arg instanceof WildcardType) {
            WildcardType w = (WildcardType) arg;
            arg = w.getLowerBounds().length > 0 ? w.getLowerBounds()[0] : w.getUpperBounds()[0];
        }
        if (arg instanceof TypeVariable) {
            arg = Object.class;
        }
        return arg;
    }

    @SuppressWarnings("unchecked")
    private WaspRequest send(MethodInfo info, Object[] args) {
        String relative = info.relativeUrl;
        StringBuilder query = new StringBuilder();
        Headers.Builder headers = new Headers.Builder();
        Object body = null;
        boolean hasBody = false;
        for (int i = 0; i < info.kinds.length; i++) {
            Object value = args[i];
            switch (info.kinds[i]) {
                case PATH:
                    relative = relative.replace("{" + info.names[i] + "}",
                            value == null ? "" : encode(String.valueOf(value)));
                    break;
                case QUERY:
                    addQuery(query, info.names[i], value);
                    break;
                case QUERY_MAP:
                    if (value != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                            addQuery(query, String.valueOf(e.getKey()), e.getValue());
                        }
                    }
                    break;
                case HEADER:
                    if (value != null) {
                        headers.add(info.names[i], String.valueOf(value));
                    }
                    break;
                case BODY:
                    body = value;
                    hasBody = true;
                    break;
            }
        }

        String url = join(wasp.endpoint, relative);
        if (query.length() > 0) {
            url += url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&");
            url += query;
        }

        String json = null;
        if (hasBody && body != null) {
            json = (body instanceof JSONObject || body instanceof JSONArray) ? body.toString() : GSON.toJson(body);
        } else if (info.httpMethod.equals("POST") || info.httpMethod.equals("PUT")) {
            json = "{}";
        }
        RequestBody requestBody = json == null ? null : RequestBody.create(JSON, json);
        Request.Builder builder = new Request.Builder().url(url).headers(headers.build());
        switch (info.httpMethod) {
            case "POST": builder.post(requestBody); break;
            case "PUT": builder.put(requestBody); break;
            case "DELETE": builder.method("DELETE", requestBody); break;
            default: builder.get(); json = null; break;
        }
        Request request = builder.build();

        final boolean log = wasp.logLevel == LogLevel.FULL;
        if (log) {
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            Headers h = request.headers();
            for (int i = 0; i < h.size(); i++) {
                Log.d(TAG, h.name(i) + ": " + h.value(i));
            }
            if (json != null) {
                Log.d(TAG, json);
            }
        }

        OkHttpClient client = Wasp.client();
        if (info.timeoutMs > 0) {
            client = client.newBuilder()
                    .callTimeout(info.timeoutMs, TimeUnit.MILLISECONDS)
                    .connectTimeout(info.timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(info.timeoutMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(info.timeoutMs, TimeUnit.MILLISECONDS)
                    .build();
        }
        final Callback<Object> callback = (Callback<Object>) args[args.length - 1];
        final String requestUrl = request.url().toString();
        final long start = System.nanoTime();
        okhttp3.Call call = client.newCall(request);
        final WaspRequest handle = new WaspRequest(call);

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                if (handle.isCanceled()) {
                    return;
                }
                if (log) {
                    Log.d(TAG, "<-- FAILED " + requestUrl + ": " + e);
                }
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                deliver(handle, callback, null, null, new WaspError(new Response(requestUrl, 0, null), message, e));
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response answer) {
                if (handle.isCanceled()) {
                    answer.close();
                    return;
                }
                String text;
                try (ResponseBody responseBody = answer.body()) {
                    text = responseBody == null ? null : responseBody.string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                int code = answer.code();
                String finalUrl = answer.request().url().toString();
                if (log) {
                    Log.d(TAG, "<-- " + code + " " + finalUrl + " ("
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                    if (text != null) {
                        Log.d(TAG, text);
                    }
                }
                Response response = new Response(finalUrl, code, text);
                if (!answer.isSuccessful()) {
                    String message = text != null && !text.isEmpty() ? text : ("HTTP " + code + " " + answer.message());
                    deliver(handle, callback, null, null, new WaspError(response, message, null));
                    return;
                }
                Object value;
                try {
                    value = parse(text, info.resultType);
                } catch (Exception e) {
                    deliver(handle, callback, null, null,
                            new WaspError(response, "Cannot read the body as " + info.resultType + ": " + e.getMessage(), e));
                    return;
                }
                deliver(handle, callback, response, value, null);
            }
        });
        return handle;
    }

    private static void deliver(WaspRequest handle, Callback<Object> callback,
                                Response response, Object value, WaspError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (handle.isCanceled()) {
                return;
            }
            handle.markFinished();
            if (callback == null) {
                return;
            }
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(response, value);
            }
        });
    }

    private static Object parse(String text, Type type) throws Exception {
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : Object.class;
        if (raw == String.class) {
            return text;
        }
        if (text == null || raw == Void.class) {
            return null;
        }
        if (raw == JSONObject.class) {
            return new JSONObject(text);
        }
        if (raw == JSONArray.class) {
            return new JSONArray(text);
        }
        return GSON.fromJson(text, type);
    }

    private static void addQuery(StringBuilder query, String name, Object value) {
        if (value == null) {
            return;
        }
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(encode(name)).append('=').append(encode(String.valueOf(value)));
    }

    private static String join(String endpoint, String relative) {
        if (relative.startsWith("http://") || relative.startsWith("https://")) {
            return relative;
        }
        if (relative.isEmpty()) {
            return endpoint;
        }
        boolean slashEnd = endpoint.endsWith("/");
        boolean slashStart = relative.startsWith("/");
        if (slashEnd && slashStart) {
            return endpoint + relative.substring(1);
        }
        return slashEnd || slashStart ? endpoint + relative : endpoint + "/" + relative;
    }

    /** Percent-encodes everything except the unreserved characters (space becomes %20). */
    static String encode(String s) {
        StringBuilder out = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '.' || c == '_' || c == '~') {
                out.append((char) c);
            } else {
                out.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 15));
            }
        }
        return out.toString();
    }
}
