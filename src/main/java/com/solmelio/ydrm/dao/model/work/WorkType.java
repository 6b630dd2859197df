package com.solmelio.ydrm.dao.model.work;

/**
 * topic and content share one description but are distinct constants. Reordering entries changes
 * ordinal().
 */
public enum WorkType {
    /**
     * 线索
     */
    clue,

    /**
     * 选题
     */
    topic,
    /**
     * 发稿任务(采访任务)
     */
    interviewTask,

    /**
     * 作品素材(发稿素材)
     */
    uploadMaterial,

    /**
     * 我的素材(个人素材)
     */
    userMaterial,

    /**
     * 今日关注
     */
    check,

    /**
     * 我的发稿
     */
    manuscript,

    /**
     * 稿件(已发送，已回收，全部回收)
     */
    express,

    /**
     * 今日直播
     */
    live,

    /**
     * 选题
     */
    content,

    /**
     * 发现
     */
    map,

    /**
     * 云端在线审批
     */
    cmdOnline,

    /**
     * 端口
     */
    client,

    /**
     * 微信
     */
    wechat,

    /**
     * 微博
     */
    weibo
}
