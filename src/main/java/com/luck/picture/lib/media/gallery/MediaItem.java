/*
 * Serializable record of one media entry, holding its paths, media type, size and duration values,
 * selection and message fields behind plain accessors. Identity rests on the local path alone:
 * equals and hashCode both use mLocalPath, so two items with the same path match in sets, maps and
 * lists whatever their other fields. The bitmap is transient, so an item read back from a
 * serialized stream has a null bitmap until setBitmap is called again.
 */
package com.luck.picture.lib.media.gallery;

import android.graphics.Bitmap;

import java.io.Serializable;

public
class MediaItem implements Serializable {

    /**
     * Values for mMediaType, which the constructor fills from its mimeType argument.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 0x01;
    public static final int MEDIA_TYPE_TAKE_IMAGE = 0x02;
    public static final int MEDIA_TYPE_TAKE_VIDEO = 0x03;
    public static final int MEDIA_TYPE_TAKE_ALBUM = 0x04;

    /**
     * messageType Key
     */
    public static final String KEY_MESSAGE_TYPE = "key_message_type";
    public static final String KEY_MEDIA_TYPE = "key_media_type";
    public static final String KEY_EXT_DOWN_SIZE = "key_ext_down_size";
    public static final String KEY_EXT_FILE_SIZE = "key_ext_file_size";
    public static final String KEY_EXT_FILE_NAME = "key_ext_file_name";

    /**
     * Fixed at 1; changing it makes items serialized earlier fail to read back.
     */
    private static final long serialVersionUID = 1;
    /**
     * Bitmap implements Parcelable but not Serializable, so it is transient and is not kept when
     * an item is serialized.
     */
    private transient Bitmap bitmap;
    private long date;
    private String bucketDisplayName;
    private int boxType;
    private int status;
    private String mMicroThumbPath;
    private boolean selected = false;
    private String mTag;
    /**
     * Starts at 0 and changes only through setLocked.
     */
    private int mLocked = 0;
    private String mLocalPath;
    private int mMediaType;
    private int mID;
    private String mAddress;
    private String mOriginalPath;
    private String mThumbPath;
    private String mThreadId;
    private long mDuration;
    private long mFileLength;
    private int mMessageType;
    private String mMsgId;
    private String mFileName;
    private long mDownSize;
    private boolean isOriginal;
    private String mSendAddress;

    public int getMessageType() {
        return mMessageType;
    }

    public void setMessageType(int messageType) {
        mMessageType = messageType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public long getDownSize() {
        return mDownSize;
    }

    public void setDownSize(long downSize) {
        mDownSize = downSize;
    }


    /**
     * Sets only the path and type; every other field keeps its default (null, 0 or false) until
     * its setter runs.
     */
    public MediaItem(String path, int mimeType) {
        mLocalPath = path;
        mMediaType = mimeType;

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public void setMsgId(String id) {
        mMsgId = id;
    }

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }

    public int getBoxType() {
        return boxType;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMicroThumbPath() {
        return mMicroThumbPath;
    }

    public void setMicroThumbPath(String path) {
        mMicroThumbPath = path;
    }

    public void setOriginalPath(String path) {
        mOriginalPath = path;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }

    public String getThreadId() {
        return mThreadId;
    }

    public void setThreadId(String mThreadId) {
        this.mThreadId = mThreadId;
    }

    public String getThumbPath() {
        return mThumbPath;
    }

    public void setThumbPath(String thumbPath) {
        mThumbPath = thumbPath;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getFileLength() {
        return mFileLength;
    }

    public void setFileLength(long fileLength) {
        mFileLength = fileLength;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public int getLocked() {
        return mLocked;
    }

    public void setLocked(int locked) {
        mLocked = locked;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String path) {
        mLocalPath = path;
    }

    public int getMediaType() {
        return mMediaType;
    }

    public void setMediaType(int type) {
        mMediaType = type;
    }

    @Override
	public boolean equals(Object obj) {
        // Same instance is always equal, even when the path is null.
        if (this == obj) return true;
        // A null path on this side never equals another instance, even one whose path is also
        // null.
        if (!(obj instanceof MediaItem) || mLocalPath == null) return false;
        // Only paths are compared, e.g. an image and a video item both at the same local path are
        // equal.
        return mLocalPath.equals(((MediaItem)obj).mLocalPath);
    }

    @Override
	public int hashCode() {
        // Matches equals: the path hash when a path is set, otherwise the identity hash, so items
        // without a path only equal themselves.
        if (mLocalPath != null) {
            return mLocalPath.hashCode();
        } else {
            return super.hashCode();
        }
    }

    public void setID(int id) {
        this.mID = id;
    }

    public int getID() {
        return mID;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setOriginal(boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    public String getSendAddress() {
        return mSendAddress;
    }

    public void setSendAddress(String message_address) {
        this.mSendAddress = message_address;
    }
}
