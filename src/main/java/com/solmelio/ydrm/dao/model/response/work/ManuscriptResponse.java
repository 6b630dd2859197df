/*
 * Wraps one manuscript detail together with twelve boolean flags, and parcels them after the
 * BaseResponse state. writeToParcel writes the flags as single bytes in declaration order, then
 * the ManuscriptDetail through writeParcelable. The protected Parcel constructor reads them back
 * in the same sequence. CREATOR ties that constructor into the framework. The accessors are listed
 * in a different order from the fields, but the parcel order follows the field declarations.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class ManuscriptResponse extends BaseResponse {
    private boolean shareManus;
    private boolean transmit;
    private boolean editor;
    private boolean commit;
    private boolean finals;
    private boolean check;
    private boolean goback;
    private boolean recall;
    private boolean flow;
    private boolean giveBack;
    private boolean cancelFinal;
    private boolean onKeyRecall;
    /**
     * Read back using the ManuscriptDetail class loader. It may be null, in which case it
     * round-trips as null.
     */
    private ManuscriptDetail manus;

    public boolean isCancelFinal() {
        return cancelFinal;
    }

    public void setCancelFinal(boolean cancelFinal) {
        this.cancelFinal = cancelFinal;
    }

    public boolean isGiveBack() {
        return giveBack;
    }

    public void setGiveBack(boolean giveBack) {
        this.giveBack = giveBack;
    }

    public boolean isShareManus() {
        return shareManus;
    }

    public void setShareManus(boolean shareManus) {
        this.shareManus = shareManus;
    }

    public boolean isTransmit() {
        return transmit;
    }

    public void setTransmit(boolean transmit) {
        this.transmit = transmit;
    }

    public boolean isEditor() {
        return editor;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    public boolean isCommit() {
        return commit;
    }

    public void setCommit(boolean commit) {
        this.commit = commit;
    }

    public boolean isFinals() {
        return finals;
    }

    public void setFinals(boolean finals) {
        this.finals = finals;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isGoback() {
        return goback;
    }

    public void setGoback(boolean goback) {
        this.goback = goback;
    }

    public boolean isRecall() {
        return recall;
    }

    public void setRecall(boolean recall) {
        this.recall = recall;
    }

    public boolean isFlow() {
        return flow;
    }

    public void setFlow(boolean flow) {
        this.flow = flow;
    }

    public ManuscriptDetail getManus() {
        return manus;
    }

    public void setManus(ManuscriptDetail manus) {
        this.manus = manus;
    }

    public boolean isOnKeyRecall() {
        return onKeyRecall;
    }

    public void setOnKeyRecall(boolean onKeyRecall) {
        this.onKeyRecall = onKeyRecall;
    }

    public ManuscriptResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, matching super(in).
        super.writeToParcel(dest, flags);
        // The twelve flags take twelve bytes in declaration order. For example, if only
        // cancelFinal is true, the eleventh byte is 1 and the rest are 0. The reader maps each
        // byte back to the field at the same position, treating any non-zero byte as true.
        dest.writeByte(this.shareManus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.transmit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.editor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.commit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finals ? (byte) 1 : (byte) 0);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeByte(this.goback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recall ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.giveBack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelFinal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onKeyRecall ? (byte) 1 : (byte) 0);
        // Written after all twelve flag bytes. writeParcelable records the class name before the
        // body, and the nested flags argument is passed through.
        dest.writeParcelable(this.manus, flags);
    }

    /**
     * Protected, so a subclass can chain to it before reading its own fields. The reads match
     * writeToParcel byte for byte.
     */
    protected ManuscriptResponse(Parcel in) {
        super(in);
        this.shareManus = in.readByte() != 0;
        this.transmit = in.readByte() != 0;
        this.editor = in.readByte() != 0;
        this.commit = in.readByte() != 0;
        this.finals = in.readByte() != 0;
        this.check = in.readByte() != 0;
        this.goback = in.readByte() != 0;
        this.recall = in.readByte() != 0;
        this.flow = in.readByte() != 0;
        this.giveBack = in.readByte() != 0;
        this.cancelFinal = in.readByte() != 0;
        this.onKeyRecall = in.readByte() != 0;
        // The class loader lets readParcelable resolve the class name stored by writeParcelable.
        this.manus = in.readParcelable(ManuscriptDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<ManuscriptResponse> CREATOR = new Parcelable.Creator<ManuscriptResponse>() {
        @Override
        public ManuscriptResponse createFromParcel(Parcel source) {
            return new ManuscriptResponse(source);
        }

        @Override
        public ManuscriptResponse[] newArray(int size) {
            return new ManuscriptResponse[size];
        }
    };
}
