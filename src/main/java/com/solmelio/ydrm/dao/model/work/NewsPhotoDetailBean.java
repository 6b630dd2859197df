/*
 * Carries a set of images picked from a web page together with an index, parcelled so another
 * component can show them. The outer bean writes the index and then the list. The list entries are
 * the nested ImgListBean, each holding a single url and parcelled through its own CREATOR.
 */
package com.solmelio.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 网页中点击的图集
 */
public class NewsPhotoDetailBean implements Parcelable {

    /**
     * Kept as given and not checked against imgList; for example, index 5 with three images is
     * stored unchanged.
     */
    private int index;
    private List<ImgListBean> imgList;

    public int getIndex() {
        return index;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public NewsPhotoDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        // A null imgList is written as length -1 and read back as null. An empty one reads back as
        // an empty list.
        dest.writeTypedList(this.imgList);
    }

    protected NewsPhotoDetailBean(Parcel in) {
        this.index = in.readInt();
        this.imgList = in.createTypedArrayList(ImgListBean.CREATOR);
    }

    public static final Parcelable.Creator<NewsPhotoDetailBean> CREATOR = new Parcelable.Creator<NewsPhotoDetailBean>() {
        @Override
        public NewsPhotoDetailBean createFromParcel(Parcel source) {
            return new NewsPhotoDetailBean(source);
        }

        @Override
        public NewsPhotoDetailBean[] newArray(int size) {
            return new NewsPhotoDetailBean[size];
        }
    };

    /**
     * Static nested, so it can be built without an outer instance, which its CREATOR needs when
     * rebuilding list entries.
     */
    public static class ImgListBean implements Parcelable {

        private String url;

        public String getUrl() {
            return url;
        }

        public ImgListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the url is parcelled, so each entry is a single nullable string in the Parcel.
            dest.writeString(this.url);
        }

        protected ImgListBean(Parcel in) {
            this.url = in.readString();
        }

        public static final Parcelable.Creator<ImgListBean> CREATOR = new Parcelable.Creator<ImgListBean>() {
            @Override
            public ImgListBean createFromParcel(Parcel source) {
                return new ImgListBean(source);
            }

            @Override
            public ImgListBean[] newArray(int size) {
                return new ImgListBean[size];
            }
        };
    }
}
