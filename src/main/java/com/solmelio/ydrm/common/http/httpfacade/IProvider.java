package com.solmelio.ydrm.common.http.httpfacade;

/**
 * 任务：http服务提供程序
 */
public interface IProvider<RequestType extends RequestBuilder, ResponseDataType> {
	/**
	 * 根据不同的程序实现，执行不同的http实现
	 *
	 * @param requestBuilder 请求参数
	 * @param responseHandler    响应的成功信息
	 * @param failureHandler     响应失败信息
	 * @return http实现请求
	 * @throws Exception 系统异常
	 */
	HttpCall executeRequest(RequestType requestBuilder,
							ResponseBuilder.ResponseHandler<ResponseDataType> responseHandler,
							ResponseBuilder.FailureHandler failureHandler) throws Exception;
}
