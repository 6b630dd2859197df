/*
 * Holds the constants that the app's modules share. Paths that start with a slash, such as
 * /work/TaskActivity, name screens by a module group and a screen name. Plain lowercase keys and
 * operation tags link a request or extra to its handler by equal strings, and the rest are numeric
 * work-module type values and int codes. Every field except FILE_PATH is a compile-time constant
 * that Java copies into callers, so a changed value reaches callers only after they are
 * recompiled. FILE_PATH is worked out once, when the class is first initialized, from the Context
 * returned by Utils.getContext(), as the path of the app-specific external directory named file.
 * PASSWORDREGEX accepts 6 to 14 ASCII letters and digits that mix both kinds, so abc123 passes
 * while 123456 and abcdef fail.
 */
package com.solmelio.ydrm.dao.constants;

import com.solmelio.ydrm.common.utils.Utils;

/**
 * 常量
 */

public class Constants {
    // 联系人数据生成时间
    public static final String CONTACTS = "contacts";
    // 首次安装apk
    public static final String FIRST_INSTALL = "FIRST_INSTALL";
    /**
     * Upper-case like FIRST_INSTALL; the string itself is the identity, so changing the value
     * rather than the field means nothing looked up by the old string is found again.
     */
    public static final String FIRST_INSTALL_PRIVACY = "FIRST_INSTALL_PRIVACY";
    public static final String EDITOR_URL = "file:///android_asset/www/html/example.html";
    // AppCode混用使用
    // login 登录
    public static final String LOGINACTIVITY = "/user/LoginActivity";
    /**
     * Paths here have two segments, group then screen, and compare case-sensitively, so
     * uarActivity must stay lower-case at its first letter wherever this path is used.
     */
    public static final String UAL_ACTIVITY = "/user/uarActivity";
    /**
     * Shares the /main group with MAINACTIVITY but is a separate string, so the two never resolve
     * to the same screen.
     */
    public static final String ACTIVITY_URL = "/main/url";
    /**
     * USER_LOGIN and USER_LOGOUT have no leading slash; that is how keys and tags in this class
     * differ from route paths.
     */
    public static final String USER_LOGIN = "user_login";
    public static final String USER_LOGOUT = "user_logout";

    // im
    public static final String TEAMWORK_FRAGMENT = "/im/teamworkFragment";
    /**
     * The /im group holds the chat screens; every path in a group must be unique, since the whole
     * string is what is compared.
     */
    public static final String GROUP_CHAT_DETAIL_ACTIVITY = "/im/GroupChatDetailActivity";
    public static final String CONTACT_INFO_ACTIVITY = "/im/ContactInfoActivity";
    public static final String CONTACT_SEARCH_ACTIVITY = "/im/ContactSearchActivity";
    public static final String COMMAND_ACTIVITY = "/im/commandActivity";

