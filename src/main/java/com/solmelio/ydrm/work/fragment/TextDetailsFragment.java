/*
 * Shows a text or audio content item and keeps its body size in step with the stored size setting.
 * initData fills the views from the "content" argument, applies bodyTextSize, and registers with
 * the default EventBus. onEvent reapplies the size whenever a ChangeTextSizeEvent is posted, and
 * onDestroy unregisters. infoLine and bodyTextSize are static so other detail screens can reuse
 * them.
 */
package com.solmelio.ydrm.work.fragment;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.events.ChangeTextSizeEvent;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.work.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图文（及音频）内容详情：标题、作者 · 栏目 · 时间、摘要和正文。正文字号随“WORD_SIZE”（1–4）变，
 * 字号弹框改了以后（ChangeTextSizeEvent）立即重设。参数 "content" 为 ContentItem。
 */
@Route(path = "/work/TextDetailsFragment")
public class TextDetailsFragment extends BaseFragment {

    private TextView tvBody;

    /**
     * 字号设置 WORD_SIZE（1 小, 2 标准, 3 大, 4 特大）对应的正文字号（sp），与字号弹框的预览一致。
     */
    public static float bodyTextSize(Context context) {
        // Reads the stored setting with 2 as the default. Any value other than 1, 3 or 4,
        // including 0 or 5, falls through to 17 sp.
        switch (SPUtils.getSharedIntData(context, "WORD_SIZE", 2)) {
            case 1:
                return 14f;
            case 3:
                return 19f;
            case 4:
                return 21f;
            default:
                return 17f;
        }
    }

    /**
     * "作者 · 栏目 · 时间"，空的部分略去。
     */
    public static String infoLine(String... parts) {
        StringBuilder builder = new StringBuilder();
        // Example: ("A", null, "B") gives "A · B". When every part is empty, the result is an
        // empty string.
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(" · ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_details;
    }

    @Override
    protected void initData() {
        ContentItem item = getArguments() == null ? null : getArguments().getParcelable("content");
        tvBody = mRootView.findViewById(R.id.tv_body);
        if (item != null) {
            ((TextView) mRootView.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) mRootView.findViewById(R.id.tv_info)).setText(infoLine(item.getAuthor(), item.getChannelName(),
                    TextUtils.isEmpty(item.getPublishTime()) ? item.getCreatetime() : item.getPublishTime()));
            ((TextView) mRootView.findViewById(R.id.tv_desc)).setText(item.getDescription());
            // The body is HTML and is rendered as styled text; a null body shows nothing.
            tvBody.setText(item.getTxt() == null ? "" : Html.fromHtml(item.getTxt()));
        }
        // Applied even without a content item, so the body view always matches the stored setting.
        tvBody.setTextSize(bodyTextSize(getContext()));
        // The check avoids a second registration if initData runs again on the same instance,
        // since EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeTextSizeEvent event) {
        if (tvBody != null) {
            tvBody.setTextSize(bodyTextSize(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
