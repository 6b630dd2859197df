/*
 * Stores a local draft as one row of the Room table draft, one column per field, keyed by id. The
 * image list and the channel are held as plain strings. The static helpers convert between lists
 * and strings: appendList joins values with a separator, beanToJson serializes any object with
 * Gson, and getImageList parses a JSON array into UploadResult objects. No method here reads or
 * writes the database itself.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Entity(tableName = "draft")
public class DraftFileBean {

    /**
     * The key has no autoGenerate, so callers must assign a distinct id before inserting, and
     * every new bean starts with id 0.
     */
    @PrimaryKey
    private long id;

    @ColumnInfo(name = "manusTitle")
    private String manusTitle;

    @ColumnInfo(name = "createTime")
    private long createTime;

    @ColumnInfo(name = "manusContent")
    private String manusContent;

    @ColumnInfo(name = "manusType")
    private int manusType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getManusTitle() {
        return manusTitle;
    }

    public void setManusTitle(String manusTitle) {
        this.manusTitle = manusTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getManusContent() {
        return manusContent;
    }

    public void setManusContent(String manusContent) {
        this.manusContent = manusContent;
    }

    public int getManusType() {
        return manusType;
    }

    public void setManusType(int manusType) {
        this.manusType = manusType;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Stored as a single text column, so a list of images has to be turned into a string before it
     * is set here, for example with beanToJson or appendList.
     */
    @ColumnInfo(name = "imgList")
    private String imgList;


    @ColumnInfo(name = "channel")
    private String channel;

    @ColumnInfo(name = "submitState")
    private int submitState;

    @ColumnInfo(name = "channelId")
    private String channelId;

    @ColumnInfo(name = "filePath")
    private String filePath;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getSubmitState() {
        return submitState;
    }

    public void setSubmitState(int submitState) {
        this.submitState = submitState;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    // Joins the list elements with the separator, without a trailing separator.
    public static String appendList(List list, char split) {
        // Each element is appended followed by the separator, and then the last character is cut
        // off. For [a, b, c] with ',', the builder holds "a,b,c," and the result is "a,b,c". An
        // empty list returns "" directly, a null list throws NullPointerException at size(), and
        // null elements appear as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i)).append(split);
        }
        return list.isEmpty() ? "" : stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }

    public static String beanToJson(Object obj) {
        // A new Gson is created on each call, so the helper shares no state. Fields use Gson's
        // default naming, and null fields are left out of the output.
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        return json;
    }

    public static List<UploadResult> getImageList(String jsondata) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so elements become
        // UploadResult objects instead of untyped maps. Malformed JSON makes Gson throw
        // JsonSyntaxException, and null input yields null.
        java.util.List<UploadResult> list = gson.fromJson(jsondata,
                new TypeToken<java.util.List<UploadResult>>() {
                }.getType());
        return list;
    }

    @Override
    public String toString() {
        // Leaves out id and filePath, and prints channelId under the label section.
        return "DraftFileBean{" +
                "manusTitle='" + manusTitle + '\'' +
                ", createTime=" + createTime +
                ", manusContent='" + manusContent + '\'' +
                ", manusType=" + manusType +
                ", imgList='" + imgList + '\'' +
                ", channel='" + channel + '\'' +
                ", section='" + channelId + '\'' +
                ", submitState=" + submitState +
                '}';
    }
}
