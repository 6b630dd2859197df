/*
 * Gives manager subclasses their data-access sources from one stored context. getRemoteDac returns
 * the HttpDAC instance for a non-empty key. getLocalDac returns the ACache bound to that context.
 */
package com.solmelio.ydrm.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.http.dac.HttpDAC;
import com.solmelio.ydrm.common.http.dac.IDacConfig;
import com.solmelio.ydrm.common.http.dac.common.IDataAccess;
import com.solmelio.ydrm.common.http.dao.ACache;

public abstract class BaseDataManager implements IDacConfig {
    protected Context mContext;
    public BaseDataManager(Context context) {
        mContext = context;
    }
    @Override
    public IDataAccess getRemoteDac(String s) {
        // TextUtils.isEmpty is true for both null and empty strings, so either case returns null
        // instead of an HttpDAC.
        return TextUtils.isEmpty(s) ? null : HttpDAC.getInstance(mContext, s);
    }

    @Override
    public ACache getLocalDac() {
        return ACache.get(mContext);
    }
}
