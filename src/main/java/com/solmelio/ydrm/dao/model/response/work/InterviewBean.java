/*
 * Carries one interview record, with strings such as executor, content, times and state and the
 * canEditor, canDel and canFinal flags, and moves it between Android components as a Parcel.
 * writeToParcel first lets BaseResponse write its own fields, then appends this class's fields in
 * a fixed order. The protected Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. Adding or reordering a field means changing both methods together, or every
 * later value is read from the wrong slot.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class InterviewBean extends BaseResponse implements Parcelable{

    private String needCars;
    private String trafficWay;
    private String executor;
    private String state;
    private String executorId;
    private String content;
    private String id;
    private String taskId;
    private String times;
    private String needCar;

    private String createtime;
    private boolean canEditor;
    private boolean canDel;
    private boolean canFinal;

    /**
     * Stored as an int rather than a flag; isReaded returns this raw number despite its is prefix,
     * and nothing here limits its range.
     */
    private int readed;

    private boolean isSame;


    public String getTrafficWay() {
        return trafficWay;
    }

    public void setTrafficWay(String trafficWay) {
        this.trafficWay = trafficWay;
    }

    public int isReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getNeedCar() {
        return needCar;
    }

    public void setNeedCar(String needCar) {
        this.needCar = needCar;
    }


    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNeedCars() {
        return needCars;
    }

    public void setNeedCars(String needCars) {
        this.needCars = needCars;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public boolean isCanFinal() {
        return canFinal;
    }

    public void setCanFinal(boolean mCanFinal) {
        canFinal = mCanFinal;
    }

    public boolean isCanEditor() {
        return canEditor;
    }

    public void setCanEditor(boolean mCanEditor) {
        canEditor = mCanEditor;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String mCreatetime) {
        createtime = mCreatetime;
    }

    /**
     * Leaves every string null, every flag false and readed at 0 until the setters run.
     */
    public InterviewBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each boolean takes one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
        // A null string is written as null and read back as null, so unset fields survive the
        // round trip.
        dest.writeString(this.content);
        dest.writeString(this.executor);
        dest.writeString(this.executorId);
        dest.writeString(this.id);
        dest.writeString(this.needCars);
        dest.writeString(this.needCar);
        dest.writeString(this.taskId);
        dest.writeString(this.times);
        dest.writeString(this.state);
        dest.writeByte(this.canFinal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEditor ? (byte) 1 : (byte) 0);
        dest.writeString(this.createtime);
        // readed and the isSame byte follow createtime here, and the constructor must read them in
        // the same position.
        dest.writeInt(this.readed);
        dest.writeByte(this.isSame ? (byte) 1 : (byte) 0);
        dest.writeString(this.trafficWay);
    }

    /**
     * Mirrors writeToParcel. super(in) must run first because the base fields were written first.
     * The fields are then read in write order: the canDel byte, nine strings from content through
     * state, the canFinal and canEditor bytes, createtime, readed, isSame and finally trafficWay.
     */
    protected InterviewBean(Parcel in) {
        super(in);
        this.canDel = in.readByte() != 0;
        this.content = in.readString();
        this.executor = in.readString();
        this.executorId = in.readString();
        this.id = in.readString();
        this.needCars = in.readString();
        this.needCar = in.readString();
        this.taskId = in.readString();
        this.times = in.readString();
        this.state = in.readString();
        this.canFinal = in.readByte() != 0;
        this.canEditor = in.readByte() != 0;
        this.createtime = in.readString();
        this.readed = in.readInt();
        this.isSame = in.readByte() != 0;
        this.trafficWay = in.readString();
    }

    /**
     * Android uses this static field, found by the name CREATOR, to rebuild instances and arrays
     * of them from a Parcel. InterviewListPlanBean uses it this way when it reads its plan list
     * with createTypedArrayList.
     */
    public static final Creator<InterviewBean> CREATOR = new Creator<InterviewBean>() {
        @Override
        public InterviewBean createFromParcel(Parcel source) {
            return new InterviewBean(source);
        }

        @Override
        public InterviewBean[] newArray(int size) {
            return new InterviewBean[size];
        }
    };
}
