package com.solmelio.ydrm.common.http.action.concqueue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the actions of each fired task at the same time on a shared pool of background threads.
 */
public class ConcurrenceActionQueue {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private final List<RequestAction> fired = new ArrayList<>();

    public void fireEvents(Task task) {
        for (final RequestAction action : task.actions) {
            synchronized (fired) {
                fired.add(action);
            }
            POOL.execute(action::run);
        }
    }

    /**
     * Every action fired so far reports nothing more.
     */
    public void cancelAction() {
        synchronized (fired) {
            for (RequestAction action : fired) {
                action.cancel();
            }
            fired.clear();
        }
    }

    public static class Task {
        private final List<RequestAction> actions = new ArrayList<>();

        public void addAction(RequestAction action) {
            actions.add(action);
        }
    }
}
