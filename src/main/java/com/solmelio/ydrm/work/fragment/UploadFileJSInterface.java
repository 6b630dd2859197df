/*
 * Exposes methods that JavaScript in an editor web page can call to reach a CreateManusFragment.
 * addImage and addVideo open single-item gallery pickers for the fragment, and initComplete and
 * setContent forward to the host activity, chosen by its runtime type. The fragment is held
 * through a WeakReference, so this bridge does not keep it alive. Methods marked
 * @JavascriptInterface are called by WebView on a background thread, not the UI thread.
 */
package com.solmelio.ydrm.work.fragment;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.solmelio.ydrm.work.activity.CreateManusActivity;
import com.solmelio.ydrm.work.activity.EditorActivity;

import java.lang.ref.WeakReference;

public class UploadFileJSInterface {
    /**
     * Every call dereferences fragment.get() and then getActivity(), so each call depends on the
     * fragment still being reachable and attached.
     */
    private WeakReference<CreateManusFragment> fragment;

    public UploadFileJSInterface(CreateManusFragment activity) {
        this.fragment = new WeakReference<>(activity);
    }

    @JavascriptInterface//JS中反射，必须添加注解JavascriptInterface
    public void addVideo() {
        selectVideo();
    }
    @JavascriptInterface//JS中反射，必须添加注解JavascriptInterface
    public void addImage() {
        selectImage();
    }
    @JavascriptInterface//JS中反射，必须添加注解JavascriptInterface
    public void initComplete() {
        // Works only when the host activity is CreateManusActivity; any other host ignores the
        // call.
        if(fragment.get().getActivity() instanceof CreateManusActivity){
            CreateManusActivity activity = (CreateManusActivity) fragment.get().getActivity();
            activity.editorInitComplete();
        }
    }

    @JavascriptInterface//JS中反射，必须添加注解JavascriptInterface
    public void setContent(String html,String text) {
        // Both the HTML and the plain text are logged at error level on every call.
        Log.e("setContent","------->"+html);
        Log.e("setContent","------->"+text);
        // CreateManusActivity is checked first and EditorActivity second; with any other host the
        // content is dropped.
        if(fragment.get().getActivity() instanceof CreateManusActivity){
            CreateManusActivity activity = (CreateManusActivity) fragment.get().getActivity();
            //获取编辑的文本
            activity.getContent(html,text);
        }else if(fragment.get().getActivity() instanceof EditorActivity){
            EditorActivity activity = (EditorActivity) fragment.get().getActivity();
            //获取编辑的文本
            activity.getContent(html,text);
        }
    }
    private void selectImage() {
        // The result returns to the fragment's onActivityResult with code CHOOSE_REQUEST, the same code
        // selectVideo uses.
        PictureSelector.create(fragment.get())
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .circleDimmedLayer(false)// 是否圆形裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .recordVideoSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Lists only videos from 3 s to 3 * 60 * 60 = 10800 s, and exactly one must be chosen. The
     * result uses CHOOSE_REQUEST, the same code as selectImage, so the request code alone does not
     * show which picker returned.
     */
    public void selectVideo() {
        PictureSelector.create(fragment.get())
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isCamera(false)// 是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewVideo(true)// 是否可预览视频
                .videoMaxSecond(3 * 60 * 60)//显示多少秒以内的视频
                .videoMinSecond(3)//显示多少秒以内的视频
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
