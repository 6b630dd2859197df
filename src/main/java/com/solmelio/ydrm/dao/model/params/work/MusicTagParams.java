/*
 * Holds one integer type for a music-tag request. getMap turns it into text for the inherited map
 * after the superclass call, and it is written as an int in the Parcel after the superclass data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class MusicTagParams extends BaseParam {


    /**
     * type ：
     * 1 最爱
     * 2 播放历史
     * 3 收藏歌单
     * 4 自建歌单
     */

    private int type;

    public MusicTagParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Concatenating with "" gives the decimal text, so type 3 yields "3". A type that was
        // never set yields "0".
        map.put("type", type+"");
        return map;
    }

    public int getType(){
        return type;
    }
    public void setType(int mType){
        this.type = mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    /**
     * Reads the int right after the superclass part, the same place writeToParcel put it.
     */
    protected MusicTagParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<MusicTagParams> CREATOR = new Parcelable.Creator<MusicTagParams>() {
        @Override
        public MusicTagParams createFromParcel(Parcel source) {
            return new MusicTagParams(source);
        }

        @Override
        public MusicTagParams[] newArray(int size) {
            return new MusicTagParams[size];
        }
    };
}
