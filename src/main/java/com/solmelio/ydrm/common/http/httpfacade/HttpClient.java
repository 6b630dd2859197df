/*
 * Dispatches requests to pluggable providers chosen by the request builder's class and the wanted
 * response type. Subclasses fill the registry in registerProviders, which setup triggers, so setup
 * must run before any call. call looks up the provider and runs it. If the provider throws, call
 * returns a finished call object carrying the exception and a user-facing message, and invokes the
 * exception and final handlers.
 */
package com.solmelio.ydrm.common.http.httpfacade;

import com.solmelio.ydrm.common.utils.Logger;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class HttpClient {

    /**
     * Two-level registry from request builder class, then response data class, to provider, so
     * each pair has one provider.
     */
    private final Map<Class<? extends RequestBuilder>, Map<Class<?>, IProvider<?, ?>>> providers
            = new HashMap<Class<? extends RequestBuilder>, Map<Class<?>, IProvider<?, ?>>>();

    // <editor-fold desc="生命周期" defaultstate="collapsed">

    protected HttpClient() {
        // do nothing.
    }

    public void setup() {
        registerProviders();
    }

    /**
     * 注册提供者程序
     */
    protected abstract void registerProviders();

    // </editor-fold>

    // <editor-fold desc="Provider管理" defaultstate="collapsed">
    protected <RequestType extends RequestBuilder, ResponseDataType>
    void registerProvider(Class<RequestType> requestType,
                          Class<ResponseDataType> responseDataType,
                          IProvider<RequestType, ResponseDataType> provider) {
        // Registering the same pair again replaces the previous provider after logging it; a new
        // request type gets its own inner map.
        if (providers.containsKey(requestType)) {
            Map<Class<?>, IProvider<?, ?>> category = providers.get(requestType);
            if (category.containsKey(responseDataType)) {
                Logger.i("provider was replaced.");
            }
            category.put(responseDataType, provider);
        } else {
            Map<Class<?>, IProvider<?, ?>> category = new HashMap<Class<?>, IProvider<?, ?>>();
            category.put(responseDataType, provider);
            providers.put(requestType, category);
        }
    }

    @SuppressWarnings("unchecked")
    private <RequestType extends RequestBuilder, ResponseDataType>
    IProvider<RequestType, ResponseDataType> findProvider(Class<RequestType> requestType,
                                                          Class<ResponseDataType> responseDataType) {
        // Lookup is by exact class: a provider registered for a parent builder class is not found
        // for a subclass, and a missing request type or response type yields null.
        Map<Class<?>, IProvider<?, ?>> category = providers.get(requestType);
        return (category == null ? null : (IProvider<RequestType, ResponseDataType>) category.get(responseDataType));
    }

    // </editor-fold>

    // <editor-fold desc="发起请求" defaultstate="collapsed">
    @SuppressWarnings("unchecked")
    protected final <RequestType extends RequestBuilder, ResponseDataType>
    HttpCall call(RequestType request,
                  Class<ResponseDataType> responseDataType,
                  ResponseBuilder.ResponseHandler<ResponseDataType> responseHandler,
                  ResponseBuilder.FailureHandler failureHandler,
                  ResponseBuilder.ExceptionHandler exceptionHandler,
                  ResponseBuilder.FinalHandler finalHandler) {
        // The runtime class of the request selects the provider, so a GetRequestBuilder is looked
        // up under GetRequestBuilder.class.
        Class<RequestType> requestType = (Class<RequestType>) request.getClass();
        // 请求失败时返回的已完成调用对象
        HttpCall call = new HttpCall() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public boolean isCancel() {
                return true;
            }

            @Override
            public void cancel() {
            }
        };
        IProvider<RequestType, ResponseDataType> provider = findProvider(requestType, responseDataType);
        // Thrown before the try, so no handler runs when nothing is registered, not even the final
        // handler.
        if (provider == null) {
            throw new IllegalStateException("no any provider was found.");
        }
        try {
            call = provider.executeRequest(request, responseHandler, failureHandler);
        } catch (Exception ex) {
            Logger.e("http request error: " + ex.getMessage());
            call._success = false;
            call._exception = ex;

            // ConnectException is a subclass of SocketException, so it must be tested before the
            // SocketException branch or connection failures would get the cancellation message.
            if (ex instanceof ConnectException || ex instanceof UnknownHostException) {
                call._response = "网络不给力";
            } else if (ex instanceof SocketTimeoutException || ex instanceof ConnectTimeoutException) {
                call._response = "请求超时";
            } else if (ex instanceof SocketException) {
                call._response = "请求已取消";
            } else {
                call._response = "数据加载失败";
            }
            // Called only for exceptions thrown by the provider; failure responses go to the
            // failure handler passed to the provider.
            if (exceptionHandler != null) {
                exceptionHandler.onException(ex);
            }
        } finally {
            // Runs after success or failure, and also when the exception handler itself throws.
            if (finalHandler != null) {
                finalHandler.onFinal();
            }
        }
        return call;
    }
    // </editor-fold>

    /**
     * 获取RapidClient对象
     *
     * @return 返回RapidClient对象
     */
    public abstract Object getRapidClient();
}