    /**
     * Field name ADD_GTROUP_MEMBER stands as written; callers refer to the field while
     * add_group_member is the string that is compared.
     */
    public static final String ADD_GTROUP_MEMBER = "add_group_member";
    // 联系人id
    public static final String USER_ID = "user_id";
    /**
     * USER_ID and CONTACT_ID hold different strings, so a value put under one key cannot be read
     * back under the other.
     */
    public static final String CONTACT_ID = "contact_id";
    // 聊天消息
    public static final String EXTRA_IMMESSAGE = "extra_im_message";
    // 音视频消息
    public static final String EXTRA_AV_CHAT_MESSAGE = "av_chat_message";
    // 联系人
    public static final String ALL_PERSON = "all_person";
    public static final String NAME = "name";
    // 是否登陆在其他设备
    public static final String LOGIN_ON_OTHER_DEVICE = "400";
    // 首页
    public static final String MAINACTIVITY = "/main/MainActivity";
    /**
     * APP_SITEINFO holds app_siteinfo, which differs from SITE_INFO further down whose value is
     * site_info, so the two tags never match.
     */
    public static final String APP_UPDATE = "app_update";
    public static final String APP_VERSION = "app_version";
    public static final String APP_SITEINFO = "app_siteinfo";
    // 个人中心 start
    public static final String DEFAULT_PASS = "111111";
    /**
     * The value is upper-case CHANGE_PASSWORK, unlike the lower-case modify_password held by
     * MODIFY_PASSWORD below, so the two tags stay distinct.
     */
    public static final String CHANGE_PASSWORK = "CHANGE_PASSWORK";
    // 修改密码
    public static final String MODIFYPASSACTIVITY = "/user/ModifyPassActivity";
    // 修改密码
    public static final String MODIFY_PASSWORD = "modify_password";
    /**
     * 正则表达式 至少包含数字和字母6-14位
     */
    public static final String PASSWORDREGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,14}$";
    /**
     * Points at a fragment rather than an activity; the path format is the same for both kinds of
     * screen.
     */
    public static final String ME_FRAGMENT = "/user/meFragment";
    /**
     * PUSH_SWITCH and WIFI_SWITCH use upper-case values like FIRST_INSTALL rather than the
     * lower-case style of most keys; case matters because keys compare exactly.
     */
    public static final String PUSH_SWITCH = "PUSH_SWITCH";
    public static final String WIFI_SWITCH = "WIFI_SWITCH";
    public static final String CHECK_FITST_LOGIN = "check_first_login";

    public static final String PUSH_TYPE = "push_type";
    /**
     * The value is camel case, UpdateHeadImgLogic, so a lower-case spelling of it would not match.
     */
    public static final String UPDATE_HEADIMG_LOGIC = "UpdateHeadImgLogic";
    public static final String UPLOAD_APP_INFO = "upload_app_info";
    //推送
    public static final String PUSH_MSG = "push_msg";
    // 个人中心 end

    /**
     * work模块类型取值
     */
    public static final int TYPE_MAIN_NOTIFY = 1;
    /**
     * Work-module type values run 1 to 13 here and resume at 20, so no TYPE_ constant in this
     * class uses 14 to 19.
     */
    public static final int TYPE_CLUE = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_INTERVIEW = 4;
    public static final int TYPE_CHECK = 5;
    public static final int TYPE_CIRCULATION_MANUSCRIPT = 6;
    public static final int TYPE_NEW_MEDIA_QUICK_SEND = 7;
    public static final int TYPE_MEDIA = 8;
    public static final int TYPE_MESSAGE = 9;
    public static final int TYPE_WORK = 10;
    public static final int TYPE_WORK_CHILD = 11;
    public static final int TYPE_CLUE_TITLE = 12;
    public static final int TYPE_CLUE_SEARCH = 13;
    /**
     * Starts the second block of type values at 20, continuing one by one to 33.
     */
    public static final int TYPE_WORK_SHARE = 20;
    public static final int TYPE_MY_MANUS = 21;
    public static final int TYPE_DEPT_MANUS = 22;
    public static final int TYPE_PUBLIC_MANUS = 23;
    public static final int TYPE_REMIND_MANUS = 24;//遍走稿件
    public static final int TYPE_LIVE = 25;//直播
    public static final int TYPE_CONTENT_MANUS = 26;
    public static final int TYPE_REPORTER = 27;//记者
    public static final int TYPE_TASK = 28;// 任务
    public static final int TYPE_REPORTER_CHILD = 29;
    public static final int TYPE_TASK_CHILD = 30;
    public static final int TYPE_TASK_REPORTER = 31;// 任务选择记者
    public static final int TYPE_PASS_ON = 32;//稿件传递
    public static final int TYPE_ADD_DRAFTS = 33;
    /**
     * 34 is skipped here because TYPE_USER_MATERIAL_LIST, declared in the topic section further
     * down, holds it.
     */
    public static final int TYPE_JOURNA_RESULT_PERSON = 35;//记者风采（图片稿件）
    public static final int TYPE_JOURNA_RESULT_AREA = 36;//记者风采（区域）
    public static final int TYPE_MY_REPORTER = 37;//记者视频
    public static final int TYPE_LIVE_SEAT = 38;//直播选择坐席
    public static final int TYPE_MY_REPORTER_CHILD = 39;

    /**
     * Holds 39, the same value as TYPE_MY_REPORTER_CHILD just above, so a comparison against
     * either constant accepts both kinds, and Java will not take both as case labels in one
     * switch.
     */
    public static final int TYPE_TRAFFIC = 39;//重大活动稿件

    /**
     * 媒体精编：关联线索
     */
    public static final int TYPE_RELATIVE_CLUE = 40;
    /**
     * Continues the run from TYPE_RELATIVE_CLUE at 40 through TYPE_ISSUE_CHANNEL at 44.
     */
    public static final int TYPE_GIVEBACK = 41;
    public static final int TYPE_REVOKE_MANUS = 42;
    public static final int TYPE_ISSUE_RECORD = 43;
    public static final int TYPE_ISSUE_CHANNEL = 44;
    /**
     * 321 lies far outside the 1 to 44 range of the other type values, so any range test over that
     * run leaves it out.
     */
    public static final int TYPE_CMSPASS_ON = 321;
    //稿件列表点击操作标记
    public static final String MANUS_CHECK = "manus_check";
    /**
     * Each list tag in this group has its own value, so a handler can branch on plain string
     * equality.
     */
    public static final String CIRCULATION_LIST = "circulation_list";
    public static final String PASS_ON_LIST = "pass_on_list";
    public static final String MY_MANUS_LIST = "my_manus_list";
    /**
     * news_media_num_list and news_media_num differ only by the _list suffix, so tags must be
     * matched by full equality, not by prefix.
     */
    public static final String NEWMEDIALIST = "news_media_num_list";
    public static final String NEWMEDIANUM = "news_media_num";
    public static final String DEPT_MANUS_LIST = "dept_manus_list";
    public static final String REDMIND_MANUS_LIST = "remind_manus_list";
    public static final String PUBLIC_MANUS_LIST = "public_manus_list";
    public static final String PENDING_TRIAL_LIST = "pending_trial_list";
    //记者列表操作标识
    public static final String SELECT_REPORTER = "select_reporter";                 //选择记者
    public static final String TASK_DETAIL = "task_detail";                         //任务详情
    public static final String SELECT_REPORTER_LIST = "select_reporter_list";       //选择记者列表
    /**
     * Field and value keep the spelling cancle as it stands; callers must use this exact value.
     */
    public static final String MANUS_CANCLE_CHECK = "manus_cancle_check";//重审详情
    public static final String PICTURE_MANUS_EDIT = "picture_manus_edit";           //记者图片稿件编辑
    public static final String QUERY_MY_TAG = "query_my_tag";                //查询我的栏目
    // push
    public static final String SOURCE_TYPE="SOURCE_TYPE";
    /**
     * SOURCE_TYPE is the key, and SOURCE_EDITOR and SOURCE_CMS are the two values defined for it
     * here: editor and cms, in lower case.
     */
    public static final String SOURCE_EDITOR="editor";
    public static final String SOURCE_CMS="cms";
    /**
     * msgId is camel case and PID is upper case, so each must be written exactly as held here
     * wherever it is read.
     */
    public static final String MSGID = "msgId";
    public static final String PID = "PID";

    public static final String QUERY_PUB_TAG = "query_pub_tag";              //查询所有发布栏目
    public static final String SUBMIT_CONTENT_LIST = "submit_content_list";
    public static final String PUBLISH_NEWS = "publish_news";
    public static final String MANUSCRIPT = "manuscript";
    public static final String MANUSCRIPT_FROM = "manuscript_from";
    /**
     * The value begins with a capital D; equality is case-sensitive, so diff_channels would not
     * match.
     */
    public static final String DIFF_CHANNELS = "Diff_channels";
    public static final String CHANNEL_LIST = "channel_list";
    public static final String LIVE_SAVE = "live_save";
    public static final String LIVE_LIST = "live_list";
    public static final String LIVE_CHECK = "live_check";
    public static final String LIVE_CUT_OFF = "live_cut_off";
    public static final String LIVE_UPLOAD = "live_upload";
    /**
     * An int count of 60, with no unit fixed by this class.
     */
    public static final int CUT_DOWN_TIME = 60;

    /**
     * The value is task_time although the field name says date; the value is what callers compare.
     */
    public static final String ADD_TASK_DATE = "task_time";
    public static final String COMMIT_SHARE = "commit_share";
    public static final String CANCEL_FINAL = "cancelFinal";
    public static final String REPORTER_PLAN = "reporter_plan";
    public static final String FOLLOW_SELECT_REPORTER = "follow_select_reporter";   //跟踪转发选择记者
    public static final String DEL_TOP_CONTACT = "del_top_contact";
    public static final String SHARE_LIST = "share_list";
    public static final String RESOURCE = "resource";
    public static final String REPORTER_ADDR = "reporter_addr";
    public static final String REPORTER_LIST = "reporter_list";
    /**
     * Together with START_TIME (1) and CONFIRM_TIME (3) further down, this forms a run of small
     * int codes, which the comment beside START_TIME marks as request codes.
     */
    public static final int END_TIME = 2;
    /**
     * Holds main_notify_list, the same string as MAIN_NOTIFY_LIST two lines down, so code
     * comparing against either key matches both.
     */
    public static final String MAIN_MESSAGE_LIST = "main_notify_list";
    public static final String UPLOAD_FILES = "upload_files";
    public static final String MAIN_NOTIFY_LIST = "main_notify_list";

    //新闻号列表
    public static final String MORE_NOTIFY_LIST = "more_notify_list";

    //选题
    public static final int TYPE_USER_MATERIAL_LIST = 34;
    /**
     * The value is camel case, selectClues, unlike the underscore style of the topic keys that
     * follow.
     */
    public static final String SELECT_CLUE_IDS = "selectClues";
    public static final String TOPIC_SAVE = "topic_save";                   //保存
    public static final String TOPIC_LIST = "topic_list";
    public static final String TOPIC_DELETE_PARAMS = "topic_delete_params";
    public static final String TOPIC_DETAIL_PARAMS = "topic_detail_params";
    public static final String TOPIC_MANUSCRIPT_LIST = "topic_manuscript_list";
    public static final String TOPIC_INFO = "topic_info";
    public static final String TOPIC_INTERVIEW_LIST = "topic_interview_list";
    public static final String TOPIC_CHECK_PARAMS = "topic_check_params";
    /**
     * A topic attachment tag; it is separate from CLUE_DELETE_ATTACHES, which holds its own
     * string.
     */
    public static final String DELETE_FILES = "delete_files";                //选题附件
    public static final String TASK_LIST = "task_list";
    public static final String SUBMIT_NEWS_PARAMS = "submit_news_params";
    /**
     * 稿件类标识
     */
    public static final String MANUS_FROM = "manus_from";
    /**
     * manus_from differs from MANUSCRIPT_FROM, whose value is manuscript_from, so the two keys
     * never read each other's values.
     */
    public static final String MANUS_DETAIL = "manus_detail";
    public static final String MANUS_DEPT_LIST = "manus_dept_list";
    public static final String MANUS_TIME = "manus_time";
    public static final String MANUS_TRANSMIT = "manus_transmit";
    /**
     * Camel case fromPage, so a lower-case from_page would not match.
     */
    public static final String FROM_PAGE = "fromPage";
    public static final String USE_CAR = "use_car";
    public static final String DAY_TYPE = "day_type";

    /**
     * Work-module paths; WORK_PICTURES_ACTIVITY2 differs from WORK_PICTURES_ACTIVITY by only its
     * final 2, and that one character picks a different screen.
     */
    public static final String VIDEO_SINGLE_DETAIL = "/work/videoSingleDetail";                    //视频单独详情
    public static final String WORK_WEB_DETAIL = "/work/workWebDetail";                            //嵌入h5地址
    public static final String WORK_PICTURES_ACTIVITY = "/work/PicturesDetailsActivity";           //图片
    public static final String WORK_PICTURES_ACTIVITY2 = "/work/PicturesDetailsActivity2";         //图片(单独)
    public static final String WORK_MANUS_DETAIL = "/work/workManusDetail";                        //稿件详情

    /**
     * 个人信息的 返回关键字
     */
    public static final String GET_PERSONAL_INFORMATION = "GetPersonalInformationParams";

    //绩效
    public static final String CONTENT_TEXT = "content_text";
    /**
     * CONTENT_TEXT, CONTENT_ID and CONTENT_DETAIL share the content_ prefix but are separate keys.
     */
    public static final String CONTENT_ID = "content_id";
    public static final String CONTENT_DETAIL = "content_detail";
    public static final String CHECK_LIST = "check_list";
    public static final String CHECKER_LIST = "checker_list";
    public static final String REVOKE_MANUS = "revoke_manus";
    public static final String CHECK_MANUS = "check_manus";
    /**
     * check_media_details and media_details are distinct strings, so these two tags never match
     * each other.
     */
    public static final String CHECK_MEDIA_DETAILS = "check_media_details";
    public static final String NOTIFY_MEDIA_DETAILS = "media_details";
    /**
     * The stored string is current_loction, so callers must use this constant rather than retype
     * the key, or the spellings drift apart.
     */
    public static final String CURRENT_LOCATION = "current_loction";
    public static final String NOTIFY_CLEAR_ALL = "notify_clear_all";
    public static final String NOTIFY_CLEAR_ONLY = "notify_clear_only";
    public static final String NOTIFY_READ_ALL = "notify_read_all";
    public static final String NOTIFY_SORT_LIST = "notify_sort_list";

    //记者定位
    public static final String USER_OPERATE_LOCATION = "user_operate_location";
    /**
     * update_report_location differs from USER_OPERATE_LOCATION's user_operate_location; each tag
     * matches only its own handler.
     */
    public static final String UPDATE_REPORT_LOCATION = "update_report_location";

    /**
     * Most EXTRA_ fields hold values with the extra_ prefix; EXTRA_AV_CHAT_MESSAGE and
     * EXTRA_COMMAND_CENTER do not, so the field prefix cannot be relied on to predict a value.
     */
    public static final String EXTRA_GROUP_ID = "extra_group_id";
    public static final String EXTRA_GROUP_NAME = "extra_group_name";
    public static final String EXTRA_SELECTED = "extra_selected";
    public static final String EXTRA_SERVER = "extra_server";
    public static final String EXTRA_TASK_ID = "extra_task_id";
    /**
     * ADD_TOP_CONTACT, GET_TOP_CONTACT and DEL_TOP_CONTACT further up form one family of
     * top-contact tags with distinct values.
     */
    public static final String ADD_TOP_CONTACT = "add_top_contact";
    public static final String GET_TOP_CONTACT = "get_top_contact";

    // 征稿/任务 start
    public static final String LIVE_PUSH_ACTIVITY = "/work/LivePushActivity";
    /**
     * Paths in the /video group; a screen's group segment must match how it is mapped, not the
     * module that uses the constant.
     */
    public static final String RECORD_VIDEO_ACTIVITY = "/video/RecordVideoActivity";
    public static final String RECORD_AUDIO_ACTIVITY = "/video/RecordAudioActivity";
    public static final String PHOTO_MATERIAL_ACTIVITY = "/video/PhotoMaterialActivity";
    public static final String AUDIO_ACTIVITY = "/work/AudioPlayActivity";
    /**
     * The value is /video/UploadFileActivity, without the word List from the field name; the path
     * string is what resolves.
     */
    public static final String UPLOAD_FILE_LIST_ACTIVITY = "/video/UploadFileActivity";
    public static final String LIVE_SEAT_ACTIVITY = "/work/SelectSeatActivity";
    public static final String LIVE_CREAT_ACTIVITY = "/work/LiveCreateActivity";
    public static final String LIVE_DETAIL_ACTIVITY = "/work/LiveDetailActivity";
    /**
     * QUERY_MY_MEDIA, QUERY_AT_ME_MEDIA and QUERY_PUBLIC_MEDIA are distinct query tags for three
     * media lists.
     */
    public static final String QUERY_MY_MEDIA = "query_my_media";
    public static final String QUERY_AT_ME_MEDIA = "query_at_me_media";
    public static final String QUERY_PUBLIC_MEDIA = "query_public_media";
    public static final String QUICK_PHOTO = "quick_photo";
    public static final String UPLOAD_PHOTO_MATERIAL = "upload_photo_material";
    public static final String UPLOAD_QUICK_PHOTO = "upload_quick_photo";
    public static final String UPLOAD_PUBLIC_MANUS_PHOTO = "upload_public_manus_photo";
    /**
     * upload_type is a key, while the upload_ tags around it are values; they share a prefix but
     * never equal one another.
     */
    public static final String UPLOAD_TYPE = "upload_type";
    public static final String UPLOAD_TEAM_MATERIAL = "upload_team_material";
    public static final String EXTRA_TYPE = "extra_type";
   /**
    * Holds command_center, without the extra_ prefix its neighbours use.
    */
   public static final String EXTRA_COMMAND_CENTER = "command_center";
    public static final String EXTRA_CALL_TYPE = "extra_call_type";

    public static final String EDITOR_SAVE = "editor_save";
    public static final String USER_MATERIAL = "user_material";

    //文件路径
    public static final String FILE_PATH = Utils.getContext().getExternalFilesDir("file").getPath();

    /**
     * The field says GET but the value is create_team_material; callers compare the value, so the
     * field name does not change behaviour.
     */
    public static final String GET_TEAM_MATERIAL = "create_team_material";
    public static final String GET_TEAM_MANUS = "create_team_manus";
    public static final String DELETE_TASK = "delete_task";
    public static final String ADD_TASK = "add_task";
    /**
     * Field name CTEAT_TEAM_TAST stands as written; its value is create_team_task.
     */
    public static final String CTEAT_TEAM_TAST = "create_team_task";
    // 征稿/任务 end
    public static final String CLUE_TITLE = "clue_title";
    /**
     * manusDeptList differs in case and underscores from MANUS_DEPT_LIST's manus_dept_list, so
     * they are separate keys.
     */
    public static final String DEPARTMENTLIST = "manusDeptList";//栏目列表
    public static final String WORK_DEPT = "work_dept";
    public static final String ISSUE_MANUS = "issue_manus";//新媒体快编的签发
    /**
     * ISSUE_MANUS and ISSUE_MANUS_CMS differ by the _cms suffix, which keeps the two signing paths
     * apart.
     */
    public static final String ISSUE_MANUS_CMS = "issue_manus_cms";//cms审核的签发
    public static final String ISSUE_CLOUMN = "issue_cloumn";
    public static final String NEWS_FLASH_LIST = "news_flash_list";//新闻快讯 article_type
    public static final String CLUE_ID = "clue_id";

    /**
     * 稿件
     */
    public static final String GIVEBACK_MANUS = "giveback_manus";

    /**
     * 新媒体快编
     */
    public static final String INTERVIEW_FINISH = "interview_finish";
    /**
     * A plain key with no slash, distinct from the route WORK_MY_INTERVIEW, whose value is
     * /work/MyInterview.
     */
    public static final String MY_INTERVIEW = "my_interview";
    /**
     * 网站信息
     */
    public static final String SITE_INFO = "site_info";
    /**
     * 声音列表
     */
    public static final String MUSIC_LIST = "music_list";
    /**
     * 声音搜索
     */
    public static final String MUSIC_SEARCH = "music_search";
    /**
     * 快速编辑之发布
     */
    public static final String PUBLISH_FILES = "publish_files";
    /**
     * Upper-case value WORD_SIZE, matched exactly.
     */
    public static final String WORD_SIZE = "WORD_SIZE";

    /**
     * 以下为新增活动字段
     **/

    /*   首次启动存本   */
    public static final String AGREE_USER_TERMS = "agree_user_terms";
    /*   手机号   */
    public static final String PHONE_NUM = "phone_num";
    /*  发送验证码   */
    public static final String SEND_VERIFY_CODE = "send_verify_code";
    /*   验证验证码   */
    public static final String CHECK_VERIFY_CODE = "check_verify_code";

    /**
     * A key holding web_url, unlike ACTIVITY_URL, which is the route path /main/url.
     */
    public static final String WEB_URL = "web_url";


    /**
     * An int code of 888, distinct from UPLOAD_QUICK's 666 at the end of the class, so a check
     * against either tells them apart.
     */
    public static final int UPLOAD_SOURCE = 888;


    /**
     * 0x65 is decimal 101 and belongs to the same int namespace as the other request-style codes
     * here, so no other code should reuse 101.
     */
    public static final int PERMISSION_OVERLAY_CODE = 0x65;

    //*************************************CMS*************************************//
    /*CMS清稿列表*/
    public static final String CMS_CIRCULATION = "cms_circulation";
    /*CMS终审列表 通用*/
    public static final String CMS_COMMON_CHECK_LIST = "cms_common_check_list";
    /*CMS待终审列表*/
    public static final String CMS_CHECK_LIST = "cms_check_list";
    /*CMS拒绝终审列表*/
    public static final String CMS_REFUSE_CHECK = "cms_refuse_check";
    /*CMS复审列表*/
    public static final String CMS_REVIEW = "cms_review";
    //*************************************CMS End*************************************//

    public static final String CLUE_DETAIL = "clue_detail";
    /**
     * The CLUE_ tags each hold their own value, so a handler can dispatch on equality.
     */
    public static final String CLUE_INFO = "clue_info";
    public static final String CLUE_LIST = "clue_list";
    public static final String CLUE_SAVE = "clue_save";
    public static final String CLUE_DELETE_ATTACHES = "clue_delete_attaches";

    /**
     * The _params variants are separate strings from CLUE_DETAIL and the other plain clue tags, so
     * both sets can be in use at once without clashing.
     */
    public static final String CLUE_DETAIL_PARAMS = "clue_detail_params";
    public static final String CLUE_TYPES_PARAMS = "clue_types_params";
    public static final String CLUE_DELETE_PARAMS = "clue_delete_params";
    public static final String CLUE_UPLOAD_ATTACHES = "clue_upload_attaches";


    // AppCode
    public static final String WORK_FRAGMENT = "/work/WorkFragment";
    //快编
