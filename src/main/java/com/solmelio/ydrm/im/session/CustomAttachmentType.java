package com.solmelio.ydrm.im.session;

/**
 * 消息会话中的自定义消息类型以及Id,多类型消息通过Id来区分
 */

public interface CustomAttachmentType {

    //普通附件类型 RTS(4)
    int RTS = 4;
    //贴图
    int Sticker = 3;
    //阅后即焚
    int SnapChat = 2;
    //访谈提纲
    int Interview = 7;
    //撰稿
    int Manuscript = 101;
    //素材
    int Material = 102;
}
