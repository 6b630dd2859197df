/*
 * Holds one live-stream record from a response, plus two local flags, and lets it cross Android
 * component boundaries as a Parcel. writeToParcel and the Parcel constructor must walk the fields
 * in the same order: superclass state first, then scalars and strings, the nested LiveUrlBean, the
 * boolean bytes, and finally the list of child records. CREATOR rebuilds the bean from a parcel,
 * and the Parcel constructor also passes CREATOR in to rebuild each child in multiLives. A parcel
 * can therefore hold a tree of records of any depth.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class LiveDataBean extends BaseResponse {
    private String id;
    private String memberId;
    private String name;
    private String capture;
    private String screenshot;
    private int state;
    private long startTime;
    private long endTime;
    private String recordExpire;
    private String liveCode;
    private LiveUrlBean urlGroup;
    private String outTenant;
    private String userName;
    private String outAccount;
    private boolean switchOpen;
    /**
     * Child records of the same type. Each child can carry its own multiLives, so parceling
     * recurses through every level.
     */
    private List<LiveDataBean> multiLives;
    /**
     * live and select are plain flags with no tie to state in this class. They are parceled as
     * bytes, so a selection mark survives a round trip through a Parcel.
     */
    private boolean live;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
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

    public String getOutTenant() {
        return outTenant;
    }

    public void setOutTenant(String outTenant) {
        this.outTenant = outTenant;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOutAccount() {
        return outAccount;
    }

    public void setOutAccount(String outAccount) {
        this.outAccount = outAccount;
    }

    public boolean isSwitchOpen() {
        return switchOpen;
    }

    public void setSwitchOpen(boolean switchOpen) {
        this.switchOpen = switchOpen;
    }

    public List<LiveDataBean> getMultiLives() {
        return multiLives;
    }

    public void setMultiLives(List<LiveDataBean> multiLives) {
        this.multiLives = multiLives;
    }

    public static class UrlGroupBean {
    }

    /**
     * Leaves every field at its Java default: null references, 0 for numbers and false for flags.
     */
    public LiveDataBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, and the Parcel constructor calls super(in)
        // first. This keeps the base fields at the head of the stream in both directions.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.capture);
        dest.writeString(this.screenshot);
        dest.writeInt(this.state);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.recordExpire);
        dest.writeString(this.liveCode);
        // writeParcelable writes the concrete class name ahead of the body. A null urlGroup is
        // written as a null marker and comes back as null.
        dest.writeParcelable(this.urlGroup, flags);
        dest.writeString(this.outTenant);
        dest.writeString(this.userName);
        dest.writeString(this.outAccount);
        // Each boolean takes one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.switchOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        // multiLives is written last, after select, even though it is declared earlier; the read
        // at the end of the constructor matches that slot. A null list is written as length -1 and
        // reads back as null, while an empty list reads back as an empty ArrayList.
        dest.writeTypedList(this.multiLives);
    }

    /**
     * Reads must follow writeToParcel exactly. Swapping two reads shifts every later value, for
     * example making readInt consume bytes that belong to a string.
     */
    protected LiveDataBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.memberId = in.readString();
        this.name = in.readString();
        this.capture = in.readString();
        this.screenshot = in.readString();
        this.state = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.recordExpire = in.readString();
        this.liveCode = in.readString();
        // The LiveUrlBean class loader resolves the class name that writeParcelable put in the
        // stream.
        this.urlGroup = in.readParcelable(LiveUrlBean.class.getClassLoader());
        this.outTenant = in.readString();
        this.userName = in.readString();
        this.outAccount = in.readString();
        this.switchOpen = in.readByte() != 0;
        this.live = in.readByte() != 0;
        this.select = in.readByte() != 0;
        // Each child is rebuilt through this same constructor via CREATOR, so grandchildren are
        // restored the same way.
        this.multiLives = in.createTypedArrayList(LiveDataBean.CREATOR);
    }

    /**
     * Used by the framework, and by the constructor above for nested entries, to turn a Parcel
     * back into a LiveDataBean.
     */
    public static final Parcelable.Creator<LiveDataBean> CREATOR = new Parcelable.Creator<LiveDataBean>() {
        @Override
        public LiveDataBean createFromParcel(Parcel source) {
            return new LiveDataBean(source);
        }

        @Override
        public LiveDataBean[] newArray(int size) {
            return new LiveDataBean[size];
        }
    };
}
