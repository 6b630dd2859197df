/*
 * Carries a list of departments, each a nested DepartmentInfo with id, name and a selection flag
 * that the UI can toggle. The outer response parcels its BaseResponse part and then the list. Each
 * element is written by DepartmentInfo.writeToParcel and read back through DepartmentInfo.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 部门列表
 */
public class DepartmentResponse extends BaseResponse {

    private List<DepartmentInfo> list;

    public List<DepartmentInfo> getList() {
        return list;
    }

    public DepartmentResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as length -1 and reads back as null, not as an empty list.
        dest.writeTypedList(this.list);
    }

    protected DepartmentResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(DepartmentInfo.CREATOR);
    }

    public static final Parcelable.Creator<DepartmentResponse> CREATOR = new Parcelable.Creator<DepartmentResponse>() {
        @Override
        public DepartmentResponse createFromParcel(Parcel source) {
            return new DepartmentResponse(source);
        }

        @Override
        public DepartmentResponse[] newArray(int size) {
            return new DepartmentResponse[size];
        }
    };

    /**
     * A static nested class, so instances hold no reference to an enclosing DepartmentResponse and
     * can be parcelled or listed on their own.
     */
    public static class DepartmentInfo implements Parcelable {

        private String id;
        private String name;
        /**
         * Only checked has a setter. Within this class, id and name are set only by the Parcel
         * constructor.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public DepartmentInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            // The field order id, name, checked must stay identical in the constructor below. The
            // flag travels as byte 1 or 0.
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        protected DepartmentInfo(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.checked = in.readByte() != 0;
        }

        public static final Parcelable.Creator<DepartmentInfo> CREATOR = new Parcelable.Creator<DepartmentInfo>() {
            @Override
            public DepartmentInfo createFromParcel(Parcel source) {
                return new DepartmentInfo(source);
            }

            @Override
            public DepartmentInfo[] newArray(int size) {
                return new DepartmentInfo[size];
            }
        };
    }
}
