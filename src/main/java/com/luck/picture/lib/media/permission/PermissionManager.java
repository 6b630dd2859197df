/*
 * Keeps one process-wide list of permission requests and hands each new request to a single
 * listener at the moment it is added. Tasks stay in the list until removeRequestTask is called, so
 * a listener set later can still read earlier tasks through getPermissionTasks.
 */
package com.luck.picture.lib.media.permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    private List<PermissionTask> mTasks = new ArrayList<>();
    private OnPermissionRequestListener mListener;

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily, once, under the JVM's class-initialization locking.
     */
    private static class PermissionManagerHolder {
        private static PermissionManager permissionManager = new PermissionManager();
    }

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return PermissionManagerHolder.permissionManager;
    }

    public void setOnPermissionRequestListener(OnPermissionRequestListener listener){
        this.mListener = listener;
    }
    public void requestPermission(PermissionTask task){
        // The task is queued even when no listener is set; in that case nothing is notified and
        // the task only waits in the list.
        mTasks.add(task);
        if(mListener != null){
            mListener.onPermissionRequest(task);
        }
    }

    public List<PermissionTask> getPermissionTasks(){
        // Returns the live list itself, so changes made by callers show up in the manager.
        return mTasks;
    }

    public void removeRequestTask(PermissionTask task) {
        // Matching uses equals, which PermissionTask does not override, so only the same task
        // object is removed, and only one occurrence of it.
        if(mTasks.contains(task)){
            mTasks.remove(task);
        }
    }
}
