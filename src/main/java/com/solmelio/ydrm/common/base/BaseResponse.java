package com.solmelio.ydrm.common.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common head of every gateway reply: the status code the presenters test (200 ok, 400/402/403 forced
 * re-login) and the gateway's message, which the gateway sends; and the outcome of the call, which
 * DAC sets: _success (the call went through and status is 200), _responseCode (status, or the HTTP
 * code when no reply could be read) and _response (the message to show). Subclasses write their own
 * fields after these.
 */
public class BaseResponse implements Parcelable {

    public boolean _success;
    public int _responseCode;
    public String _response;
    public String msg;
    public int status;

    public BaseResponse() {
    }

    protected BaseResponse(Parcel in) {
        _success = in.readByte() != 0;
        _responseCode = in.readInt();
        _response = in.readString();
        msg = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (_success ? 1 : 0));
        dest.writeInt(_responseCode);
        dest.writeString(_response);
        dest.writeString(msg);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
