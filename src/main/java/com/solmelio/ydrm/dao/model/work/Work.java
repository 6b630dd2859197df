/*
 * Models one group of workbench entries: a title and a list of WorkChild items, each with a type,
 * a title and an icon resource id. Both classes extend BaseResponse and parcel the base fields
 * first through super, then their own fields. Work's list is rebuilt through WorkChild.CREATOR. A
 * group is built from its title, and its children are attached afterwards with setWorkChildren.
 */
package com.solmelio.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.ArrayList;

/**
 * 工作台的一组入口
 */
public class Work extends BaseResponse {

    private String title;
    /**
     * Null until setWorkChildren is called on a group built with the title constructor. Parcelling
     * keeps that null.
     */
    private ArrayList<WorkChild> workChildren;

    public Work(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<WorkChild> getWorkChildren() {
        return workChildren;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this group.
     */
    public void setWorkChildren(ArrayList<WorkChild> workChildren) {
        this.workChildren = workChildren;
    }

    public Work() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeTypedList(this.workChildren);
    }

    protected Work(Parcel in) {
        super(in);
        this.title = in.readString();
        this.workChildren = in.createTypedArrayList(WorkChild.CREATOR);
    }

    public static final Parcelable.Creator<Work> CREATOR = new Parcelable.Creator<Work>() {
        @Override
        public Work createFromParcel(Parcel source) {
            return new Work(source);
        }

        @Override
        public Work[] newArray(int size) {
            return new Work[size];
        }
    };

    /**
     * Static nested, so its CREATOR can build entries without an outer Work.
     */
    public static class WorkChild extends BaseResponse {

        private WorkType type;
        private String title;
        /** 图标资源 id */
        private int icon;

        /**
         * icon is taken as a resource id and only stored; nothing here checks that it names an
         * existing resource.
         */
        public WorkChild(WorkType type, String title, int icon) {
            this.type = type;
            this.title = title;
            this.icon = icon;
        }

        public WorkType getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return icon;
        }

        public WorkChild() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The type is written with writeSerializable, so WorkType must be Serializable. A null
            // type is written as null and read back as null.
            dest.writeSerializable(this.type);
            dest.writeString(this.title);
            dest.writeInt(this.icon);
        }

        protected WorkChild(Parcel in) {
            super(in);
            // The cast must match what writeToParcel wrote, and both sides keep the order type,
            // title, icon.
            this.type = (WorkType) in.readSerializable();
            this.title = in.readString();
            this.icon = in.readInt();
        }

        public static final Parcelable.Creator<WorkChild> CREATOR = new Parcelable.Creator<WorkChild>() {
            @Override
            public WorkChild createFromParcel(Parcel source) {
                return new WorkChild(source);
            }

            @Override
            public WorkChild[] newArray(int size) {
                return new WorkChild[size];
            }
        };
    }
}
