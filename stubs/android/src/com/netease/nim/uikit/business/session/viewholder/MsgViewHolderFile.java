/* Stand-in for the NetEase IM UIKit (not served by any registry): a row of a message carrying a file (picture, video or other): icon, name, size. */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class MsgViewHolderFile extends MsgViewHolderBase {

    private ImageView iconIv;
    private TextView nameTv;
    private TextView sizeTv;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        iconIv = view.findViewById(R.id.message_item_file_icon_image);
        nameTv = view.findViewById(R.id.message_item_file_name_label);
        sizeTv = view.findViewById(R.id.message_item_file_status_label);
    }

    @Override
    protected void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        nameTv.setText(attachment.getDisplayName());
        sizeTv.setText(formatSize(attachment.getSize()));
        iconIv.setImageResource(FileIcons.smallIcon(attachment.getDisplayName()));
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(java.util.Locale.ROOT, "%.1fKB", size / 1024f);
        }
        return String.format(java.util.Locale.ROOT, "%.1fMB", size / 1024f / 1024f);
    }
}