/*发布稿件*/
    public final static String WORK_ISSUE_ACTIVITY = "/work/IssueActivity";//签发/发稿
    /**
     * Declared final static rather than static final; the order of modifiers makes no difference
     * in Java.
     */
    public final static String WORK_MANUS_DETAILS_ACTIVITY = "/work/ManusDetailActivity";//稿件详情
    public final static String WORK_CLUEEDITACTIVITY = "/work/ClueEditActivity";//线索编辑
    public final static String WORK_CONTACT_LIST_FRAGMENT = "/work/ContactListFragment";//联系人（发布清稿联系人）
    public final static String WORK_CONTACT_LIST2_FRAGMENT = "/work/ContactList2Fragment";//联系人（发布推送上报选择联系人）
    public final static String WORK_PASSON_ACTIVITY = "/work/PassOnActivity";//发布转发
    public final static String WORK_CLUEDETAILACTIVITY = "/work/ClueDetailActivity";//线索详情
    public final static String WORK_CONTENT_FRAGMENT = "/work/contentFragment";//媒体仓
    public final static String WORK_CONTENT_MANUS_ACTIVITY = "/work/ContentManusActivity";
    public final static String WORK_EDITOR_ACTIVITY = "/work/EditorActivity";
    public final static String CREATE_MANUSCRIPT_ACTIVITY = "/work/CreateManusActivity";

    //对外的ActivityURL写在模块下
    public static final String WORK_CLUEACTIVITY = "/work/ClueActivity";//线索（第一级）
    /**
     * First-level and second-level topic screens have separate paths, TopicDetailActivity and
     * TopicDetailMoreActivity.
     */
    public static final String WORK_TOPICACTIVITY = "/work/TopicActivity";//选题（第一级）
    public static final String WORK_TOPICDETAILACTIVITY = "/work/TopicDetailActivity";//选题详情（第一级）
    public static final String WORK_TOPICDETAILMOREACTIVITY = "/work/TopicDetailMoreActivity";//选题详情（第二级）
    public static final String WORK_TOPICEDITACTIVITY = "/work/TopicEditActivity";//选题编辑（第一级）
    public static final String WORK_TRANSFER_ACTIVITY = "/work/TransferActivity";//转用
    public static final String WORK_TOPIC_RELATIVECLUEACTIVITY = "/work/TopicRelativeClueActivity";//关联线索
    public static final String WORK_DEPART_LIST_FRAGMENT = "/work/DepartmentListFragment";//部门列表(关联线索)
    public static final String WORK_SELECT_TOPIC_ACTIVITY = "/work/SelectTopicActivity";

    /**
     * A fragment path in the /work group, in the same two-segment form as the activity paths.
     */
    public static final String WORK_CLUE_CONTENTLIST_FRAGMENT = "/work/ClueContentListFragment";//选题发起人
    //选题二级fragment
