/*
 * Holds the filters and paging values for a clue query, converts them into a string map for a
 * request, and carries them through a Parcel. getMap always sends keyword, paging, source and tag,
 * and adds the date, type, state and significance filters only when they hold a usable value. The
 * ten fields are parcelled after the base fields in one fixed order, which the parcel constructor
 * repeats.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ClueListParams extends BaseParam {

    private String begin;
    private String end;
    private String keyword ;
    private String type ;

    // -1 means no state filter
    private int state = -1;
    /**
     * Starts at -1 like state, but getMap sends it only when it is above 0, so both -1 and 0 mean
     * no filter.
     */
    private int significance = -1;
    private String tag ;
    private String source ;
    /**
     * Both paging ints default to 0 and are always sent, so an unset page goes out as "0".
     */
    private int pageNum ;
    private int pageSize ;

    public ClueListParams() {
    }

    /**
     * Reads the fields in the same sequence and types as writeToParcel; adding a field on one side
     * only would shift every later value.
     */
    protected ClueListParams(Parcel in) {
        super(in);
        this.begin = in.readString();
        this.end = in.readString();
        this.keyword = in.readString();
        this.type = in.readString();
        this.state = in.readInt();
        this.significance = in.readInt();
        this.tag = in.readString();
        this.source = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The key is spelled keyWord, unlike the field; a null keyword, source or tag is stored as
        // a null value rather than left out.
        map.put("keyWord", keyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("source", source);
        map.put("tag", tag);

        if (!TextUtils.isEmpty(begin)) {
            map.put("begin", begin);
        }
        if (!TextUtils.isEmpty(end)) {
            map.put("end", end);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        // Any non-negative state is sent, so state 0 gives "state" -> "0", while the default -1
        // leaves the key out.
        if (state > -1) {
            map.put("state", String.valueOf(state));
        }
        // Only positive values pass: significance 3 sends "3", while significance 0 or -1 sends
        // nothing.
        if (significance > 0) {
            map.put("significance", String.valueOf(significance));
        }
        return map;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSignificance() {
        return significance;
    }

    public void setSignificance(int significance) {
        this.significance = significance;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static final Parcelable.Creator<ClueListParams> CREATOR = new Parcelable.Creator<ClueListParams>() {
        @Override
        public ClueListParams createFromParcel(Parcel source) {
            return new ClueListParams(source);
        }

        @Override
        public ClueListParams[] newArray(int size) {
            return new ClueListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeString(this.keyword);
        dest.writeString(this.type);
        dest.writeInt(this.state);
        dest.writeInt(this.significance);
        dest.writeString(this.tag);
        dest.writeString(this.source);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

}
