/*
 * Shows a swipeable set of images with a position and title line and a caption. The images come
 * either from the routed Bundle or, for type 1, from a content-detail request. initData injects
 * the extras, registers with EventBus and reads the Bundle; showPictures then sets the adapter and
 * first page, and the page listener keeps index in step for showInfo and the save button. A
 * PhotoClickEvent toggles the overlays, and the save button loads the current image with Glide and
 * writes it to app storage. onDestroy unregisters and stops the presenter.
 */
package com.solmelio.ydrm.work.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.PhotoClickEvent;
import com.solmelio.ydrm.dao.model.params.work.DetailParams;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.presenter.work.ContentDetailPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ContentDetailWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.adapter.ImagePageAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大图浏览。参数 "item_data" 是一个 Bundle：item_data（ImageModel 列表）、INDEX（从第几张开始）、
 * TYPE（1 新媒体图集稿：按 MANUS_ID 取内容详情里的图片；2 直接看传来的图片）、MANUS_ID、STATE、CONTENT（说明文字）。
 * 点图片显示/隐藏标题栏和说明；右上按钮把当前这张存到本机。
 */
@Route(path = "/work/PicturesDetailsActivity")
public class PicturesDetailsActivity extends BaseActivity implements ContentDetailWrapper.View {

    @BindView(R2.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R2.id.image_pager)
    ViewPager mPager;
    @BindView(R2.id.tv_short_title)
    TextView tvShortTitle;
    @BindView(R2.id.tv_image_desc)
    TextView tvImageDesc;
    @BindView(R2.id.ll_info)
    LinearLayout mInfoLayout;
    @BindView(R2.id.right_photo_btn)
    ImageButton rightPhotoBtn;

    @Autowired(name = "item_data")
    Bundle itemData;

    /**
     * Images in pager order, filled from the Bundle or replaced as a whole by handleDetails.
     */
    private ArrayList<ImageModel> pics = new ArrayList<>();
    /**
     * Current page, shared by showInfo and the save button; showPictures resets it to 0 when it is
     * out of range.
     */
    private int index;
    /**
     * Set only from a detail response, so it stays null for images passed in directly, and
     * showInfo then falls back to the file name.
     */
    private String title;
    /**
     * Caption from the Bundle; a detail response fills it only when the Bundle gave none.
     */
    private String content;
    private ContentDetailWrapper.Presenter detailPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_pictures_details;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy; onEvent below is the subscriber.
        EventBus.getDefault().register(this);
        // A missing item_data extra becomes an empty Bundle, so the reads below return their
        // defaults: no pictures, a start at 0 and no caption.
        Bundle data = itemData == null ? new Bundle() : itemData;
        ArrayList<ImageModel> list = data.getParcelableArrayList("item_data");
        if (list != null) {
            pics.addAll(list);
        }
        // INDEX is not checked here; showPictures resets an out-of-range value to 0.
        index = data.getInt("INDEX", 0);
        content = data.getString("CONTENT");
        // Keeps index equal to the visible page, so showInfo and the save button act on the image
        // that is on screen.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                showInfo();
            }
        });
        // TYPE defaults to 2, so a Bundle without it shows the passed images directly.
        if (data.getInt("TYPE", 2) == 1) {
            // 新媒体图集稿：图片在内容详情里
            detailPresenter = new ContentDetailPresenter(this, this);
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            DetailParams params = new DetailParams();
            params.setId(data.getString("MANUS_ID"));
            // Pictures already copied from the Bundle are discarded once the detail arrives,
            // because handleDetails clears the list.
            detailPresenter.getContentDetail(params);
        } else {
            // Shown right away with whatever the Bundle held, possibly nothing.
            showPictures();
        }
    }

    private void showPictures() {
        mPager.setAdapter(new ImagePageAdapter(this, pics));
        // Example: an INDEX of 5 with three pictures resets to 0 before paging.
        if (index < 0 || index >= pics.size()) {
            index = 0;
        }
        mPager.setCurrentItem(index);
        showInfo();
    }

    /**
     * "2/5 名称"，下面是说明（没有就用图片名）。
     */
    private void showInfo() {
        // With no pictures there is no entry to read, so only the title and the empty-state text
        // are shown.
        if (pics.isEmpty()) {
            tvShortTitle.setText(title);
            tvImageDesc.setText(R.string.pictures_detail_none);
            return;
        }
        ImageModel model = pics.get(index);
        String name = model.getFilename() == null ? "" : model.getFilename();
        // Example: with index 1 of five pictures, no title and a file named a.jpg, the line reads
        // "2/5 a.jpg".
        tvShortTitle.setText((index + 1) + "/" + pics.size() + " " + (TextUtils.isEmpty(title) ? name : title));
        tvImageDesc.setText(TextUtils.isEmpty(content) ? name : content);
    }

    @Override
    public void handleDetails(ContentItem response) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        title = response.getTitle();
        // A caption passed in the Bundle takes priority over the response's description.
        if (TextUtils.isEmpty(content)) {
            content = response.getDescription();
        }
        // Clearing first means a response without a picture list leaves the pager empty rather
        // than showing the Bundle's images.
        pics.clear();
        if (response.getPicList() != null) {
            pics.addAll(response.getPicList());
        }
        // index still holds the Bundle's INDEX, and showPictures resets it if the new list is too
        // short for it.
        showPictures();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoClickEvent event) {
        // Both overlays switch together, based on the title bar's current state, so they stay in
        // step.
        int visibility = titleLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        titleLayout.setVisibility(visibility);
        mInfoLayout.setVisibility(visibility);
    }

    @OnClick({R2.id.right_photo_btn, R2.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.right_photo_btn) {
            // There is nothing to save when the list is empty; otherwise index picks the image
            // currently shown.
            if (pics.isEmpty()) {
                return;
            }
            // The path is captured now, so the file suffix matches the image that was requested
            // even if the user pages on before Glide delivers it.
            String path = pics.get(index).getImgPath();
            // Glide decodes the image asynchronously and calls onResourceReady on success; on
            // failure nothing is saved and no message is shown.
            Glide.with(this).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    save(resource, path);
                }
            });
        }
    }

    /**
     * 存到应用的图片目录，文件名取时间戳；原图是 PNG 或带透明时存 .png，其他存 .jpg。
     */
    private void save(Bitmap bitmap, String path) {
        // The suffix is taken only when the last dot comes after the last slash, so a dot in a
        // directory name is ignored. Example: "/a.b/c" gives .jpg, and "/x/y.PNG" gives .PNG.
        String suffix = path != null && path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : ".jpg";
        // A bitmap with alpha is saved as PNG even when the source was a JPEG, since JPEG would
        // drop the transparency.
        boolean png = ".png".equalsIgnoreCase(suffix) || bitmap.hasAlpha();
        suffix = png ? ".png" : ".jpg";
        // Uses the app-specific external pictures directory when one is available, and falls back
        // to internal files when that call returns null.
        File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        File file = new File(dir, System.currentTimeMillis() + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG output; PNG output is lossless and ignores it.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            HToast.showShort(getString(R.string.pictures_detail_saved));
        } catch (Exception e) {
            HToast.showShort(getString(R.string.pictures_detail_save_failed));
        }
    }

    @Override
    public void setPresenter(ContentDetailWrapper.Presenter presenter) {
        this.detailPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // On this path showPictures has not run, so the pager stays without an adapter and only
        // the error layout shows.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so no PhotoClickEvent reaches views that are being torn down.
        EventBus.getDefault().unregister(this);
        if (detailPresenter != null) {
            detailPresenter.stop();
        }
        super.onDestroy();
    }
}
