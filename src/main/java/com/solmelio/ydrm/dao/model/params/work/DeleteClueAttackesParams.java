/*
 * Holds the ids of the attachments to delete as one string, sent under "attachIds". getMap adds it
 * to the inherited map after the base class's getMap runs. writeToParcel and the Parcel
 * constructor carry it after the base data. Unlike most sibling classes here, it has a getter as
 * well as a setter.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Deletes clue attachments.
 */
public class DeleteClueAttackesParams extends BaseParam {

    private String attachIds;

    public DeleteClueAttackesParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null attachIds is put as a null value rather than left out.
        map.put("attachIds", attachIds);
        return map;
    }

    public String getAttachIds() {
        return attachIds;
    }

    public void setAttachIds(String attachIds) {
        this.attachIds = attachIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.attachIds);
    }

    /**
     * Reads the base fields first and then attachIds, matching writeToParcel.
     */
    protected DeleteClueAttackesParams(Parcel in) {
        super(in);
        this.attachIds = in.readString();
    }

    public static final Parcelable.Creator<DeleteClueAttackesParams> CREATOR = new Parcelable.Creator<DeleteClueAttackesParams>() {
        @Override
        public DeleteClueAttackesParams createFromParcel(Parcel source) {
            return new DeleteClueAttackesParams(source);
        }

        @Override
        public DeleteClueAttackesParams[] newArray(int size) {
            return new DeleteClueAttackesParams[size];
        }
    };
}
