/*
 * Carries the detail of one interview and moves it between Android components as a Parcel. It adds
 * task name and topic fields to the executor, content, times and permission flags. Unlike
 * InterviewBean, needCar and state are ints here and isSame is a string, so moving a value between
 * the two classes needs a conversion. writeToParcel appends fields after the BaseResponse part in
 * a fixed order, and the protected constructor reads them back in that order through CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class InterviewDetailReponse extends BaseResponse implements Parcelable{


    private boolean canDel;
    private String content;

    private String executor;
    private String executorId;
    private String id;
    private int needCar;
    private int state;
    private String taskId;
    private String taskName;
    private String times;
    private String topicTitle;
    private String topicId;
    private int readed;
    /**
     * A string here, written with writeString, so a null value survives parcelling, unlike a
     * primitive flag.
     */
    private String isSame;
    private String trafficWay;

    public String getTrafficWay() {
        return trafficWay;
    }

    public void setTrafficWay(String trafficWay) {
        this.trafficWay = trafficWay;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public String getIsSame() {
        return isSame;
    }

    public void setIsSame(String isSame) {
        this.isSame = isSame;
    }

    /**
     * Declared among the accessors, but parcelled right after canDel as the second and third flag
     * bytes.
     */
    private boolean canEditor;
    private boolean canFinal;

    public boolean isCanEditor() {
        return canEditor;
    }

    public void setCanEditor(boolean canEditor) {
        this.canEditor = canEditor;
    }

    public boolean isCanFinal() {
        return canFinal;
    }

    public void setCanFinal(boolean canFinal) {
        this.canFinal = canFinal;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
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

    /**
     * Likewise declared mid-class, yet parcelled second among the strings, directly after content.
     */
    private String createtime;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNeedCar() {
        return needCar;
    }

    public void setNeedCar(int needCar) {
        this.needCar = needCar;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    /**
     * Leaves strings null, ints at 0 and flags false until the setters fill them.
     */
    public InterviewDetailReponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The three permission flags go first, one byte each, 1 for true and 0 for false; any
        // nonzero byte reads back as true.
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEditor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canFinal ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.executor);
        dest.writeString(this.executorId);
        dest.writeString(this.id);
        // needCar and state are ints, so unlike the strings around them they cannot be null and
        // come back 0 when never set.
        dest.writeInt(this.needCar);
        dest.writeInt(this.state);
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        dest.writeString(this.times);
        dest.writeString(this.topicTitle);
        dest.writeString(this.topicId);
        // readed, isSame and trafficWay come last, so a new field appended after trafficWay must
        // also be read after it in the constructor.
        dest.writeInt(this.readed);
        dest.writeString(this.isSame);
        dest.writeString(this.trafficWay);
    }

    /**
     * super(in) runs first because writeToParcel lets the base class write before this class.
     * Reading then follows the write order exactly: three flag bytes, five strings from content to
     * id, two ints, five strings from taskId to topicId, then readed, isSame and trafficWay.
     */
    protected InterviewDetailReponse(Parcel in) {
        super(in);
        this.canDel = in.readByte() != 0;
        this.canEditor = in.readByte() != 0;
        this.canFinal = in.readByte() != 0;
        this.content = in.readString();
        this.createtime = in.readString();
        this.executor = in.readString();
        this.executorId = in.readString();
        this.id = in.readString();
        this.needCar = in.readInt();
        this.state = in.readInt();
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.times = in.readString();
        this.topicTitle = in.readString();
        this.topicId = in.readString();
        this.readed = in.readInt();
        this.isSame = in.readString();
        this.trafficWay = in.readString();
    }

    /**
     * Android looks up this static factory by the name CREATOR to rebuild one instance, or a sized
     * array, from a Parcel.
     */
    public static final Creator<InterviewDetailReponse> CREATOR = new Creator<InterviewDetailReponse>() {
        @Override
        public InterviewDetailReponse createFromParcel(Parcel source) {
            return new InterviewDetailReponse(source);
        }

        @Override
        public InterviewDetailReponse[] newArray(int size) {
            return new InterviewDetailReponse[size];
        }
    };
}