/*关联线索*/
    public static final String WORK_TOPIC_RELATIVE_CLUE_FRAGMENT = "/work/TopicRelativeClueFragment";
    /*稿件列表*/
    public static final String WORK_TEXT_MANUS_DETAILS = "/work/TextDetailsFragment";
    /*图片组*/
    public static final String WORK_PICTURES_FRAGMENT = "/work/PicturesDetailsFragment";
    /*人物访谈*/
    public static final String WORK_INTERVIEW_ACTIVITY = "/work/interviewActivity";
    /*拍摄视频*/
    public static final String WORK_PORTRAIN_VIDEO_FRAGMENT = "/work/PortraitVideoFragment";
    /*人物列表*/
    public static final String WORK_PERSON_DEPART_LIST = "/work/PersonDepartListActivity";
    /*人员列表（关联线索）*/
    public static final String WORK_PERSON_LIST = "/work/PersonListActivity";
    /*线索地点*/
    public static final String WORK_CLUE_LOCATION = "/work/ClueLocationActivity";
    /*记者地图*/
    public static final String WORK_JOURNALISTMAPACTIVITY = "/work/JournalistMapActivity";
    //拍摄图片
    public static final String WORK_NEW_MEDIA_EXPRESS = "/work/NewMediaExpressActivity";
  //直播首次进入路由
    public static final String WORK_LIVE_ACTIVITY = "/work/LiveActivity";
    /**
     * /video/LivePushActivity is a different string from LIVE_PUSH_ACTIVITY, whose value is
     * /work/LivePushActivity, so the two constants name different routes.
     */
    public static final String WORK_LIVE_PUSH_ACTIVITY = "/video/LivePushActivity";
    //通联
    //新发布
    public static final String WORK_EXPRESSACTIVITY = "/work/ExpressActivity";
    //草稿箱
    public static final String DRAFTS_ACTIVITY = "/work/DraftsActivity";
    //图片详情
    public static final String PHOTO_DETAIL = "/work/photoDetail";
    /**
     * Plain keys without a slash, declared beside the PHOTO_DETAIL route rather than being routes
     * themselves.
     */
    public static final String PHOTO_DETAIL_IMGSRC = "photo_detail_imgsrc";
    public static final String PHOTO_INDEX = "photo_index";

