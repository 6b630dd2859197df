/*
 * Builds OkHttp requests from the facade's request builders, runs them synchronously and returns
 * an HttpCall that records the outcome. Static RequestGetter lambdas turn each builder kind into
 * an okhttp3.Request: query GET, GET with a JSON body, form POST, JSON POST, multipart file post
 * and single-file upload. ResponseDataGetter lambdas turn a successful response into a stream,
 * string, JSONObject or JSONArray. Each public factory returns a BaseProvider whose executeRequest
 * pairs one request getter with one data getter and passes both to call(), which executes the
 * request, notifies the success or failure handler and fills in the OkHttpCall. Downloads take
 * their own path: the body streams into a temp file beside the target, the temp file is renamed,
 * and progress is reported through a network interceptor.
 */
package com.solmelio.ydrm.common.http.okhttp;

import com.solmelio.ydrm.common.http.dac.common.DataParameter;
import com.solmelio.ydrm.common.http.httpfacade.Http;
import com.solmelio.ydrm.common.http.httpfacade.HttpCall;
import com.solmelio.ydrm.common.http.httpfacade.HttpUtil;
import com.solmelio.ydrm.common.http.httpfacade.IProvider;
import com.solmelio.ydrm.common.http.httpfacade.RequestBuilder;
import com.solmelio.ydrm.common.http.httpfacade.ResponseBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class Providers {

    /**
     * These six request getters are shared by every provider and assigned once in the static block
     * below. Each turns one facade builder type into an okhttp3.Request and may throw; call lets
     * that exception escape to the provider's caller.
     */
    protected static Providers.RequestGetter<Http.GetRequestBuilder> httpGet;
    protected static Providers.RequestGetter<Http.GetJsonRequestBuilder> httpGetJson;
    protected static Providers.RequestGetter<Http.PostRequestBuilder> httpPost;
    protected static Providers.RequestGetter<Http.PostJsonRequestBuilder> httpPostJson;
    protected static Providers.RequestGetter<Http.UploadRequestBuilder> httpUpload;
    protected static Providers.RequestGetter<Http.PostFileRequestBuilder> httpPostFile;

    static {
        // Query GET: params go into the URL through HttpUtil, and the builder's headers are copied
        // on. Every request built in this class carries the same fixed tag.
        httpGet = (request) -> {

            String url = HttpUtil.getUrlWithQueryString(true, request.url(), request.params(), request.contentEncoding());
            Request.Builder builder = new Request.Builder().url(url).get().tag("ok-http-client");
            addHeadersToRequest(request.getHeaders(), builder);
            return builder.build();
        };

        // URL building is the same as in httpGet, but the builder's JSON text is also attached as
        // a UTF-8 application/json body and sent with the GET method.
        httpGetJson = (request) -> {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, request.getJson());
            String url = HttpUtil.getUrlWithQueryString(true, request.url(), request.params(), request.contentEncoding());
            Request.Builder builder = new Request.Builder().url(url).method("GET", body).tag("ok-http-client");
            addHeadersToRequest(request.getHeaders(), builder);
            return builder.build();
        };

        // Form POST: params go into an url-encoded body instead of the query string, and the
        // builder's URL is used as given.
        httpPost = (request) -> {
            MediaType FORM_CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

            String param = "";
            StringBuilder sb = new StringBuilder();
            // Every param value must be a non-null String, since an encode failure is
            // thrown out of getRequest; keys are sent unencoded. Example: {"q": "a b", "n": "1"}
            // gives "q=a+b&n=1", in the map's iteration order.
            for (String key : request.params().keySet()) {
                sb.append(key + "=" + URLEncoder.encode(request.params().get(key), "UTF-8") + "&");
            }
            // drop the trailing '&'
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            param = sb.toString();

            // The body is the joined string, so an empty params map yields an empty form body of
            // the same content type.
            RequestBody body = RequestBody.create(FORM_CONTENT_TYPE, param);
            Request.Builder builder = new Request.Builder().url(request.url()).post(body).tag("ok-http-client");
            addHeadersToRequest(request.getHeaders(), builder);
            return builder.build();
        };

        // JSON POST: the builder's JSON text is the whole body. Params are not read here, so apart
        // from the JSON only the URL and headers come from the builder.
        httpPostJson = (request) -> {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, request.getJson());
            Request.Builder builder = new Request.Builder().url(request.url()).post(body).tag("ok-http-client");
            addHeadersToRequest(request.getHeaders(), builder);
            return builder.build();
        };

        // Multipart POST built from the ordered DataParameter list, where each value's runtime
        // type decides how it is sent; the builder's params also go into the query string at the
        // end.
        httpPostFile = (request) -> {

            List<DataParameter> parameters = request.parameters();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (DataParameter p : parameters) {
                Object value = p.getValue();
                // Null values are skipped, so a parameter without a value sends no part at all
                // rather than an empty one.
                if (value == null) {
                    continue;
                }

                // For a File value, the part's filename is the URL-encoded file name, e.g. "my
                // photo.png" becomes "my+photo.png". The content type is looked up from that
                // encoded name, whose extension is unchanged.
                if (value instanceof File) {
                    File file = (File) value;
                    String fileName = URLEncoder.encode(file.getName(), "UTF-8");
                    RequestBody fileBody = RequestBody.create(MediaType.parse(judgeType(fileName)), file);
                    builder.addFormDataPart(p.getName(), fileName, fileBody);
                } else if (value instanceof List) {
                    List<String> files = (List<String>) value;
                    for (String fName : files) {
                        File file = new File(fName);
                        String fileName = URLEncoder.encode(file.getName(), "UTF-8");
                        RequestBody fileBody = RequestBody.create(MediaType.parse(judgeType(fileName)), file);
                        builder.addFormDataPart(p.getName(), fileName, fileBody);
                    }
                } else if (value instanceof String) {
                    // strings pointing into external storage are sent as files when they exist
                    if (((String) value).startsWith("/storage/emulated")) {
                        File file = new File((String) value);
                        // A matching path that does not exist on disk falls back to sending the
                        // path string itself as a plain text field.
                        if (!file.exists()) {
                            builder.addFormDataPart(p.getName(), p.getValue().toString());
                            continue;
                        }
                        String fileName = URLEncoder.encode(file.getName(), "UTF-8");
                        RequestBody fileBody = RequestBody.create(MediaType.parse(judgeType(fileName)), file);
                        builder.addFormDataPart(p.getName(), fileName, fileBody);
                    } else {
                        // Strings outside that prefix are always sent as ordinary text fields.
                        builder.addFormDataPart(p.getName(), p.getValue().toString());
                    }
                } else {
                    // Any other type, such as a number, is sent as its toString() text.
                    builder.addFormDataPart(p.getName(), p.getValue().toString());
                }
            }

            // The query string is added after all parts are built, so one builder can send both
            // query values and multipart form fields.
            String url = HttpUtil.getUrlWithQueryString(true, request.url(), request.params(), request.contentEncoding());
            Request.Builder requestBuilder = new Request.Builder().url(url);
            addHeadersToRequest(request.getHeaders(), requestBuilder);
            return requestBuilder.post(builder.build()).tag("ok-http-client").build();
        };

        httpUpload = (request) -> {
            // Single-file upload: with a file, one part is added whose form field name and
            // filename are both the raw, unencoded file name. With a null file, no part is added.
            File file = request.file();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                String fileName = file.getName();
                RequestBody fileBody = RequestBody.create(MediaType.parse(judgeType(fileName)), file);
                builder.addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"" + fileName + "\"; filename=\"" + fileName + "\""), fileBody);
            }
            // As in the other multipart getter, params travel only in the query string.
            String url = HttpUtil.getUrlWithQueryString(true, request.url(), request.params(), request.contentEncoding());
            Request.Builder requestBuilder = new Request.Builder().url(url);
            addHeadersToRequest(request.getHeaders(), requestBuilder);
            return requestBuilder.post(builder.build()).tag("ok-http-client").build();
        };
    }

    /**
     * Returns the live body stream without reading it, so the response stays open until whoever
     * receives the stream closes it.
     */
    protected static Providers.ResponseDataGetter<InputStream> streamGetter = (response) -> response.body().byteStream();
    /**
     * Reads the whole body into memory as text. OkHttp closes the body after string(), so the
     * response cannot be read again afterwards.
     */
    protected static Providers.ResponseDataGetter<String> stringGetter = (response) -> response.body().string();

    /**
     * Parses the full body text. A body that is not a JSON object throws JSONException, which
     * leaves call before any handler is notified.
     */
    protected static Providers.ResponseDataGetter<JSONObject> jsonObjectGetter = (response) -> {
        String responseText = response.body().string();

        return new JSONObject(responseText);
    };

    /**
     * Works like jsonObjectGetter but expects a top-level JSON array, so an object body such as
     * {"a":1} throws.
     */
    protected static Providers.ResponseDataGetter<JSONArray> jsonArrayGetter = (response) -> {
        String responseText = response.body().string();

        return new JSONArray(responseText);
    };

    /**
     * Each factory below returns a provider that binds the given client to one fixed pair: a
     * request getter for the builder type and a data getter for the result type. This one sends a
     * query GET and gives the success handler the raw body stream.
     */
    public static IProvider<Http.GetRequestBuilder, InputStream> provideGetResponseAsStream(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.GetRequestBuilder, InputStream>(client) {
            public HttpCall executeRequest(Http.GetRequestBuilder request, ResponseBuilder.ResponseHandler<InputStream> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpGet, Providers.streamGetter, responseHandler, failureHandler);
            }
        };
    }

    /**
     * Same query GET, with the body delivered to the success handler as a string.
     */
    public static IProvider<Http.GetRequestBuilder, String> provideGetResponseAsText(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.GetRequestBuilder, String>(client) {
            public HttpCall executeRequest(Http.GetRequestBuilder request, ResponseBuilder.ResponseHandler<String> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpGet, Providers.stringGetter, responseHandler, failureHandler);
            }
        };
    }

    /**
     * Query GET whose body is parsed as a JSON object before the success handler sees it.
     */
    public static IProvider<Http.GetRequestBuilder, JSONObject> provideGetResponseAsJson(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.GetRequestBuilder, JSONObject>(client) {
            public HttpCall executeRequest(Http.GetRequestBuilder request, ResponseBuilder.ResponseHandler<JSONObject> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpGet, Providers.jsonObjectGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.GetRequestBuilder, JSONArray> provideGetResponseAsJsonArray(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.GetRequestBuilder, JSONArray>(client) {
            public HttpCall executeRequest(Http.GetRequestBuilder request, ResponseBuilder.ResponseHandler<JSONArray> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpGet, Providers.jsonArrayGetter, responseHandler, failureHandler);
            }
        };
    }

    /**
     * These three send a JSON body with GET and differ only in how the response body is read.
     */
    public static IProvider<Http.GetJsonRequestBuilder, String> provideGetJsonResponseAsText(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.GetJsonRequestBuilder, String>(client) {
            public HttpCall executeRequest(Http.GetJsonRequestBuilder request, ResponseBuilder.ResponseHandler<String> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpGetJson, Providers.stringGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.GetJsonRequestBuilder, JSONObject> provideGetJsonResponseAsJson(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.GetJsonRequestBuilder, JSONObject>(client) {
            public HttpCall executeRequest(Http.GetJsonRequestBuilder request, ResponseBuilder.ResponseHandler<JSONObject> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpGetJson, Providers.jsonObjectGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.GetJsonRequestBuilder, JSONArray> provideGetJsonResponseAsJsonArray(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.GetJsonRequestBuilder, JSONArray>(client) {
            public HttpCall executeRequest(Http.GetJsonRequestBuilder request, ResponseBuilder.ResponseHandler<JSONArray> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpGetJson, Providers.jsonArrayGetter, responseHandler, failureHandler);
            }
        };
    }

    /**
     * Form POST providers start here; they share httpPost and differ only in the data getter.
     */
    public static IProvider<Http.PostRequestBuilder, InputStream> providePostResponseAsStream(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.PostRequestBuilder, InputStream>(client) {
            public HttpCall executeRequest(Http.PostRequestBuilder request, ResponseBuilder.ResponseHandler<InputStream> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpPost, Providers.streamGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.PostRequestBuilder, String> providePostResponseAsText(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.PostRequestBuilder, String>(client) {
            public HttpCall executeRequest(Http.PostRequestBuilder request, ResponseBuilder.ResponseHandler<String> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpPost, Providers.stringGetter, responseHandler, failureHandler);
            }
        };
    }

    /**
     * JSON POST providers all use httpPostJson and choose text, object or array output.
     */
    public static IProvider<Http.PostJsonRequestBuilder, String> providePostJsonResponseAsText(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.PostJsonRequestBuilder, String>(client) {
            public HttpCall executeRequest(Http.PostJsonRequestBuilder request, ResponseBuilder.ResponseHandler<String> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpPostJson, Providers.stringGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.PostJsonRequestBuilder, JSONObject> providePostJsonResponseAsJson(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.PostJsonRequestBuilder, JSONObject>(client) {
            public HttpCall executeRequest(Http.PostJsonRequestBuilder request, ResponseBuilder.ResponseHandler<JSONObject> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpPostJson, Providers.jsonObjectGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.PostJsonRequestBuilder, JSONArray> providePostJsonResponseAsJsonArray(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.PostJsonRequestBuilder, JSONArray>(client) {
            public HttpCall executeRequest(Http.PostJsonRequestBuilder request, ResponseBuilder.ResponseHandler<JSONArray> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpPostJson, Providers.jsonArrayGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.PostRequestBuilder, JSONObject> providePostResponseAsJson(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.PostRequestBuilder, JSONObject>(client) {
            public HttpCall executeRequest(Http.PostRequestBuilder request, ResponseBuilder.ResponseHandler<JSONObject> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpPost, Providers.jsonObjectGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.PostRequestBuilder, JSONArray> providePostResponseAsJsonArray(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.PostRequestBuilder, JSONArray>(client) {
            public HttpCall executeRequest(Http.PostRequestBuilder request, ResponseBuilder.ResponseHandler<JSONArray> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpPost, Providers.jsonArrayGetter, responseHandler, failureHandler);
            }
        };
    }

    /**
     * The four upload providers share httpUpload and choose stream, text, object or array output.
     */
    public static IProvider<Http.UploadRequestBuilder, InputStream> provideUploadResponseAsStream(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.UploadRequestBuilder, InputStream>(client) {
            public HttpCall executeRequest(Http.UploadRequestBuilder request, ResponseBuilder.ResponseHandler<InputStream> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpUpload, Providers.streamGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.UploadRequestBuilder, String> provideUploadResponseAsText(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.UploadRequestBuilder, String>(client) {
            public HttpCall executeRequest(Http.UploadRequestBuilder request, ResponseBuilder.ResponseHandler<String> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpUpload, Providers.stringGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.UploadRequestBuilder, JSONObject> provideUploadResponseAsJson(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.UploadRequestBuilder, JSONObject>(client) {
            public HttpCall executeRequest(Http.UploadRequestBuilder request, ResponseBuilder.ResponseHandler<JSONObject> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpUpload, Providers.jsonObjectGetter, responseHandler, failureHandler);
            }
        };
    }

    public static IProvider<Http.UploadRequestBuilder, JSONArray> provideUploadResponseAsJsonArray(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.UploadRequestBuilder, JSONArray>(client) {
            public HttpCall executeRequest(Http.UploadRequestBuilder request, ResponseBuilder.ResponseHandler<JSONArray> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpUpload, Providers.jsonArrayGetter, responseHandler, failureHandler);
            }
        };
    }

    /**
     * The only multipart provider. Because its builder is a PostFileRequestBuilder, call also
     * checks it for an upload progress callback.
     */
    public static IProvider<Http.PostFileRequestBuilder, String> providePostFileResponseAsText(final OkHttpClient client) {
        return new Providers.BaseProvider<Http.PostFileRequestBuilder, String>(client) {
            public HttpCall executeRequest(Http.PostFileRequestBuilder request, ResponseBuilder.ResponseHandler<String> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
                return Providers.call(this.client, request, Providers.httpPostFile, Providers.stringGetter, responseHandler, failureHandler);
            }
        };
    }

    /**
     * The download provider does not use call. It writes the body to request.file() and gives the
     * success handler that File.
     */
    public static IProvider<Http.DownloadRequestBuilder, File> provideDownloadAsFile(final OkHttpClient client) {
        return new BaseProvider<Http.DownloadRequestBuilder, File>(client) {
            @Override
            public HttpCall executeRequest(Http.DownloadRequestBuilder request, ResponseBuilder.ResponseHandler<File> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {

                // The builder's millisecond timeouts are applied to a derived client, which leaves
                // the provider's shared client unchanged for later requests.
                OkHttpClient client = setTimeouts(this.client, request.readTimeout(), request.writeTimeout());

                String url = HttpUtil.getUrlWithQueryString(true, request.url(), request.params(), request.contentEncoding());
                Request.Builder builder = new Request.Builder().url(url).get().tag("ok-http-client");
                addHeadersToRequest(request.getHeaders(), builder);

                // A second derived client adds a network interceptor that replaces the response
                // body with ProgressResponseBody. Reading the body below then feeds
                // request.callback() as bytes arrive.
                client = client.newBuilder()
                        .addNetworkInterceptor(chain -> {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBody(originalResponse.body(), request.callback()))
                                    .build();
                        })
                        .build();
                Call okCall = client.newCall(builder.build());
                // Runs synchronously on the calling thread. An IOException from the network
                // propagates out of executeRequest without any handler being called.
                Response response = okCall.execute();

                if (response.isSuccessful()) {
                    File file = request.file();
                    Http.DownloadRequestBuilder.ProcessCallback callback = request.callback();
                    // This must run before the temp file is created: it deletes an existing target
                    // or creates missing parent directories, and createTempFile needs that
                    // directory to exist.
                    checkOutputFile(file);

                    // download into a temp file next to the target, then rename it into place
                    File temp = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
                    // createTempFile has just created the temp file, so this call deletes it; the
                    // FileOutputStream below creates it again.
                    checkOutputFile(temp);

                    // Copies in 1 KB chunks. read returns -1 at end of stream, which ends the
                    // loop.
                    byte[] buffer = new byte[1024];
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        fos = new FileOutputStream(temp);

                        int count;
                        while ((count = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    } finally {
                        is.close();
                        fos.close();
                    }

                    // The rename comes after the copy and after both streams are closed, so the
                    // target name is only given to a fully copied file.
                    temp.renameTo(file);
                    // The success handler receives the target file. The callback then gets a final
                    // process(0, 0, true) call as a completion signal after the progress updates
                    // from ProgressResponseBody.
                    reportSuccess(responseHandler, file);
                    if (callback != null)
                        callback.process(0, 0, true);
                } else {
                    // Unlike call, the failure handler here receives the server's own reason
                    // phrase from response.message(), e.g. "Not Found" for a 404. The returned
                    // call instead holds the fixed message from handleErrorMsg.
                    response.close();
                    reportFailed(failureHandler, response.code(), response.message());
                }

                // The returned call is built after the handlers have already run, so they never
                // see it. It is marked complete and carries a status code and message only on
                // failure.
                OkHttpCall call = new OkHttpCall(okCall);
                call.setComplete();
                if (response.isSuccessful()) {
                    call._success = true;
                } else {
                    call._success = false;
                    call._responseCode = response.code();
                    call._response = handleErrorMsg(response.code());
                }
                return call;
            }
        };
    }

    /**
     * Maps a status code to a fixed message by range. A 404 falls in 400–499 and a 503 in 500 and
     * up; anything else, such as 302, gets the third message.
     */
    private static String handleErrorMsg(int code) {
        String msg;
        if (code >= 400 && code < 500) {
            msg = "请求数据错误";
        } else if (code >= 500) {
            msg = "服务器错误";
        } else {
            msg = "未知错误";
        }
        return msg;
    }

    /**
     * Shared synchronous path for every provider except download. It builds the request, may add
     * upload progress, executes, converts the body and notifies one handler. Exceptions from the
     * getters or the network propagate to the caller with no handler called and no call returned.
     */
    protected static <T1 extends RequestBuilder, T2> HttpCall call(
            OkHttpClient client, T1 request,
            RequestGetter<T1> requestGetter, ResponseDataGetter<T2> dataGetter,
            ResponseBuilder.ResponseHandler<T2> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {

        Request okRequest = requestGetter.getRequest(request);

        // Only multipart posts with a callback get progress reporting. The interceptor lives on a
        // derived client, so the client passed in stays unchanged for other requests.
        if (request instanceof Http.PostFileRequestBuilder) {
            Http.PostFileRequestBuilder.ProcessCallback callback =
                    ((Http.PostFileRequestBuilder) request).callback();
            if (null != callback) {
                // wrap the request body to report upload progress
                client = client.newBuilder()
                        .addNetworkInterceptor(chain -> {
                            // Inside the network interceptor, the built request is rebuilt with
                            // the same method and its body wrapped in FileProgressRequestBody, so
                            // the callback sees bytes as they are written to the network.
                            Request originRequest = chain.request();
                            Request request1 = originRequest.newBuilder()
                                    .method(
                                            originRequest.method(),
                                            new FileProgressRequestBody(originRequest.body(), callback)
                                    ).build();
                            return chain.proceed(request1);
                        }).build();
            }

        }

        Call okCall = client.newCall(okRequest);
        Response response = okCall.execute();

        OkHttpCall call = new OkHttpCall(okCall);

        if (response.isSuccessful()) {
            // The data getter runs before the handler and decides how the body is consumed. With
            // streamGetter the body is still open when the handler receives it.
            T2 data = dataGetter.getData(response);

            call._success = true;
            // The call keeps a text form of the data as its response: for JSON results this is the
            // serialized JSON, and for text it is the body itself.
            call._response = new String(data.toString().getBytes(), Charset.forName("UTF-8"));

            reportSuccess(responseHandler, data);
        } else {
            call._success = false;
            call._responseCode = response.code();
            // The message stored and passed to the failure handler is the fixed range message, not
            // the server's reason phrase. The response is closed because its body is never read.
            call._response = handleErrorMsg(response.code());
            response.close();

            reportFailed(failureHandler, response.code(), call._response);
        }

        // On both branches the call is marked complete only after the handler has returned.
        call.setComplete();
        return call;
    }

    /**
     * Applies positive millisecond timeouts to a copy of the client. Example: (30000, -1) sets
     * only a 30 s read timeout, and (-1, -1) returns the same client. A zero or negative value
     * leaves that timeout at the client's own setting.
     */
    protected static OkHttpClient setTimeouts(OkHttpClient client, long readTimeout, long writeTimeout) {
        if (readTimeout < 0 && writeTimeout < 0)
            return client;

        OkHttpClient.Builder builder = client.newBuilder();
        if (readTimeout > 0)
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout > 0)
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /**
     * header() replaces any earlier value with the same name, so each map key yields exactly one
     * header. A null or empty map adds nothing.
     */
    protected static void addHeadersToRequest(Map<String, String> headers, Request.Builder builder) {
        if (headers == null || headers.isEmpty()) {
            return;
        }

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
    }

    /**
     * With a null handler the result is simply dropped, so callers may pass no handler.
     */
    protected static <T> void reportSuccess(ResponseBuilder.ResponseHandler<T> responseHandler, T data) {
        if (responseHandler != null) {
            responseHandler.success(data);
        }
    }

    /**
     * As with reportSuccess, a null handler makes the failure silent; the caller still gets the
     * code and message on the returned call.
     */
    protected static void reportFailed(ResponseBuilder.FailureHandler handler, int statusCode, String statusMessage) {
        if (handler != null) {
            handler.onFailure(statusCode, statusMessage);
        }
    }

    /**
     * Prepares a path for writing: an existing file is deleted; otherwise missing parent
     * directories are created. When the file already exists, its directory is left as it is.
     */
    protected static void checkOutputFile(File file) {
        if (file.exists()) {
            file.delete();
        } else {
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
        }
    }

    /**
     * Looks up a MIME type from the name's extension using the JDK's file-name map. A name the map
     * does not recognize, such as "data.xyz", falls back to application/octet-stream.
     */
    protected static String judgeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * Converts a successful response into the result type and decides how the body is consumed:
     * streamed, read fully or parsed.
     */
    protected interface ResponseDataGetter<T> {
        T getData(Response response) throws Exception;
    }

    /**
     * Builds the okhttp3.Request from a facade builder. It is declared to throw so that
     * URL-encoding errors pass straight through call.
     */
    protected interface RequestGetter<T extends RequestBuilder> {
        Request getRequest(T request) throws Exception;
    }

    /**
     * Base for the anonymous providers. It holds the client that every execution starts from; each
     * factory overrides executeRequest, and this base version returns null.
     */
    protected abstract static class BaseProvider<RequestType extends RequestBuilder, ResponseDataType> implements IProvider<RequestType, ResponseDataType> {
        protected final OkHttpClient client;

        public BaseProvider(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public HttpCall executeRequest(RequestType request, ResponseBuilder.ResponseHandler<ResponseDataType> responseHandler, ResponseBuilder.FailureHandler failureHandler) throws Exception {
            return null;
        }
    }


}
