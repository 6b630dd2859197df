/*
 * Displays a chat message that carries a material attachment as a file card with text, file name,
 * size and an icon. inflateContentView finds the four views. bindContentView reads the
 * attachment's bean and its extend detail to fill them. onItemClick opens a download screen using
 * the detail saved during binding, so binding must run before a click is handled.
 */
package com.solmelio.ydrm.im.session.holders;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.solmelio.ydrm.dao.model.response.im.ImMaterialExtentBean;
import com.solmelio.ydrm.dao.model.response.im.ImMessageMaterialBean;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.session.MaterialAttachment;

public class MsgViewHolderMaterial extends MsgViewHolderBase {
    private TextView                  nameTv;
    private ImageView                 fileIcon;
    private TextView                  fileNameLabel;
    private TextView                  fileStatusLabel;
    private MaterialAttachment        msgAttachment;
    private ImMessageMaterialBean     manusBean;
    /**
     * Set by bindContentView for the message currently bound; onItemClick reads its path, cover
     * and name, so it always reflects the last bound message.
     */
    private ImMaterialExtentBean      materialDetail;
    private String pdmiPath;
    private String path;
    public MsgViewHolderMaterial(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_material;
    }

    @Override
    protected void inflateContentView() {
        nameTv = (TextView) view.findViewById(R.id.nim_message_item_text_body);
        fileIcon = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = (TextView) view.findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = (TextView) view.findViewById(R.id.message_item_file_status_label);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes every message given to this holder has a MaterialAttachment; any other
        // attachment type throws ClassCastException here.
        msgAttachment = (MaterialAttachment) message.getAttachment();
        ImMessageMaterialBean bean = msgAttachment.getData();
        // The extend detail supplies the file name, size, path and cover, while the bean itself
        // supplies only the message text.
        materialDetail = bean.getExtend();
        nameTv.setText(bean.getContent());
        fileNameLabel.setText(materialDetail.getName());
        fileStatusLabel.setText(materialDetail.getSize());
        //文件图标
        int iconResId = FileIcons.smallIcon(materialDetail.getName());
        // The icon is chosen from the file name alone, since the detail carries no separate type
        // field.
        fileIcon.setImageResource(iconResId);

    }

    @Override
    protected void onItemClick() {
        // The base click handling runs first; the route then passes three string extras whose keys
        // must match what the target screen at that path reads.
        super.onItemClick();
            ARouter.getInstance()
                .build("/work/FileDownloadActivity")
                .withString("downloadUrl", materialDetail.getPath())
                .withString("fileCover",materialDetail.getCover())
                .withString("fileName",materialDetail.getName())
                .navigation();
    }


    @Override
    protected int leftBackground() {
        // Bubble drawable for messages laid out on the left; right-side messages use the blue
        // drawable at 76.
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }
}
