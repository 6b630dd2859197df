/*
 * A node of the channel tree, holding an id, a name, a disabled flag and a list of child nodes of
 * the same type. writeToParcel writes the node and then its children, and each child writes its
 * own children, so the subtree is flattened depth first. The Parcel constructor reads it back the
 * same way through CREATOR.
 */
package com.solmelio.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 频道树节点
 */
public class ChildrenListBean implements Parcelable {

    private String id;
    private String name;
    private boolean chkDisabled;
    private List<ChildrenListBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChkDisabled() {
        return chkDisabled;
    }

    public List<ChildrenListBean> getChildren() {
        return children;
    }

    public ChildrenListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The flag is written as a byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.chkDisabled ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.children);
    }

    protected ChildrenListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.chkDisabled = in.readByte() != 0;
        // A leaf with a null children list reads back null, and one with an empty list reads back
        // an empty list. Either way the recursion stops there.
        this.children = in.createTypedArrayList(ChildrenListBean.CREATOR);
    }

    public static final Parcelable.Creator<ChildrenListBean> CREATOR = new Parcelable.Creator<ChildrenListBean>() {
        @Override
        public ChildrenListBean createFromParcel(Parcel source) {
            return new ChildrenListBean(source);
        }

        @Override
        public ChildrenListBean[] newArray(int size) {
            return new ChildrenListBean[size];
        }
    };
}
