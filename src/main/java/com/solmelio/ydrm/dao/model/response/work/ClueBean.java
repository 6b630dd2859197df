/*
 * Holds one clue as a BaseResponse subclass with seven strings, three ints and a boolean checked
 * flag. Setters exist only for id, title and checked. All of them, checked included, go into the
 * parcel after the base part, and ClueListResponse rebuilds lists of these through this class's
 * CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 线索
 */
public class ClueBean extends BaseResponse {

    private String id;
    private String clueId;
    private String title;
    private String occurtime;
    private String sourceName;
    private String type;
    private int topicsCount;
    private int significance;
    private int state;
    private String stateName;
    /**
     * checked is parcelled with the server fields, so a toggled state is kept when the object goes
     * through a Parcel.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClueId() {
        return clueId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOccurtime() {
        return occurtime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getType() {
        return type;
    }

    public int getTopicsCount() {
        return topicsCount;
    }

    public int getSignificance() {
        return significance;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ClueBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part comes first to match super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.clueId);
        dest.writeString(this.title);
        dest.writeString(this.occurtime);
        dest.writeString(this.sourceName);
        dest.writeString(this.type);
        // The three ints topicsCount, significance and state are written in a row before
        // stateName.
        dest.writeInt(this.topicsCount);
        dest.writeInt(this.significance);
        dest.writeInt(this.state);
        dest.writeString(this.stateName);
        // The flag is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected ClueBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.clueId = in.readString();
        this.title = in.readString();
        this.occurtime = in.readString();
        this.sourceName = in.readString();
        this.type = in.readString();
        this.topicsCount = in.readInt();
        this.significance = in.readInt();
        this.state = in.readInt();
        this.stateName = in.readString();
        // Any non-zero byte reads as true, so a stored 1 gives true and a stored 0 gives false.
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ClueBean> CREATOR = new Parcelable.Creator<ClueBean>() {
        @Override
        public ClueBean createFromParcel(Parcel source) {
            return new ClueBean(source);
        }

        @Override
        public ClueBean[] newArray(int size) {
            return new ClueBean[size];
        }
    };
}
