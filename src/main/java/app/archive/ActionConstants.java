/*
 * Holds string keys for app-wide events: balance changes, gifts, moment message counts, completed
 * tasks, system notices, home refresh, users going online or offline and their state, heart
 * scores, log upload, free-chance awards, portrait tasks and new-user tasks. The class has only
 * public static final literals and no behavior, so callers use the literal values themselves as
 * the keys.
 */
package app.archive;

public class ActionConstants {

    //修改余额
    public static final String CHANGE_BALANCE = "change_balance";
    //收到礼物
    public static final String ACTION_RECEIVE_GIFT = "action_receive_gift";
    //动态消息数量
    public static final String ACTION_MOMENT_MSG_COUNT = "action_moment_msg_count";
    //任务完成
    public static final String ACTION_TASK_COMPLETED = "action_task_completed";
    //系统消息
    public static final String ACTION_SYSTEM_NOTICE="action_system_notice";
    // 首页刷新
    public static final String ACTION_HOME_REFRESH = "action_home_refresh";
    // 用户上线
    public static final String ACTION_USER_ONLINE = "action_user_online";
    // 用户下线
    public static final String ACTION_USER_OFFLINE = "action_user_offline";
    // 心动分数
    public static final String HEART_SCORE = "heart_score";
    // 上传日志
    public static final String ACTION_UPLOAD_LOG = "action_upload_log";
    // 更新免费机会
    public static final String ACTION_AWARD_FREE_TIMES = "action_award_free_times";
    //肖像任务
    public static final String PORTRAIT_TASK = "portrait_task";
    //赠送用户礼物
    public static final String GRANT_USER_GIFT = "grant_user_gift";
    //用户状态
    public static final String ACTION_USER_STATE = "action_user_state";

    /**
     * Key for new-user task events; every literal in this class must stay distinct, since two
     * equal strings could not be told apart as keys.
     */
    public static final String ACTION_NEW_USER_TASK = "action_new_user_task";
}
