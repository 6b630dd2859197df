package com.solmelio.ydrm.common.http.dac.common;

import com.solmelio.ydrm.common.http.httpfacade.HttpCall;

import java.util.HashMap;

/**
 * Commands run through a named connection. executeData treats commandText as an endpoint URL and
 * returns the HttpCall. executeNonQuery treats it as SQL or a stored procedure and returns
 * affected rows.
 */
public interface IDataAccess {
    /**
     *  执行basic 方法
     * @param commandText 命令文本（接口url地址）
     * @param commandType 执行命令类型
     * @param appkey 附加参数
     * @param dataParameters 命令参数
     * @return
     */
    HttpCall executeData(String connectionName,
                         String commandText,
                         CommandType commandType,
                         HashMap<String, String> appkey,
                         DataParameter ...dataParameters);

    /**
     *  执行basic 方法
     * @param commandText 命令文本（接口url地址）
     * @param commandType 执行命令类型
     * @param dataParameters 命令参数
     * @return
     */
    HttpCall executeData(String connectionName,String commandText,
                         CommandType commandType,
                         DataParameter... dataParameters);
    /**
     * 执行数据库命令
     *
     * @param connectionName         连接名称
     * @param commandText            sql语句或存储过程
     * @param commandType            命令执行类型
     * @param commandDataParameters  命令参数
     * @return  执行成功后受影响的行数
     */
    int executeNonQuery(String connectionName,
                        String commandText,
                        CommandType commandType,
                        DataParameter... commandDataParameters);
}
