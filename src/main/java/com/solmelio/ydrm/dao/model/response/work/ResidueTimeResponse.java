/*
 * Carries residueTime, prompt, flag, type and an ImUserBean on top of the BaseResponse fields, and
 * converts them to and from an Android Parcel. The format is positional: the constructor reads
 * back exactly the sequence writeToParcel wrote, starting with the superclass part. Adding or
 * reordering a field therefore means changing both methods together.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class ResidueTimeResponse extends BaseResponse implements Parcelable {

    private String residueTime;
    private String prompt;
    /**
     * A plain int that stays 0 until setFlag is called; this class puts no range on it.
     */
    private int flag;
    private String type;
    private ImUserBean imUser;

    public ResidueTimeResponse() {
    }


    public String getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(String residueTime) {
        this.residueTime = residueTime;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ImUserBean getImUser() {
        return imUser;
    }

    public void setImUser(ImUserBean imUser) {
        this.imUser = imUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first so that super(in) in the constructor reads its own values
        // back before this class reads residueTime.
        super.writeToParcel(dest, flags);
        dest.writeString(this.residueTime);
        dest.writeString(this.prompt);
        dest.writeInt(this.flag);
        dest.writeString(this.type);
        // A null imUser is written as a null marker and comes back as null from readParcelable.
        dest.writeParcelable(this.imUser, flags);
    }

    protected ResidueTimeResponse(Parcel in) {
        super(in);
        this.residueTime = in.readString();
        this.prompt = in.readString();
        this.flag = in.readInt();
        this.type = in.readString();
        this.imUser = in.readParcelable(ImUserBean.class.getClassLoader());
    }

    public static final Creator<ResidueTimeResponse> CREATOR = new Creator<ResidueTimeResponse>() {
        @Override
        public ResidueTimeResponse createFromParcel(Parcel source) {
            return new ResidueTimeResponse(source);
        }

        @Override
        public ResidueTimeResponse[] newArray(int size) {
            return new ResidueTimeResponse[size];
        }
    };
}
