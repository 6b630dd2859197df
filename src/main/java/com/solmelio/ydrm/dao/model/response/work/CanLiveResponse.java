/*
 * Holds the server's answer on whether live streaming may start, together with the live record's
 * ids, name, image fields, state, start and end times, live code, a group of live URLs and two
 * flags, and passes it between Android components as a Parcel. writeToParcel lets the base
 * response write its part first and then writes this class's fields in a fixed order. The Parcel
 * constructor calls the base constructor and reads the same fields back in that same order.
 * CREATOR is what Android uses to rebuild instances, so any field added, removed or moved must
 * change on both sides together.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * Describe:是否可推流
 */

public class CanLiveResponse extends BaseResponse {

    private String id;
    private long memberId;
    private String name;
    private String capture;
    private String screenshot;
    /**
     * Kept as a raw int and carried through the Parcel as-is; no values are checked or mapped
     * here.
     */
    private int state;
    private long startTime;
    private long endTime;
    private String recordExpire;
    private String liveCode;
    private LiveUrlBean urlGroup;
    private boolean canLive;
    private boolean isLive;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCapture() {
        return capture;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getRecordExpire() {
        return recordExpire;
    }

    public void setRecordExpire(String recordExpire) {
        this.recordExpire = recordExpire;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public LiveUrlBean getUrlGroup() {
        return urlGroup;
    }

    public void setUrlGroup(LiveUrlBean urlGroup) {
        this.urlGroup = urlGroup;
    }

    public boolean isCanLive() {
        return canLive;
    }

    public void setCanLive(boolean canLive) {
        this.canLive = canLive;
    }

    /**
     * The accessor names keep the field name isLive and add the usual boolean prefix, so callers
     * use isIsLive() and setIsLive() rather than isLive().
     */
    public boolean isIsLive() {
        return isLive;
    }

    public void setIsLive(boolean live) {
        isLive = live;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base response's data must come first, because the Parcel constructor starts with
        // super(in) and reads from the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeLong(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.capture);
        dest.writeString(this.screenshot);
        dest.writeInt(this.state);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.recordExpire);
        dest.writeString(this.liveCode);
        // writeParcelable stores the object's class name before its contents, so a null urlGroup
        // is written as a null marker and comes back as null.
        dest.writeParcelable(this.urlGroup, flags);
        // Each boolean takes one byte, 1 or 0, and is read back as "byte != 0", so true becomes 1
        // and then true again.
        dest.writeByte(this.canLive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: null for strings and urlGroup, 0 for numbers, false for
     * both flags.
     */
    public CanLiveResponse() {
    }

    protected CanLiveResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.memberId = in.readLong();
        this.name = in.readString();
        this.capture = in.readString();
        this.screenshot = in.readString();
        this.state = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.recordExpire = in.readString();
        this.liveCode = in.readString();
        // The class loader of LiveUrlBean is needed to resolve the class name that writeParcelable
        // stored.
        this.urlGroup = in.readParcelable(LiveUrlBean.class.getClassLoader());
        this.canLive = in.readByte() != 0;
        this.isLive = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CanLiveResponse> CREATOR = new Parcelable.Creator<CanLiveResponse>() {
        @Override
        public CanLiveResponse createFromParcel(Parcel source) {
            return new CanLiveResponse(source);
        }

        @Override
        public CanLiveResponse[] newArray(int size) {
            // Returns an array of the given size with every slot null; Android fills it
            // afterwards.
            return new CanLiveResponse[size];
        }
    };

    public static class UrlGroupBean {
    }
}
