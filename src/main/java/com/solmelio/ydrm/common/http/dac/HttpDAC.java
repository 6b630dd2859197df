/*
 * Turns a data command into an HTTP request on one shared OkHttp client and runs it there.
 * getInstance keeps one HttpDAC per connection name and creates the client on its first call.
 * executeData picks the request builder from the command type, passes the map as params and its
 * "token" entry as a header, and returns the HttpCall read as text. executeNonQuery handles only
 * DOWNLOAD and reduces the call to 0 or -1.
 */
package com.solmelio.ydrm.common.http.dac;

import android.content.Context;

import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.common.http.dac.common.DataParameter;
import com.solmelio.ydrm.common.http.dac.common.IDataAccess;
import com.solmelio.ydrm.common.http.httpfacade.Http;
import com.solmelio.ydrm.common.http.httpfacade.HttpCall;
import com.solmelio.ydrm.common.http.httpfacade.HttpClient;
import com.solmelio.ydrm.common.http.httpfacade.RequestBuilder;
import com.solmelio.ydrm.common.http.okhttp.OkHttp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote data access over HTTP: connectionName is the address of the request, the map its params
 * (the token travels as the "token" header), the DataParameters its files and progress callbacks.
 * One instance per connection name; all share one OkHttp client.
 */
public class HttpDAC implements IDataAccess {
    /**
     * Keyed by connection name; read and written only inside the synchronized getInstance.
     */
    private static final Map<String, HttpDAC> INSTANCES = new HashMap<>();
    private static HttpClient client;


    /**
     * The context is not used. The same name always gives back the same instance, and the client
     * is made once for all of them.
     */
    public static synchronized HttpDAC getInstance(Context context, String connectionName) {
        if (client == null) {
            client = new OkHttp();
        }
        HttpDAC dac = INSTANCES.get(connectionName);
        if (dac == null) {
            dac = new HttpDAC();
            INSTANCES.put(connectionName, dac);
        }
        return dac;
    }

    @Override
    public HttpCall executeData(String connectionName, String commandText, CommandType commandType,
                                HashMap<String, String> appkey, DataParameter... dataParameters) {
        RequestBuilder request;
        // GET, POST and POSTFILE each build their own request; any other command type is refused.
        switch (commandType) {
            case GET:
                request = Http.get(connectionName).param(appkey);
                break;
            case POSTFILE:
                Http.PostFileRequestBuilder postFile = Http.postFile(dataParameters).to(connectionName);
                // Any DataParameter whose value is an upload callback is passed to onCallback; if
                // there are several, each is passed in order.
                for (DataParameter p : dataParameters) {
                    if (p.value instanceof Http.PostFileRequestBuilder.ProcessCallback) {
                        postFile.onCallback((Http.PostFileRequestBuilder.ProcessCallback) p.value);
                    }
                }
                request = postFile.param(appkey);
                break;
            case POST:
                request = Http.post(connectionName).param(appkey);
                break;
            default:
                throw new IllegalArgumentException("not an HTTP data command: " + commandType.getName());
        }
        // Without a map, as in the overload below, no token header is set.
        if (appkey != null) {
            request.head("token", appkey.get("token"));
        }
        // Every data command asks for the body as String, a response type OkHttp registers for
        // each of these builders.
        return request.executeOn(client).response(String.class, null);
    }

    @Override
    public HttpCall executeData(String connectionName, String commandText, CommandType commandType,
                                DataParameter... dataParameters) {
        return executeData(connectionName, commandText, commandType, null, dataParameters);
    }

    /**
     * DOWNLOAD: fetches connectionName into the File parameter, reporting to the download
     * callback parameter; 0 when the file arrived, -1 otherwise.
     */
    @Override
    public int executeNonQuery(String connectionName, String commandText, CommandType commandType,
                               DataParameter... commandDataParameters) {
        // Only downloads go through here; GET, POST and the rest must use executeData.
        if (commandType != CommandType.DOWNLOAD) {
            throw new IllegalArgumentException("not an HTTP command: " + commandType.getName());
        }
        Http.DownloadRequestBuilder download = Http.download(connectionName);
        // A File parameter is the target and a download callback gets the progress; other values
        // are ignored.
        for (DataParameter p : commandDataParameters) {
            if (p.value instanceof File) {
                download.to((File) p.value);
            } else if (p.value instanceof Http.DownloadRequestBuilder.ProcessCallback) {
                download.onCallback((Http.DownloadRequestBuilder.ProcessCallback) p.value);
            }
        }
        HttpCall call = download.executeOn(client).response(File.class, null);
        return call._success ? 0 : -1;
    }
}
