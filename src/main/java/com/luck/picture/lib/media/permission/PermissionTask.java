/*
 * Plain holder for one permission request: the permissions to ask for, the messages to show, a
 * priority and the callback that receives the result. It is passed through PermissionManager. The
 * arrays are stored as given, so later changes the caller makes to them show through here.
 */
package com.luck.picture.lib.media.permission;

/**
 * 权限请求任务
 */
public class PermissionTask {
    private int priority;
    private String[] permissions;
    private String[] messages;
    private PermissionsCallback callback;

    public PermissionTask() {
    }


    public PermissionTask(String[] permissions, String[] messages, int priority, PermissionsCallback callback) {
        this.permissions = permissions;
        this.messages = messages;
        this.priority = priority;
        this.callback = callback;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public void setPermission(String[] permissions) {
        this.permissions = permissions;
    }

    public String[] getMessages() {
        return messages;
    }

    public void setMessages(String[] messages) {
        this.messages = messages;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public PermissionsCallback getCallback() {
        return callback;
    }

    public void setCallback(PermissionsCallback callback) {
        this.callback = callback;
    }
}
