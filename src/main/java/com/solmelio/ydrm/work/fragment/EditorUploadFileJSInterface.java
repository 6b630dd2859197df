package com.solmelio.ydrm.work.fragment;

import android.webkit.JavascriptInterface;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.solmelio.ydrm.work.activity.EditorActivity;

import java.lang.ref.WeakReference;

public class EditorUploadFileJSInterface {
    private WeakReference<EditorActivity> activity;

    public EditorUploadFileJSInterface(EditorActivity context) {
        this.activity = new WeakReference<>(context);
    }

    /**
     * WebView calls these methods on its own bridge thread, not on the main thread.
     */
    @JavascriptInterface
    public void addVideo() {
        ///选择视频
        selectVideo();
    }

    @JavascriptInterface
    public void addImage() {
        ///选择图片
        selectImage();
    }

    @JavascriptInterface
    public void initComplete() {
        // Calls are dropped once the activity has been collected.
        EditorActivity activity = this.activity.get();
        if (null != activity) {
            activity.editorInitComplete();
        }
    }

    @JavascriptInterface
    public void setContent(String content, String txt) {
        EditorActivity activity = this.activity.get();
        if (null != activity) {
            activity.getContent(content, txt);
        }
    }

    /**
     * 图片选择
     */
    private void selectImage() {
        // Single selection of one image from the gallery, with no camera. CHOOSE_REQUEST is the request code
        // that onActivityResult checks.
        PictureSelector.create(activity.get()).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .circleDimmedLayer(false)// 是否圆形裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(10)//视频录制秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 选择视频
     */
    public void selectVideo() {
        // One video between 3 and 3 × 60 × 60 = 10800 seconds (three hours) can be picked. It uses
        // the same request code, CHOOSE_REQUEST, as images.
        PictureSelector.create(activity.get())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isCamera(false)// 是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewVideo(true)// 是否可预览视频
                .videoMaxSecond(3 * 60 * 60)
                .videoMinSecond(3)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
