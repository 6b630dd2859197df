/*
 * Builds one OkHttpClient with fixed timeouts and gives the same instance to every provider it
 * registers, so all requests made through this HttpClient share its connections and settings.
 * registerProviders maps each pair of request builder type and response type to the provider made
 * for it. getRapidClient hands out the raw OkHttpClient.
 */
package com.solmelio.ydrm.common.http.okhttp;

import com.solmelio.ydrm.common.http.httpfacade.Http;
import com.solmelio.ydrm.common.http.httpfacade.HttpClient;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The facade's HttpClient on OkHttp: registers every provider of Providers for its request and
 * response types on one shared OkHttpClient.
 */
public class OkHttp extends HttpClient {
    /**
     * Connect waits up to 15 seconds, and read and write up to 30 seconds each.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public OkHttp() {
        // Field initializers run before this body, so client is already built when setup runs.
        setup();
    }

    @Override
    protected void registerProviders() {
        // Plain GET, plain POST and upload can each be read as a stream, text, a JSON object or a
        // JSON array.
        registerProvider(Http.GetRequestBuilder.class, InputStream.class, Providers.provideGetResponseAsStream(client));
        registerProvider(Http.GetRequestBuilder.class, String.class, Providers.provideGetResponseAsText(client));
        registerProvider(Http.GetRequestBuilder.class, JSONObject.class, Providers.provideGetResponseAsJson(client));
        registerProvider(Http.GetRequestBuilder.class, JSONArray.class, Providers.provideGetResponseAsJsonArray(client));
        // The JSON-body GET and POST builders have no stream reader: text, object or array only.
        registerProvider(Http.GetJsonRequestBuilder.class, String.class, Providers.provideGetJsonResponseAsText(client));
        registerProvider(Http.GetJsonRequestBuilder.class, JSONObject.class, Providers.provideGetJsonResponseAsJson(client));
        registerProvider(Http.GetJsonRequestBuilder.class, JSONArray.class, Providers.provideGetJsonResponseAsJsonArray(client));
        registerProvider(Http.PostRequestBuilder.class, InputStream.class, Providers.providePostResponseAsStream(client));
        registerProvider(Http.PostRequestBuilder.class, String.class, Providers.providePostResponseAsText(client));
        registerProvider(Http.PostRequestBuilder.class, JSONObject.class, Providers.providePostResponseAsJson(client));
        registerProvider(Http.PostRequestBuilder.class, JSONArray.class, Providers.providePostResponseAsJsonArray(client));
        registerProvider(Http.PostJsonRequestBuilder.class, String.class, Providers.providePostJsonResponseAsText(client));
        registerProvider(Http.PostJsonRequestBuilder.class, JSONObject.class, Providers.providePostJsonResponseAsJson(client));
        registerProvider(Http.PostJsonRequestBuilder.class, JSONArray.class, Providers.providePostJsonResponseAsJsonArray(client));
        registerProvider(Http.UploadRequestBuilder.class, InputStream.class, Providers.provideUploadResponseAsStream(client));
        registerProvider(Http.UploadRequestBuilder.class, String.class, Providers.provideUploadResponseAsText(client));
        registerProvider(Http.UploadRequestBuilder.class, JSONObject.class, Providers.provideUploadResponseAsJson(client));
        registerProvider(Http.UploadRequestBuilder.class, JSONArray.class, Providers.provideUploadResponseAsJsonArray(client));
        // File posts are read only as text and downloads only as a File, the two types HttpDAC
        // asks for.
        registerProvider(Http.PostFileRequestBuilder.class, String.class, Providers.providePostFileResponseAsText(client));
        registerProvider(Http.DownloadRequestBuilder.class, File.class, Providers.provideDownloadAsFile(client));
    }

    @Override
    public Object getRapidClient() {
        // Returned as Object; a caller casts it to OkHttpClient to use OkHttp directly.
        return client;
    }
}
