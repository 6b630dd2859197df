package com.solmelio.ydrm.common.http.dac;

import com.solmelio.ydrm.common.http.dac.common.IDataAccess;
import com.solmelio.ydrm.common.http.dao.ACache;

/**
 * Where a DAC finds its remote access (by connection name) and the local cache.
 */
public interface IDacConfig {
    IDataAccess getRemoteDac(String connectionName);

    ACache getLocalDac();
}
