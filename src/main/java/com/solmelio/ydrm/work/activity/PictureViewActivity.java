/*
 * Shows picture attachments full screen in a pager, starting at the page given by INDEX and
 * reading the pictures from PICS. A header shows position, count, name and description, and is
 * refreshed on each page change. The download button loads the current picture's path as a bitmap
 * with Glide and passes it to saveBmp2Gallery. That method picks a folder from storage state and
 * permission, and chooses PNG or JPEG from getPictureSuffix and the bitmap's alpha. currentIndex
 * and downloadPath link these steps.
 */
package com.solmelio.ydrm.work.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.PictureViewAdapter;
import com.solmelio.ydrm.work.widget.ViewPagerFixed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Description:大图预览查看
 */

public class PictureViewActivity extends BaseActivity {
    /**
     * Intent extra keys callers use for the start page and the picture list.
     */
    public static final String INDEX = "index";
    public static final String PICS = "pics";
    private ViewPagerFixed viewPager;
    private TextView tvTitle, tvDesc;
    private ImageView ivBack, ivDownload;
    private List<ManuscriptAttaches> pics;
    /**
     * Kept equal to the visible page, so the download button always acts on the picture shown.
     */
    private int currentIndex;
    /**
     * Set only while saveBmp2Gallery runs from the Glide callback, so the suffix comes from the
     * picture that was tapped.
     */
    private String downloadPath;

    @Override
    protected int getContentView() {
        return R.layout.activity_picture_view;
    }

    @Override
    protected void initData() {
        viewPager = findViewById(R.id.viewPager);
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        ivBack = findViewById(R.id.iv_back);
        ivDownload = findViewById(R.id.iv_download);
        if (getIntent() != null) {
            // Starts at page 0 when no index is passed.
            currentIndex = getIntent().getIntExtra(INDEX, 0);
            pics = getIntent().getParcelableArrayListExtra(PICS);
        }
        ivBack.setOnClickListener(v -> finish());
        ivDownload.setOnClickListener(v -> {
            // 保存图片到本地相册
            download();
        });
        viewPager.setAdapter(new PictureViewAdapter(this, pics));
        viewPager.setCurrentItem(currentIndex);
        // Header text, e.g. index 2 of 5 pictures named "x" shows "3/5 x".
        tvTitle.setText(currentIndex + 1 + "/" + pics.size() + " " + pics.get(currentIndex).getName());
        tvDesc.setText(pics.get(currentIndex).getDescription());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                tvTitle.setText(position + 1 + "/" + pics.size() + " " + pics.get(currentIndex).getName());
                tvDesc.setText(pics.get(position).getDescription());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected boolean fullScreen() {
        // Tells the base activity to show this screen full screen.
        return true;
    }

    private void download() {
        // The path is captured at tap time; if the user swipes before the bitmap arrives, the
        // tapped picture is still saved under its own suffix.
        final String path = pics.get(currentIndex).getPath();
        Glide.with(this).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                downloadPath = path;
                saveBmp2Gallery(resource);
                // Cleared after saving, so a direct call to saveBmp2Gallery falls back to the
                // current page's path.
                downloadPath = null;
            }
        });
    }

    /**
     * 保存bitmap到本地相册
     *
     * @param bmp 传入bmp
     */
    public void saveBmp2Gallery(Bitmap bmp) {
        // The permission is only checked here, not requested; without it the picture goes to the
        // app's cache folder.
        boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED);

        // 设置保存路径
        String galleryPath;
        // External storage is used when it is mounted or built in; otherwise the internal cache
        // folder is used.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {

            if (hasPermission) {
                // 公共目录
                galleryPath = Environment.getExternalStorageDirectory()
                        + File.separator + Environment.DIRECTORY_DCIM
                        + File.separator + "Camera" + File.separator;

            } else {
                // 自己的目录
                galleryPath = (getExternalCacheDir() == null ? getCacheDir()
                        : getExternalCacheDir()).getPath();
            }

        } else {
            // 设备自带内存
            galleryPath = getCacheDir().getPath();
        }


        FileOutputStream fosTemp = null;
        try {
            // 在指定的文件夹中创建文件
            String suffix = getPictureSuffix(downloadPath != null ? downloadPath : pics.get(currentIndex).getPath());
            // E.g. "a/b.PNG" gives PNG regardless of case; a ".jpg" picture without alpha is saved
            // as JPEG.
            boolean png = ".png".equalsIgnoreCase(suffix) || bmp.hasAlpha();
            suffix = png ? ".png" : ".jpg";
            // The file is named by the current time in milliseconds, so repeated saves do not
            // overwrite each other.
            File fileTemp = new File(galleryPath, (System.currentTimeMillis() + suffix));
            String filename = fileTemp.toString();
            fosTemp = new FileOutputStream(filename);
            // The bitmap is written as PNG when the original is PNG or has alpha, else as JPEG, at
            // quality 90.
            bmp.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, fosTemp);
            HToast.showShort("图片保存成功");
        } catch (Exception e) {
            // Any failure in creating or writing the file shows the failure toast; the stream is
            // still closed in finally.
            e.getStackTrace();
            HToast.showShort("图片保存失败");
        } finally {
            try {
                if (null != fosTemp) {
                    fosTemp.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes everything from the last dot on, e.g. "a/b.png" gives ".png". An empty or null path,
     * or one with no dot after its last slash, gives ".jpg".
     */
    private String getPictureSuffix(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.lastIndexOf(".") > imageUrl.lastIndexOf("/")) {
            return imageUrl.substring(imageUrl.lastIndexOf("."));
        }
        return ".jpg";
    }
}
