/*
 * Handle for a sent request: subclasses report completion and cancellation, and the public fields
 * carry the outcome, which HttpClient.call fills on failure.
 */
package com.solmelio.ydrm.common.http.httpfacade;

/**
 * 任务：http 服务
 */
public abstract class HttpCall {
	/**
	 * 是否成功
	 */
	public boolean _success = false;
	public Exception _exception;

	public String _response;
	public int _responseCode;

	/**
	 * 是否完成
	 */
	public abstract boolean isComplete();

	// 是否取消
	public abstract boolean isCancel();

	// 取消
	public abstract void cancel();
}
