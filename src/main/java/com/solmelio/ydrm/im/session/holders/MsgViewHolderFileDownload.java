/*
 * Shows file messages like the UI kit's file item, but a click opens the download screen for that
 * message.
 */
package com.solmelio.ydrm.im.session.holders;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFile;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.solmelio.ydrm.im.activity.FileDownloadActivity;

/**
 * 文件消息：点击打开文件下载页
 */
public class MsgViewHolderFileDownload extends MsgViewHolderFile {

    public MsgViewHolderFileDownload(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void onItemClick() {
        FileDownloadActivity.start(context, message);
    }
}
