/*
 * Bridge object whose @JavascriptInterface methods let page script show a toast, open a native
 * image gallery or open a video page. Each method takes a JSON or plain string from the page,
 * parses it with Gson and navigates through ARouter. The constructors only store the context,
 * activity or keyword for later use.
 */
package com.solmelio.ydrm.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.model.work.NewsPhotoDetailBean;
import com.solmelio.ydrm.dao.model.work.WebVideoDetailBean;

import java.util.ArrayList;

/**
 * js与原生交互
 */

public class JsObject {

    public static final String TAG = JsObject.class.getSimpleName();

    private Context mContext;
    private Activity mActivity;
    private String keyword;

    public JsObject(Context context) {
        this.mContext = context;
    }

    public JsObject(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    public JsObject(Context context, String keyword) {
        this.keyword = keyword;
        this.mContext = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * 提示积分
     */
    @JavascriptInterface
    public void nativeAddScorePrompt(final String addScorePrompt) {
        // JavaScript calls arrive off the UI thread, so the toast is posted through the Activity;
        // with a null or non-Activity context the prompt is dropped.
        if (mContext == null || !(mContext instanceof Activity)) {
            return;
        }
        ((Activity) mContext).runOnUiThread(() -> HToast.showShort(addScorePrompt));
    }

    /**
     * 预览图片
     */
    @JavascriptInterface
    public void nativePreviewImage(final String photoDetail) {
        // Expects JSON with an imgList of url entries and an index; each url becomes an
        // ImageModel, and the index goes along as INDEX with TYPE 2. An empty image list opens
        // nothing.
        NewsPhotoDetailBean photoDetailBean = new Gson().fromJson(photoDetail, NewsPhotoDetailBean.class);
        ArrayList<ImageModel> mImgList = new ArrayList<>();
        for (NewsPhotoDetailBean.ImgListBean imgListBean : photoDetailBean.getImgList()) {
            mImgList.add(new ImageModel(imgListBean.getUrl()));
        }
        if (mImgList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("item_data", mImgList);
            bundle.putInt("INDEX", photoDetailBean.getIndex());
            bundle.putInt("TYPE", 2);
            if (!mImgList.isEmpty()) {
                ARouter.getInstance()
                        .build("/work/PicturesDetailsActivity")
                        .withBundle("item_data", bundle)
                        .navigation();
            }
        }
    }

    /**
     * 播放视频详情页面
     */
    @JavascriptInterface
    public void nativePlayVideo(final String videoDetail) {
        // A null parse result shows a data-format error instead of navigating; otherwise url and
        // poster become the videoUrl and videoImg extras.
        WebVideoDetailBean webVideoDetailBean = GsonUtils.getObjectFromJson(videoDetail, WebVideoDetailBean.class);

        if (webVideoDetailBean == null) {
            HToast.showLong(R.string.error_data_format);
            return;
        }

        ARouter.getInstance().build("/work/videoSingleDetail")
                .withString("videoUrl", webVideoDetailBean.getUrl())
                .withString("videoImg", webVideoDetailBean.getPoster())
                .navigation();
    }
}
