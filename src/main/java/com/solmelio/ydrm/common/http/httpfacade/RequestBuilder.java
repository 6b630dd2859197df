/*
 * Base for all request builders, holding the URL, content encoding, headers and timeouts that
 * providers read through the accessors. Setters return the builder for chaining, and executeOn
 * hands it to a ResponseBuilder; nothing is sent until that builder's response method runs.
 */
package com.solmelio.ydrm.common.http.httpfacade;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务：请求构建器
 */
public abstract class RequestBuilder {

	// <editor-fold desc="请求属性" defaultstate="collapsed">

	private String mUrl;     // 请求URL地址
	/**
	 * Defaults to UTF-8; the timeouts stay at 0 until set.
	 */
	private String mContentEncoding = "UTF-8";      // 请求内容字符集
	/**
	 * 请求头
	 */
	private Map<String, String> mHeaders;

	private long mReadTimeout;      // 读取超时时间
	private long mWriteTimeout;     // 写入超时时间

	// </editor-fold>

	// <editor-fold desc="公共属性访问器" defaultstate="collapsed">

	public String url() {
		return mUrl;
	}

	public String contentEncoding() {
		return mContentEncoding;
	}

	public Map<String, String> getHeaders() {
		return Collections.unmodifiableMap(mHeaders);
	}

	public long readTimeout() {
		return mReadTimeout;
	}

	public long writeTimeout() {
		return mWriteTimeout;
	}

	// </editor-fold>

	// <editor-fold desc="公共方法" defaultstate="collapsed">

	// 构造方法
	public RequestBuilder() {
		mHeaders = new HashMap<>();
	}

	// 设置请求URL地址
	protected RequestBuilder url(String url) {
		// Protected so that only subclasses set the URL, through their constructors or their to
		// methods.
		mUrl = url;
		return this;
	}

	// 设置请求内容字符集
	public RequestBuilder contentEncoding(String contentEncoding) {
		mContentEncoding = contentEncoding;
		return this;
	}

	public <T> RequestBuilder head(String key, T value) {
		// Entries with a null or empty key or a null value are ignored; other values are stored as
		// text.
		if (key != null && !key.isEmpty() && value != null) {
			mHeaders.put(key, String.valueOf(value));
		}
		return this;
	}

	// 设置读取超时
	public RequestBuilder readTimeout(long timeout) {
		mReadTimeout = timeout;
		return this;
	}

	// 设置写入超时
	public RequestBuilder writeTimeout(long timeout) {
		mWriteTimeout = timeout;
		return this;
	}

	// 设置超时时间值
	public RequestBuilder timeouts(long readtimeout, long writetimeout) {
		readTimeout(readtimeout);
		writeTimeout(writetimeout);
		return this;
	}

	// 设置请求头
	public RequestBuilder headers(Map<String, String> headers) {
		if (headers != null && !headers.isEmpty()) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				// Unlike head, this copies entries without filtering, so a null value is stored as
				// the text null.
				mHeaders.put(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}
		return this;
	}

	// 请求 构造Builder响应器，用于配置请求响应逻辑
	public final ResponseBuilder executeOn(HttpClient client) {
		return new ResponseBuilder(client, this);
	}

	// </editor-fold>
}
