package com.solmelio.ydrm.common.http.action.orderqueue;

import com.solmelio.ydrm.common.http.action.IActionCallBack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a chain of tasks one after another on this queue's background thread, each taking the
 * output of the one before; the last output goes to the callback.
 */
public class AsyncOrderActionQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @SuppressWarnings("unchecked")
    public void fireActionsInQueue(final Task firstTask, final Object input, final IActionCallBack callBack) {
        executor.execute(() -> {
            callBack.onStartCallback();
            try {
                Object value = input;
                for (Task task = firstTask; task != null; task = task.next) {
                    value = task.call(value);
                }
                callBack.onNextCallback(value);
            } catch (Throwable e) {
                callBack.onErrorCallback(e);
            } finally {
                callBack.onFinishedCallback();
            }
        });
    }

    public abstract static class Task {
        public Task next;

        public abstract Object call(Object input) throws Exception;
    }
}
