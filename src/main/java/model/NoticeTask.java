package model;

/**
 * What the app server answers to UserService.getNoticeTask (user/user_call_log/notice_task).
 */
public class NoticeTask {
}
