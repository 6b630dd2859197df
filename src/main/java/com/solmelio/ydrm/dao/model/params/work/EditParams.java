/*
 * Collects an edited manuscript's id, title, description, body, next auditor id and a JSON string
 * for sending. getMap builds the inherited request map from them. writeToParcel and the Parcel
 * constructor carry all six strings in one fixed order after the base class's data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Saves an edited manuscript; paramJson holds the pictures' info as JSON.
 * A description left unset is not sent, so the summary stays.
 */
public class EditParams extends BaseParam {

    private String id;
    private String title;
    private String description;
    private String content;
    private String nextAuditorId;
    private String paramJson;

    public EditParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("title", title);
        // Only this field is checked: any non-null description is sent. The other fields are put
        // even when null, as null values.
        if (description != null) map.put("description", description);
        map.put("content", content);
        map.put("nextAuditorId", nextAuditorId);
        map.put("paramJson", paramJson);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNextAuditorId(String nextAuditorId) {
        this.nextAuditorId = nextAuditorId;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        // The description is parcelled even when null. A null one comes back null and is again
        // left out of the map.
        dest.writeString(this.description);
        dest.writeString(this.content);
        dest.writeString(this.nextAuditorId);
        dest.writeString(this.paramJson);
    }

    /**
     * Reads the six strings in the order written: id, title, description, content, nextAuditorId,
     * paramJson.
     */
    protected EditParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.content = in.readString();
        this.nextAuditorId = in.readString();
        this.paramJson = in.readString();
    }

    public static final Parcelable.Creator<EditParams> CREATOR = new Parcelable.Creator<EditParams>() {
        @Override
        public EditParams createFromParcel(Parcel source) {
            return new EditParams(source);
        }

        @Override
        public EditParams[] newArray(int size) {
            return new EditParams[size];
        }
    };
}
