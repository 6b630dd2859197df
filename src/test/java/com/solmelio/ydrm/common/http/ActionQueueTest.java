/*
 * Each test wraps a lambda in a RequestAction, fires it through a fresh ConcurrenceActionQueue and
 * blocks until the callback reports finished. The Recorder stores what arrives on the worker
 * thread in volatile fields, so the test thread can read them once the latch opens.
 */
package com.solmelio.ydrm.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmelio.ydrm.common.http.action.IActionCallBack;
import com.solmelio.ydrm.common.http.action.concqueue.ConcurrenceActionQueue;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A queued RequestAction runs off the caller's thread and its result or error reaches the callback. */
public class ActionQueueTest {

    static class Recorder implements IActionCallBack<String> {
        /**
         * Only onFinishedCallback opens this latch, so the error test also requires the finished
         * callback to run after a failure.
         */
        final CountDownLatch finished = new CountDownLatch(1);
        volatile String result;
        volatile Throwable error;
        volatile Thread thread;

        @Override public void onStartCallback() { }
        /**
         * Captures the delivering thread so the first test can check that results arrive off the
         * test thread.
         */
        @Override public void onNextCallback(String s) { result = s; thread = Thread.currentThread(); }
        @Override public void onFinishedCallback() { finished.countDown(); }
        @Override public void onErrorCallback(Throwable e) { error = e; }
    }

    private static Recorder fire(RequestActionBody body) throws InterruptedException {
        Recorder recorder = new Recorder();
        ConcurrenceActionQueue.Task task = new ConcurrenceActionQueue.Task();
        task.addAction(new RequestAction<String>(recorder) {
            @Override
            public Object call() {
                return body.call();
            }
        });
        new ConcurrenceActionQueue().fireEvents(task);
        // Bounded wait: if the queue never reports finished, the test fails after 5 seconds
        // instead of hanging.
        assertTrue(recorder.finished.await(5, TimeUnit.SECONDS));
        return recorder;
    }

    /**
     * Functional interface, so each test can pass the action body as a lambda.
     */
    interface RequestActionBody {
        Object call();
    }

    @Test
    public void resultReachesCallbackFromAnotherThread() throws Exception {
        Recorder recorder = fire(() -> "done");
        assertEquals("done", recorder.result);
        assertTrue(recorder.thread != Thread.currentThread());
        assertNull(recorder.error);
    }

    @Test
    public void exceptionReachesErrorCallback() throws Exception {
        Recorder recorder = fire(() -> {
            throw new IllegalStateException("boom");
        });
        assertNull(recorder.result);
        assertEquals("boom", recorder.error.getMessage());
    }
}
