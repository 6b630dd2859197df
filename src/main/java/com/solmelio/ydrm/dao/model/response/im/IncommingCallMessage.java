/*
 * An incoming call from the command centre: the room name, the call type and the member list, made
 * parcelable. It has getters only, so within this class the fields are set by the Parcel
 * constructor, which reads them in the order writeToParcel wrote them.
 */
package com.solmelio.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.List;

/**
 * 指挥中心来电: 房间名, 通话类型与成员
 */
public class IncommingCallMessage implements Parcelable {

    private String room;
    private AVChatType type;
    private List<String> members;

    public String getRoom() {
        return room;
    }

    public AVChatType getType() {
        return type;
    }

    public List<String> getMembers() {
        return members;
    }

    public IncommingCallMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.room);
        // AVChatType is an enum and so Serializable. It is written as a serialized object, and
        // readSerializable plus a cast restores it; null stays null.
        dest.writeSerializable(this.type);
        // A null member list round-trips as null, and an empty one as empty.
        dest.writeStringList(this.members);
    }

    protected IncommingCallMessage(Parcel in) {
        this.room = in.readString();
        this.type = (AVChatType) in.readSerializable();
        this.members = in.createStringArrayList();
    }

    public static final Parcelable.Creator<IncommingCallMessage> CREATOR = new Parcelable.Creator<IncommingCallMessage>() {
        @Override
        public IncommingCallMessage createFromParcel(Parcel source) {
            return new IncommingCallMessage(source);
        }

        @Override
        public IncommingCallMessage[] newArray(int size) {
            return new IncommingCallMessage[size];
        }
    };
}
