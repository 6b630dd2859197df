/*
 * Builds one 50dp composite image with the CombineBitmap library's grid layout, either from image
 * URLs or local paths or from Bitmaps already in memory. The result is handed to a Callback when
 * the library reports completion.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.util.List;

public class CombineBitmapUtil {

    public static void creatBitmap(Context context, List<String> urlList, final Callback callback) {
        // Takes at most the first nine entries: a list of 12 gives 9, a list of 3 gives 3.
        String[] imgsList = new String[urlList.size() > 9 ? 9 : urlList.size()];
        for (int i = 0; i < imgsList.length; i++) {
            imgsList[i] = urlList.get(i);
        }
        // build starts an asynchronous load; the result arrives later through onComplete, not as a
        // return value.
        CombineBitmap.init(context)
                .setLayoutManager(new WechatLayoutManager()) // 必选， 设置图片的组合形式，目前支持微信群头像样式
                .setSize(50) // 必选，组合后Bitmap的尺寸，单位dp
                .setGap(1) // 单个图片之间的距离，默认0，单位dp
                .setGapColor(Color.parseColor("#E8E8E8")) // 单个图片之间距离的颜色
                .setUrls(imgsList) // 必选，传入图片url或本地图片路径的集合
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // With a null callback the composed bitmap is dropped.
                        if (callback != null) {
                            callback.onComplete(bitmap);
                        }
                    }
                })
                .build();
    }

    public interface Callback {
        void onComplete(Bitmap imageBitmap);
    }

    /**
     * Same as creatBitmap but for Bitmaps, capped at four, and with no setGap call, so the library
     * default gap applies while the gap colour is still set.
     */
    public static void creatBitmapB(Context context, List<Bitmap> urlList,final Callback callback) {

        // A list of six bitmaps yields the first four.
        Bitmap[] imgsList = new Bitmap[urlList.size() > 4 ? 4 : urlList.size()];
        for (int i = 0; i < imgsList.length; i++) {
            imgsList[i] = urlList.get(i);
        }
        CombineBitmap.init(context)
                .setLayoutManager(new WechatLayoutManager()) // 必选， 设置图片的组合形式，目前支持微信群头像样式

                .setSize(50) // 必选，组合后Bitmap的尺寸，单位dp
                .setGapColor(Color.parseColor("#E8E8E8")) // 单个图片之间距离的颜色
                .setBitmaps(imgsList) // 必选，传入Bitmap的集合
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        if (callback != null) {
                            callback.onComplete(bitmap);
                        }
                    }
                })
                .build();
    }
}
