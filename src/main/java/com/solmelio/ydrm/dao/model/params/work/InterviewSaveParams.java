/*
 * Holds an interview's id and its content text, with getters and setters for both. getMap puts
 * both in the inherited request map after the base class's getMap runs. The Parcel pair carries
 * them after the base data, id first and then content.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Saves an interview.
 */
public class InterviewSaveParams extends BaseParam {

    private String id;
    private String content;

    public InterviewSaveParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public java.util.HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // Content that was never set is put as a null value, not left out.
        map.put("content", content);
        return map;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.content);
    }

    /**
     * Reads the id and then the content, the order writeToParcel writes them. Swapping one side
     * alone would swap the two values.
     */
    protected InterviewSaveParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<InterviewSaveParams> CREATOR = new Parcelable.Creator<InterviewSaveParams>() {
        @Override
        public InterviewSaveParams createFromParcel(Parcel source) {
            return new InterviewSaveParams(source);
        }

        @Override
        public InterviewSaveParams[] newArray(int size) {
            return new InterviewSaveParams[size];
        }
    };
}
