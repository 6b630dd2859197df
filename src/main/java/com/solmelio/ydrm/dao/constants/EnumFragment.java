package com.solmelio.ydrm.dao.constants;

public enum EnumFragment {
    CLUE,    //线索池
    TOPIC, //专题
    INTERVIEW, //待采访
    CHECK, //待审核
    CIRCULATION, //待终审
    PASSON, // 待传场
    CMSPASSON, // 投稿待传场
    MY_MANUS, //我的稿件
    DEPT_MANUS, //部门稿件
    PUBLIC_MANUS, //公用稿件
    REMIND_MANUS, //稿件提醒
    LIVE, //直播
    CONTENT_MANUS, //内容稿件
    TOPIC_LIST, //专题
    USER_MATERIAL_LIST, //素材
    EXPRESS,   //快讯
    MEDIA_NUMBER, //媒体号
    RELATIVE_CLUE, //关联线索
    ISSUE_RECORD, //投稿记录
    ISSUE_CHANNEL //投稿频道
}
