/*
 * Collects optional failure, exception and final handlers for one request. response then passes
 * them, with the request and the success handler, to HttpClient.call, which picks the provider.
 * Handlers left unset stay null and are skipped.
 */
package com.solmelio.ydrm.common.http.httpfacade;

/**
 * 任务：响应构建器
 * 说明：构造Builder响应器，用于配置请求响应逻辑
 */
public final class ResponseBuilder {
	// <editor-fold desc="响应属性" defaultstate="collapsed">

	private HttpClient mClient;
	private RequestBuilder mRequestBuilder;

	private FailureHandler mFailureHandler;
	private ExceptionHandler mExceptionHandler;
	private FinalHandler mFinalHandler;

	// </editor-fold>

	// <editor-fold desc="构造&事件定义" defaultstate="collapsed">

	protected ResponseBuilder(HttpClient client, RequestBuilder requestBuilder) {
		mClient = client;
		mRequestBuilder = requestBuilder;
	}

	/**
	 * A later call replaces the earlier handler; one handler of each kind is kept.
	 */
	public ResponseBuilder doFailure(FailureHandler handler) {
		mFailureHandler = handler;
		return this;
	}

	public ResponseBuilder catchException(ExceptionHandler handler) {
		mExceptionHandler = handler;
		return this;
	}

	public ResponseBuilder doFinal(FinalHandler handler) {
		mFinalHandler = handler;
		return this;
	}


	public interface FailureHandler {
		void onFailure(int statusCode, String content) throws NetworkException;
	}

	public interface FinalHandler {
		void onFinal();
	}

	public interface ExceptionHandler {
		void onException(Exception ex) throws NetworkException;
	}

	// </editor-fold>

	// <editor-fold desc="获取响应" defaultstate="collapsed">

	public <T> HttpCall response(Class<T> responseDataType, final ResponseHandler<T> handler) {
		// Each call sends the request again through the client; the response type must match a
		// registered provider, or call throws IllegalStateException.
		return mClient.call(mRequestBuilder, responseDataType,
				handler,
				mFailureHandler, mExceptionHandler, mFinalHandler);
	}

	public interface ResponseHandler<T> {
		void success(T data);
	}

	// </editor-fold>
}
