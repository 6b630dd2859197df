package com.solmelio.ydrm.common.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background executor for disk work (drafts, notification records, team avatars), so that it
 * stays off the main thread. Tasks run one after another in submission order.
 */
public class AppExecutors {

    private static final Executor DISK_IO = Executors.newSingleThreadExecutor();

    public Executor diskIO() {
        return DISK_IO;
    }
}
