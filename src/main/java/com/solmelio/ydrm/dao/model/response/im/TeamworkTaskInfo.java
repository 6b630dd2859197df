/*
 * The collaboration task info carried in a group's extension field: hiddenIds as text and a
 * content object whose data object holds the taskId. The three classes nest as TeamworkTaskInfo,
 * ContentBean and DataBean. Each writes its child with writeParcelable and reads it back with the
 * child's class loader, so the whole chain survives a parcel round trip. Reaching the id takes
 * getContent().getData().getTaskId(), and either of the first two calls may return null.
 */
package com.solmelio.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群扩展字段中的协作任务信息
 */
public class TeamworkTaskInfo implements Parcelable {

    /**
     * Kept as one string; nothing here splits it.
     */
    private String hiddenIds;
    private ContentBean content;

    public String getHiddenIds() {
        return hiddenIds;
    }

    public ContentBean getContent() {
        return content;
    }

    public TeamworkTaskInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hiddenIds);
        // writeParcelable stores the class name before the fields, and a null content is written
        // as null and read back as null.
        dest.writeParcelable(this.content, flags);
    }

    protected TeamworkTaskInfo(Parcel in) {
        this.hiddenIds = in.readString();
        // ContentBean's class loader lets the parcel locate ContentBean.CREATOR.
        this.content = in.readParcelable(ContentBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeamworkTaskInfo> CREATOR = new Parcelable.Creator<TeamworkTaskInfo>() {
        @Override
        public TeamworkTaskInfo createFromParcel(Parcel source) {
            return new TeamworkTaskInfo(source);
        }

        @Override
        public TeamworkTaskInfo[] newArray(int size) {
            return new TeamworkTaskInfo[size];
        }
    };

    /**
     * The middle layer, whose only job is to wrap data.
     */
    public static class ContentBean implements Parcelable {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public ContentBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.data, flags);
        }

        protected ContentBean(Parcel in) {
            // Uses DataBean's class loader so the parcel can find DataBean.CREATOR; null data
            // stays null.
            this.data = in.readParcelable(DataBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };
    }

    /**
     * The innermost layer, holding the task id as text.
     */
    public static class DataBean implements Parcelable {

        private String taskId;

        public String getTaskId() {
            return taskId;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.taskId);
        }

        protected DataBean(Parcel in) {
            this.taskId = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
