/*
 * Splits the comma-separated image addresses into a list and shows them in a swipeable full-screen
 * pager, one `PhotoDetailFragment` per page. A "current/total" label above the pager is updated on
 * each page change. `initData` injects the extras first, then builds the list, then sets up the
 * pager, then picks the start page.
 */
package com.solmelio.ydrm.work.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.PhotoDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情：picString 是逗号分隔的图片地址，从 photo_index 那张开始左右滑动查看，每页一张大图（PhotoDetailFragment）。
 */
@Route(path = "/work/photoDetail")
public class PhotoDetailActivity extends BaseActivity {

    @Autowired(name = "picString")
    String picString;
    @Autowired(name = "photo_index")
    int photoIndex;

    /**
     * Filled once in `initData`; the pager adapter and the index label both read its size.
     */
    private final List<String> pics = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_detail;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // A null or empty string leaves the list empty, so the pager has no pages and the label is
        // blank.
        if (!TextUtils.isEmpty(picString)) {
            for (String pic : picString.split(",")) {
                // Blank pieces are dropped and the rest are trimmed. For example, "a.jpg, ,b.jpg "
                // yields two entries, "a.jpg" and "b.jpg".
                if (!TextUtils.isEmpty(pic.trim())) {
                    pics.add(pic.trim());
                }
            }
        }
        TextView tvIndex = findViewById(R.id.tv_photo_index);
        ViewPager viewPager = findViewById(R.id.vp_photo);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PhotoDetailFragment fragment = new PhotoDetailFragment();
                Bundle args = new Bundle();
                // Each page fragment receives only its own image address under this key.
                args.putString("photo_detail_imgsrc", pics.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return pics.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is 1-based; the second of three images shows "2/3".
                tvIndex.setText((position + 1) + "/" + pics.size());
            }
        });
        // An out-of-range index falls back to the first image. With three images, 5 or -1 both
        // start at index 0.
        int index = photoIndex >= 0 && photoIndex < pics.size() ? photoIndex : 0;
        viewPager.setCurrentItem(index);
        // The label is set directly because the pager does not report a page selection when the
        // start page is already the current one, such as index 0.
        tvIndex.setText(pics.isEmpty() ? "" : (index + 1) + "/" + pics.size());
    }

    /**
     * 关闭页面（图片上的返回键）。
     */
    public void killSelf() {
        // Exposed so a page fragment can close the activity.
        finish();
    }
}
