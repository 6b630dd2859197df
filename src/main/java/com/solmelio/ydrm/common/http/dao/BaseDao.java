/*
 * Base for data access objects, holding the Android context and the connection configuration that
 * subclasses use; the constructor sets both.
 */
package com.solmelio.ydrm.common.http.dao;

import android.content.Context;

import com.solmelio.ydrm.common.http.dac.IDacConfig;

public abstract class BaseDao {
    /**
     * 连接信息
     */
    protected IDacConfig mConfig;
    protected Context mContext;

    /**
     * 初始化基础Dao
     *
     * @param dalConfig       连接配置
     */
    protected BaseDao(Context context,IDacConfig dalConfig) {
        mConfig = dalConfig;
        mContext = context;
    }
}