/*我的采访*/
    public static final String WORK_MY_INTERVIEW = "/work/MyInterview";
    /* my interview 修改 start */
    public static final String CHANGE_MY_INTERVIEW_STATE = "my_interview_state";
    /**
     * my_interview_state and my_interview_receive are separate tags for the two changes to an
     * interview.
     */
    public static final String CHANGE_MY_INTERVIEW_RECEIVE = "my_interview_receive";
    public static final String INTERVIEW_DELETE = "interview_delete";
    public static final String INTERVIEW_DETAIL = "interview_detail";
    public static final String INTERVIEW_SAVE = "interview_save";
    /* my interview 修改 end */
    /*稿件传阅*/
    public static final String WORK_CIRCULATION_ACTIVITY = "/work/CirculationActivity";
    /*稿件审核*/
    public static final String WORK_CHECK_ACTIVITY = "/work/CheckActivity";
    /*审核记录*/
    public static final String AUDITFLOWLIST = "auditFlowList";
    /*审核撤销*/
    public static final String WORK_REVOKE_ACTIVITY = "/work/RevokeActivity";
    /*终审稿件*/
    public static final String WORK_CANCEL_FINAL_ACTIVITY = "/work/CancelFinalActivity";
    /*重大活动*/
    public static final String WORK_TRAFFIC_ACTIVITY = "/work/TrafficActivity";
    /*稿件传递*/
    public static final String WORK_TRANSFER_MANUSCRIPT = "/work/TransferManuscriptActivity";
    /*我发布的稿件（CMS传阅 ）*/
    public static final String WORK_CIRCULATION_DETAIL = "/work/circulationDetail";
    /*我发布的稿件（CMS提交终审 )*/
    public static final String WORK_SEND_MANUSCRIPT_ACTIVITY = "/work/SendManuscriptActivity";
    /**
     * Sits in the /work group like the other CMS screens.
     */
    public static final String WORK_CMS_TRANSFER_ACTIVITY = "/work/CmsTransferActivity";
    /*CMS稿件发布*/
    public final static String WORK_MANUSCRIPT_ACTIVITY = "/work/ManuscriptActivity";
    /*快捷拍摄*/
    public static final String WORK_QUICK_ACTIVITY = "/video/QuickAudioActivity";
    /*文件列表下载*/
    public static final String WORK_FILE_DOWNLOAD = "/work/FileDownloadActivity";
    /*关联应用（选择应用）*/
    public static final String WORK_FILE_PICK = "/work/FilePickActivity";
    /*多新闻号*/
    public static final String WORK_MEDIAS_DETAILS_ACTIVITY = "/main/MediaNumberActivity";
    /*单新闻号*/
    public static final String WORK_NEWS_MEDIAS_ACTIVITY = "/work/NewMediaNumberActivity";
    /*媒体数据*/
    public static final String WORK_USERMATERIALACTIVITY = "/work/UserMaterialActivity";
    /*当日稿件上报*/
    public static final String WORK_GIVEBACK_ACTIVITY = "/work/GiveBackActivity";
    /**
     * WORK_GIVEBACK_PERSON_ACTIVITY is a separate screen from WORK_GIVEBACK_ACTIVITY, differing by
     * the Person segment.
     */
    public static final String WORK_GIVEBACK_PERSON_ACTIVITY = "/work/GiveBackPersonActivity";
    /*发布记录*/
    public static final String WORK_ISSUE_RECORD = "/work/IssueRecordActivity";
    /*发布频道*/
    public static final String WORK_ISSUE_CHANNEL_ACTIVITY = "/work/IssueChannelActivity";
    /*分享*/
    public static final String WORK_SHARE_ACTIVITY = "/work/ShareActivity";
    /*搜索界面*/
    public static final String WORK_SEARCHACTIVITY = "/work/SearchActivity";
    /**
     * The activity and fragment paths differ only by their Activity and Fragment suffixes, so each
     * must be used for its own kind of screen.
     */
    public static final String WORK_SEARCH_CLUE_ACTIVITY = "/work/SearchClueActivity";
    public static final String WORK_SEARCH_CLUE_FRAGMENT = "/work/SearchClueFragment";
    //task
    public static final String WORK_TASKACTIVITY = "/work/TaskActivity";
    /**
     * /work/AddTaskActivity is distinct from the tag ADD_TASK (add_task), which carries no slash.
     */
    public static final String WORK_ADD_TASK_ACTIVITY = "/work/AddTaskActivity";
    //稿件修改
    public static final String WORK_PICTRUE_MANUS_EDIT_ACTIVITY = "/work/PictureManusEidtActivity";

    /*selectAct 返回码*/
    public static final int MODIFY_RESULT = 0x2711;
    /**
     * 0x2711 is 10001 and 0x2712 is 10002, both below 0xFFFF, the largest request code a
     * FragmentActivity accepts when a fragment starts an activity for a result.
     */
    public static final int MODIFY_REQUEST = 0x2712;

    //关联所用 Path and get  路径
    public static final String SELECT_TOPIC = "select_topic";
    //选择部门人员（开始时间结束时间）requestCode
    public static final int START_TIME = 1;
    /**
     * TYPE holds the bare word type, so any other key using that same string would share values
     * with it.
     */
    public static final String DEPART_IDS = "depart_ids";
    public static final String TYPE = "type";

    //发布清稿使用的requestCode
    public static final int CREATE_MAUNS = 6001;
    /**
     * CREATE_MAUNS (6001) and DRAFT_MAUNS (6002) keep the spelling MAUNS, and the two differ by
     * one so a result handler can tell them apart.
     */
    public static final int DRAFT_MAUNS = 6002;

    /**
     * Each content_ tag has its own value for its own query.
     */
    public static final String CONTENT_MY_MANUS = "content_my_manus";             //稿件发布中查询我的稿件
    public static final String CONTENT_ISSUE_RECORD = "content_issue_record";      //发布记录
    public static final String CONTENT_ISSUE_CHANNEL = "content_issue_channel";    //媒体发布

    /**************************************选题**************************************/
    public static final int CONFIRM_TIME = 3;

    /**************************************发布**************************************/
    public static final String RESIDUE_TIME = "residue_time";
    /**
     * residue_time and user_set_location_time are separate keys.
     */
    public static final String USER_SET_LOCATION_TIME = "user_set_location_time";
    /**
     * 666 is distinct from UPLOAD_SOURCE's 888 and from the other int codes in this class.
     */
    public static final int UPLOAD_QUICK = 666;
}
