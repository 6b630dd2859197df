/*
 * Holds one site's settings from the server (names, addresses, watermark options and on/off flags)
 * and lets them pass through a Parcel. After the BaseResponse part, the fields are written as
 * fourteen strings followed by twelve ints. The protected constructor reads them back in exactly
 * that sequence, with id taking the slot after path. readFromParcel instead fills an existing
 * instance.
 */
package com.solmelio.ydrm.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 获取站点列表
 **/

public class SiteInfoBean extends BaseResponse {

    /**
     * The string fields hold server values as plain text, including id and createtime, so this
     * class does no parsing or range checking on them.
     */
    private String apiSign;
    private String appstoreId;
    private String code;
    private String createtime;
    private String domain;
    private String guidePic;
    private String id;
    private String lesseeId;
    private String listviewRatio;
    private String logo;
    private String name;
    private String path;
    private String watermarkimg;//水印图片地址
    private String privacyStatementUrl;//隐私声明地址
    /**
     * The int fields are raw codes, and nothing here checks them against the ranges noted beside
     * them. A new instance has all of them at 0, which the notes read as no radian, random
     * watermark position, not online and no split line; 0 matches none of the listed opacity or
     * state values.
     */
    private int autowatermark;//是否开启自动添加水印
    private int imageRadian;// 图片弧度:0-0(无弧度)，1-3，2-6，3-9，4-20
    private int isAppStoreCheck;//是否需要送审
    private int isShield;// 是否后台启动拦截:0-否，1-是
    private int ischeck;// 是否开启投稿审核:0-否，1-是
    private int iscomment;// 是否开启评论:0-否，1-是
    private int isonline;// 是否上线:0-否，1-是（只有上线后API才能访问）
    /**
     * Has no note on its values; it is parcelled between isonline and opacity.
     */
    private int listviewType;
    private int opacity;//水印透明度-1(80%),2(60%),3(40%),4(20%)
    private int splitLine;// 图文分割线宽度：0-无分割线，2-2，3-3
    private int watermarkpos;//水印位置:0-随机,1-左上角,2-右上角,3-左下角,4-右下角',
    private int state;// 站点/应用状态:-1-删除;1-正常;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApiSign() {
        return apiSign;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public String getAppstoreId() {
        return appstoreId;
    }

    public void setAppstoreId(String appstoreId) {
        this.appstoreId = appstoreId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public String getWatermarkimg() {
        return watermarkimg;
    }

    public void setWatermarkimg(String watermarkimg) {
        this.watermarkimg = watermarkimg;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        this.privacyStatementUrl = privacyStatementUrl;
    }

    public int getAutowatermark() {
        return autowatermark;
    }

    public void setAutowatermark(int autowatermark) {
        this.autowatermark = autowatermark;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public int getIsAppStoreCheck() {
        return isAppStoreCheck;
    }

    public void setIsAppStoreCheck(int isAppStoreCheck) {
        this.isAppStoreCheck = isAppStoreCheck;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public int getIsonline() {
        return isonline;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    public int getListviewType() {
        return listviewType;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public int getWatermarkpos() {
        return watermarkpos;
    }

    public void setWatermarkpos(int watermarkpos) {
        this.watermarkpos = watermarkpos;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Leaves every string null and every int 0; the fields are then filled through setters or
     * readFromParcel.
     */
    public SiteInfoBean() {
    }

    /**
     * Reads straight from the parcel's current position without letting BaseResponse read its part
     * first. The parcel must already be past any base data, and the read sequence here must match
     * whatever wrote the data.
     */
    public void readFromParcel(Parcel source) {
        this.apiSign = source.readString();
        this.appstoreId = source.readString();
        this.code = source.readString();
        this.createtime = source.readString();
        this.domain = source.readString();
        this.guidePic = source.readString();
        this.id = source.readString();
        this.lesseeId = source.readString();
        this.listviewRatio = source.readString();
        this.logo = source.readString();
        this.name = source.readString();
        this.path = source.readString();
        this.watermarkimg = source.readString();
        this.privacyStatementUrl = source.readString();
        this.autowatermark = source.readInt();
        this.imageRadian = source.readInt();
        this.isAppStoreCheck = source.readInt();
        this.isShield = source.readInt();
        this.ischeck = source.readInt();
        this.iscomment = source.readInt();
        this.isonline = source.readInt();
        this.listviewType = source.readInt();
        this.opacity = source.readInt();
        this.splitLine = source.readInt();
        this.watermarkpos = source.readInt();
        this.state = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first, so that the protected constructor can let BaseResponse consume
        // it before reading the fields below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.apiSign);
        dest.writeString(this.appstoreId);
        dest.writeString(this.code);
        dest.writeString(this.createtime);
        dest.writeString(this.domain);
        dest.writeString(this.guidePic);
        dest.writeString(this.lesseeId);
        dest.writeString(this.listviewRatio);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeString(this.path);
        // id is written after path, not where it is declared, and the protected constructor reads
        // it in that same slot. Moving either line on its own would shift every later string into
        // the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.watermarkimg);
        dest.writeString(this.privacyStatementUrl);
        // The ints follow all the strings. A new field must go at the same position here and in
        // the protected constructor; for example, a new string after privacyStatementUrl must be
        // read after privacyStatementUrl and before autowatermark on both sides.
        dest.writeInt(this.autowatermark);
        dest.writeInt(this.imageRadian);
        dest.writeInt(this.isAppStoreCheck);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.iscomment);
        dest.writeInt(this.isonline);
        dest.writeInt(this.listviewType);
        dest.writeInt(this.opacity);
        dest.writeInt(this.splitLine);
        dest.writeInt(this.watermarkpos);
        dest.writeInt(this.state);
    }

    protected SiteInfoBean(Parcel in) {
        // BaseResponse reads its own part first, matching the super call at the start of
        // writeToParcel.
        super(in);
        this.apiSign = in.readString();
        this.appstoreId = in.readString();
        this.code = in.readString();
        this.createtime = in.readString();
        this.domain = in.readString();
        this.guidePic = in.readString();
        this.lesseeId = in.readString();
        this.listviewRatio = in.readString();
        this.logo = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        // Read as the twelfth string, matching its slot after path in writeToParcel.
        this.id = in.readString();
        this.watermarkimg = in.readString();
        this.privacyStatementUrl = in.readString();
        // From here on only ints are read, so one missing or extra string read above would
        // misalign all twelve ints below.
        this.autowatermark = in.readInt();
        this.imageRadian = in.readInt();
        this.isAppStoreCheck = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.iscomment = in.readInt();
        this.isonline = in.readInt();
        this.listviewType = in.readInt();
        this.opacity = in.readInt();
        this.splitLine = in.readInt();
        this.watermarkpos = in.readInt();
        this.state = in.readInt();
    }

    /**
     * Lets Android rebuild instances and arrays from a parcel through the protected constructor.
     * The field must stay public static and keep the name CREATOR so the framework can find it.
     */
    public static final Parcelable.Creator<SiteInfoBean> CREATOR = new Parcelable.Creator<SiteInfoBean>() {
        @Override
        public SiteInfoBean createFromParcel(Parcel source) {
            return new SiteInfoBean(source);
        }

        @Override
        public SiteInfoBean[] newArray(int size) {
            return new SiteInfoBean[size];
        }
    };
}
