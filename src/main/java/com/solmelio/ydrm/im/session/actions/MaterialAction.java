/*
 * Input-panel action that lets the user pick images, videos or audio and passes them to
 * FileSubmitActivity. A click asks for storage permissions, then shows a bottom popup with three
 * choices. Each choice opens PictureSelector for one media type with 1 to 9 items.
 * onActivityResult turns each pick into a FileBean in selectFileList and starts FileSubmitActivity
 * with the task id taken from GroupChatDetailActivity.
 */
package com.solmelio.ydrm.im.session.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.core.utils.FileCleanManager;
import com.solmelio.ydrm.core.utils.PermissionsUtils;
import com.solmelio.ydrm.dao.wrapper.im.FileBean;
import com.solmelio.ydrm.im.activity.FileSubmitActivity;
import com.solmelio.ydrm.im.activity.GroupChatDetailActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MaterialAction extends BaseAction {
    private static final String TAG = "LocationAction";
    private String imagePath;
    private String imageName;
    View popView;
    public PopupWindow popupWindow;
    /**
     * Set true when the popup opens and false on each button or root tap.
     */
    private Boolean ifshow = false;
    /**
     * Replaced wholesale by traversalFiles in initLocalFiles.
     */
    private List<FileBean> fileList = new ArrayList<FileBean>();
    /**
     * Shared between the picker result and traversalFiles; it is cleared at the start of each
     * picker result before being refilled.
     */
    private List<FileBean> selectFileList = new ArrayList<FileBean>();


    public MaterialAction() {
        super(R.drawable.ic_im_material, R.string.pdmi_input_panel_material);
    }

    private List<FileBean> newFlieList = new ArrayList<FileBean>();

    @Override
    public void onClick() {
        // A quick repeated tap returns early, so only one permission check and popup start.
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The popup opens only from permissionGranted; the denied and settings callbacks do
        // nothing, so the panel just stays closed.
        PermissionsUtils.checkPermission(getActivity(), "存储", new PermissionsUtils.IPermissionListener() {
            @Override
            public void permissionGranted() {
                openview();
            }

            @Override
            public void permissionDenied(boolean readPhoneStateIsLockDown) {

            }

            @Override
            public void permissionSettting() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    private String getTaskId() {
        try {
            // A host that is not GroupChatDetailActivity throws ClassCastException, and any null
            // link in the getter chain throws NPE; both are caught and become a null task id.
            return ((GroupChatDetailActivity) getActivity()).getTaskInfo().getContent().getData().getTaskId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }


    private void openview() {
        // Inflated with no parent, so its size comes from the PopupWindow constructor below: full
        // width, wrap-content height.
        popView = LayoutInflater.from(getActivity()).inflate(com.solmelio.ydrm.im.R.layout.item_popupwindows, null);
        View rootView = getActivity().getWindow().getDecorView().getRootView();
        popView.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                com.solmelio.ydrm.im.R.anim.activity_translate_in));
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the whole activity window to half opacity while the popup is shown; every close
        // path sets it back to 1.
        setBackgroundAlpha(0.5f);
        ifshow = true;
        // A non-null background together with focusable and outside-touchable lets an outside tap
        // or Back dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Tapping the popup root outside the three buttons closes it without opening a picker.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ifshow = false;
                setBackgroundAlpha(1f);
                popView.clearAnimation();
            }
        });
        // Anchored at the bottom-left of the decor root with zero offsets, so it sits along the
        // bottom edge.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        RelativeLayout bt1 = popView.findViewById(com.solmelio.ydrm.im.R.id.item_popupwindows_photo);
        // Despite its id, this entry opens the video picker below, and the audio id opens the
        // audio picker.
        RelativeLayout bt2 = popView.findViewById(com.solmelio.ydrm.im.R.id.item_popupwindows_camera);
        RelativeLayout bt3 = popView.findViewById(com.solmelio.ydrm.im.R.id.item_popupwindows_audio);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed and full opacity restored before the picker screen is
                // launched.
                popupWindow.dismiss();
                ifshow = false;
                setBackgroundAlpha(1f);
                popView.clearAnimation();
                openPictureSelector(PictureMimeType.ofImage());
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ifshow = false;
                setBackgroundAlpha(1f);
                popView.clearAnimation();
                openPictureSelector(PictureMimeType.ofVideo());
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ifshow = false;
                setBackgroundAlpha(1f);
                popView.clearAnimation();
                openPictureSelector(PictureMimeType.ofAudio());
            }
        });
        // Covers outside-tap and Back dismissals, which skip the button handlers but still need
        // the alpha and animation reset.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha(1f);
                popView.clearAnimation();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                popView.clearAnimation();
            }
        });
    }

    /**
     * Sets the activity window's alpha attribute: 0.5f dims, 1f restores. It needs a non-null
     * activity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Multi-select between 1 and 9 items of the given type, in 4 columns, with a camera entry.
     * Compression runs synchronously, images under 1000 KB are left uncompressed, recording stops
     * at 60 seconds, and GIFs are hidden.
     */
    private void openPictureSelector(int type) {
        PictureSelector.create(getActivity())
                .openGallery(type)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide加载的width、height
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000)// 小于该大小(kb)的图片不压缩
                .recordVideoSecond(60)//视频秒数录制 int
                .forResult(makeRequestCode(16));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and so is every request code except 16.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    if (!selectList.isEmpty()) {
                        // Clears the previous selection so earlier files are not submitted again.
                        selectFileList.clear();
                        // 有压缩路径时取压缩后的path，否则取原图path
                        if (!selectList.isEmpty()) {
                            for (LocalMedia m : selectList) {
                                String path;
                                // The compressed path is preferred; a video with no compressed
                                // copy falls back to its original path.
                                if (TextUtils.isEmpty(m.getCompressPath()))
                                    path = m.getPath();
                                else
                                    path = m.getCompressPath();
                                File file = new File(path);
                                long time = 0;
                                // MediaPlayer.create returns null for files it cannot play, such
                                // as most images, so duration, height and width stay 0.
                                MediaPlayer mediaPlayer = getVideoMediaPlayer(file);

                                if (mediaPlayer != null)
                                    time = mediaPlayer.getDuration();
                                int height = 0;
                                if (mediaPlayer != null)
                                    height = mediaPlayer.getVideoHeight();
                                int width = 0;
                                if (mediaPlayer != null)
                                    width = mediaPlayer.getVideoWidth();
                                // Releases the native player for each file; skipping this would
                                // leak one player per selected item.
                                if (mediaPlayer != null)
                                    mediaPlayer.release();

                                FileBean fileBean = new FileBean();
                                fileBean.file = file;
                                fileBean.fileName = file.getName();
                                fileBean.filePath = file.getPath();
                                // The size is formatted by FileCleanManager, and the time is the
                                // month and day of last modification.
                                fileBean.fileSize = getFileSize(file);
                                fileBean.fileTime = getFileTime(file);
                                selectFileList.add(fileBean);
                            }
                            // FileSubmitActivity starts only if at least one file was collected.
                            if (selectFileList.size() > 0) {
                                // Request code SUBMIT_FILE_CODE. The task id is null when the host is not
                                // GroupChatDetailActivity.
                                FileSubmitActivity.startForResult(getActivity(), getTaskId(), selectFileList, FileSubmitActivity.SUBMIT_FILE_CODE);
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }

    }


    /**
     * Lists the files in path into fileList. It submits only when exactly one file was marked as
     * selected during that listing, then clears the selection.
     */
    private void initLocalFiles(String path) {
        fileList.clear();
        fileList = traversalFiles(path);
        if (selectFileList.size() == 1) {
            FileSubmitActivity.startForResult(getActivity(), getTaskId(), selectFileList, FileSubmitActivity.SUBMIT_FILE_CODE);
        }
        selectFileList.clear();

    }

    /**
     * Scans one directory level with no recursion; subdirectories appear with null size and time.
     * An unreadable path or a non-directory gives an empty list.
     */
    private List<FileBean> traversalFiles(String path) {
        List<FileBean> fileList = new ArrayList<>();
        FileBean fileBean = null;
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                fileBean = new FileBean();
                fileBean.file = f;
                fileBean.fileName = f.getName();
                fileBean.filePath = f.getPath();
                fileBean.fileSize = getFileSize(f);
                fileBean.fileTime = getFileTime(f);
                fileList.add(fileBean);
                // An entry whose full path equals imageName is also added to selectFileList.
                if (f.getPath().equals(imageName)) {
                    selectFileList.add(fileBean);
                }
            }
        }

        return fileList;
    }

    /**
     * Returns null for directories or missing files, which File.isFile reports as false.
     */
    private String getFileSize(File f) {
        if (f.isFile()) {
            return FileCleanManager.getFormatSize(f.length());
        } else {
            return null;
        }

    }

    private String getFileTime(File f) {
        if (f.isFile()) {
            long time = f.lastModified();
            // Month and day only, two digits each with no year, in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            return format.format(time);
        } else {
            return null;
        }
    }

    private MediaPlayer getVideoMediaPlayer(File file) {
        try {
            // Any exception is printed and treated like a failed create, returning null.
            return MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
