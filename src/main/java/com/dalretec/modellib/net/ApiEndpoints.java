/*
 * Collects the client's HTTP endpoints as fixed string constants and keeps two pieces of mutable
 * process-wide state: a boolean initialization flag and a host-domain string. Every endpoint
 * except the three WeChat ones under /sns/ targets app-server.example over HTTPS. Each URL is
 * written out in full rather than built from HOST_NAME or hostDomain, so the constants stay the
 * same whatever hostDomain holds at run time. Because the URLs are static final String literals,
 * Java treats them as compile-time constants and copies their text into every class that refers to
 * them. Within this class, the flag is only stored and returned by its two accessor methods.
 */
package com.dalretec.modellib.net;

/**
 * Has only static members and declares no constructor, so Java supplies a public no-argument one.
 * An instance would carry no state of its own, and every read goes through the shared static
 * fields.
 */
public class ApiEndpoints {
    /**
     * Process-wide flag that starts false and changes only when assigned. It is public as well as
     * exposed through setInitialized, so writes can bypass the setter. It is a plain static, not
     * volatile. A value written on one thread is therefore guaranteed to be seen on another only
     * after a happens-before step, such as a synchronized block or a thread start.
     */
    public static boolean initialized = false;

    /**
     * Numeric host kept beside the host name. The URL constants below all use the host name, so
     * editing this value leaves every endpoint unchanged.
     */
    public static final String SERVER_IP = "203.0.113.2";
    /**
     * As a static final String initialised from a literal, this is a compile-time constant.
     * Callers compiled against it hold their own copy of the text, so a new value reaches them
     * only when they are recompiled too.
     */
    public static final String HOST_NAME = "app-server.example";

    /**
     * Starts with the same text as HOST_NAME but is neither final nor a compile-time constant.
     * Code reading it sees whatever was last assigned, while HOST_NAME stays fixed. Assigning a
     * new domain here changes none of the URL constants, which spell out app-server.example
     * themselves.
     */
    public static String hostDomain = "app-server.example";

    /**
     * Account-creation endpoints; both are .php scripts directly under /user/.
     */
    public static final String VERIFY_CODE_URL = "https://app-server.example/user/verifycode.php";
    public static final String REGISTER_URL = "https://app-server.example/user/register.php";

    /**
     * Login paths mix styles: some end in .php and some, such as login/junior, have no extension.
     * Each string must be used exactly as written; adding or dropping the suffix gives a different
     * path. The plain and dating reset-password URLs share the file name reset_passwd.php but sit
     * under /user/login/ and /user/dating_login/, so they reach different scripts.
     */
    public static final String LOGIN_URL = "https://app-server.example/user/login.php";
    public static final String DATING_SEND_CODE_URL = "https://app-server.example/user/dating_sendcode.php";
    public static final String CODE_LOGIN_URL = "https://app-server.example/user/login/codelogin.php";
    public static final String DATING_RESET_PASSWD_URL = "https://app-server.example/user/dating_login/reset_passwd.php";
    public static final String LOGIN_JUNIOR_URL = "https://app-server.example/user/login/junior";

    /**
     * All five face-detection paths share the prefix /user/face_detection/ and carry no .php
     * suffix, unlike most neighbours.
     */
    public static final String FACE_UPDATE_IMG_URL = "https://app-server.example/user/face_detection/update_img";
    public static final String FACE_SIGN_URL = "https://app-server.example/user/face_detection/sign";
    public static final String FACE_LOGIN_VERIFY_URL = "https://app-server.example/user/face_detection/login_face_verify";
    public static final String FACE_COMPARE_URL = "https://app-server.example/user/face_detection/compare_face";
    public static final String FACE_ANALYZE_URL = "https://app-server.example/user/face_detection/analyze";

    /**
     * Profile update and upload endpoints plus the quick-login and logout scripts, all directly
     * under /user/ except the two nested under dating_album_photo/ and login/.
     */
    public static final String USER_UPDATE_URL = "https://app-server.example/user/update.php";
    public static final String USER_UPLOAD_URL = "https://app-server.example/user/upload.php";
    public static final String DATING_UPLOAD_URL = "https://app-server.example/user/dating_upload.php";
    public static final String DATING_ALBUM_PHOTO_SET_URL = "https://app-server.example/user/dating_album_photo/set.php";
    public static final String QUICK_LOGIN_URL = "https://app-server.example/user/quicklogin.php";
    public static final String RESET_PASSWD_URL = "https://app-server.example/user/login/reset_passwd.php";
    public static final String LOGOUT_URL = "https://app-server.example/user/logout.php";

    /**
     * SYS_INIT_URL ends in /sys/init.php while SYS_INIT_ABC_URL uses /sys/init/abc.php, so the
     * second is a separate script below a directory of the same base name, not a query on the
     * first.
     */
    public static final String SYS_INIT_URL = "https://app-server.example/sys/init.php";
    public static final String SYS_INIT_ABC_URL = "https://app-server.example/sys/init/abc.php";
    public static final String SYS_EXT_NEW_URL = "https://app-server.example/sys/ext/get_new.php";
    public static final String BKDM_SYS_HTTP_URL = "https://app-server.example/sys/bkdm.php";
    /**
     * Same scheme and host as BKDM_SYS_HTTP_URL but without the "/sys" segment, so the two reach
     * different paths.
     */
    public static final String BKDM_HTTP_URL = "https://app-server.example/bkdm.php";
    /**
     * Shares the /sys/ext/ prefix with SYS_EXT_NEW_URL but has no .php suffix.
     */
    public static final String SYS_ANDROID_MENU_URL = "https://app-server.example/sys/ext/getAndroidMenu";

    /**
     * Follow-related endpoints exist in pairs under /user/ and /nearby/. For example,
     * FOLLOWLIST_URL is /user/followlist.php and NEARBY_FOLLOWLIST_URL is /nearby/followlist.php.
     * The same file name therefore reaches two different scripts depending on the directory
     * constant chosen.
     */
    public static final String NEARBY_SEARCH_URL = "https://app-server.example/nearby/search.php";
    public static final String NEARBY_SEARCH_INDEX_TOP_URL = "https://app-server.example/nearby/search/index_top.php";
    public static final String NEARBY_FUNS_URL = "https://app-server.example/nearby/funs.php";
    public static final String FOLLOWLIST_URL = "https://app-server.example/user/followlist.php";
    public static final String NEARBY_FOLLOWLIST_URL = "https://app-server.example/nearby/followlist.php";
    public static final String FOLLOWLIST_JSON_URL = "https://app-server.example/user/followlist/json.php";
    /**
     * Sits under /video/cdr/ with no suffix, while VIDEO_CDR_URL further down is the script
     * /video/cdr.php one level up.
     */
    public static final String VIDEO_CDR_GET_TOKEN_URL = "https://app-server.example/video/cdr/get_token";

    /**
     * These three point at api.weixin.qq.com instead of app-server.example. Neither HOST_NAME nor
     * hostDomain relates to them, and any change of app host leaves them as they are.
     */
    public static final String WEIXIN_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String WEIXIN_REFRESH_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    public static final String WEIXIN_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * LIVE_LIST_URL lives directly under /nearby/ as livelist.php, not under the /nearby/live/
     * directory used by most LIVE_* constants.
     */
    public static final String LIVE_LIST_URL = "https://app-server.example/nearby/livelist.php";
    public static final String USER_BANNER_URL = "https://app-server.example/user/banner.php";
    /**
     * Ends in an open query parameter, so the string is complete only once a value is appended.
     * Appending 42 gives the path guarddetail.php?userid=42. A value holding characters outside
     * the URL-safe set must be percent-encoded before it is appended, or the query breaks.
     */
    public static final String GET_GUARD_DETAIL_URL = "https://app-server.example/user/guarddetail.php?userid=";
    public static final String NEARBY_ADD_FOLLOW_URL = "https://app-server.example/nearby/addfollow.php";
    /**
     * The /user/ counterpart of NEARBY_ADD_FOLLOW_URL; the two differ only in their first path
     * segment.
     */
    public static final String ADD_FOLLOW_URL = "https://app-server.example/user/addfollow.php";
    /**
     * QINGMI_URL further down is /user/qingmi, so this delete path is that base with /delete
     * appended.
     */
    public static final String QINGMI_DELETE_URL = "https://app-server.example/user/qingmi/delete";
    /**
     * NEARBY_DELFUNS_URL and FUNS_LIST_URL use different directories and file names
     * (/nearby/delfuns.php versus /user/funslist.php), unlike the follow pairs, which keep one
     * file name.
     */
    public static final String NEARBY_DELFUNS_URL = "https://app-server.example/nearby/delfuns.php";
    public static final String FUNS_LIST_URL = "https://app-server.example/user/funslist.php";
    public static final String DELFOLLOW_URL = "https://app-server.example/user/delfollow.php";

    public static final String CALL_LOGS_URL = "https://app-server.example/user/call_logs.php";
    public static final String GIFT_USER_URL = "https://app-server.example/gift/usergift.php";
    public static final String VIEWINFO_URL = "https://app-server.example/user/viewinfo.php";
    public static final String GUARD_LIST_URL = "https://app-server.example/user/guardlist.php";
    public static final String GUARD_QUERY_URL = "https://app-server.example/user/guardquery.php";
    public static final String TOP_USERS_URL = "https://app-server.example/user/topusers.php";
    /**
     * Holds the same literal as TOP_USERS_URL, so both names send requests to one script. Equal
     * string constants are interned in Java, so the two fields also compare equal with ==. Editing
     * one literal later separates them.
     */
    public static final String TOP_USERS_ALT_URL = "https://app-server.example/user/topusers.php";
    public static final String GUARD_HELP_URL = "https://app-server.example/user/guardhelp.php";
    public static final String MEDALS_URL = "https://app-server.example/user/medals.php";
    public static final String MY_GUARDIAN_URL = "https://app-server.example/user/myguardian.php";

    /**
     * Online-users sits under /nearby/live/, while the chatroom list uses /nearby/chatroom/, the
     * directory shared with the chatroom send and init scripts further down.
     */
    public static final String LIVE_ONLINE_USERS_URL = "https://app-server.example/nearby/live/onlineusers.php";
    public static final String CHATROOM_ROOMS_URL = "https://app-server.example/nearby/chatroom/rooms.php";
    /**
     * SHOP_URL resolves to /pay/vipshop.php, which is a different script from PAY_SHOP_URL's
     * /pay/shop.php despite the shorter name.
     */
    public static final String SHOP_URL = "https://app-server.example/pay/vipshop.php";
    public static final String PAY_HISTORY_URL = "https://app-server.example/pay/history.php";
    public static final String GIFT_SHOP_URL = "https://app-server.example/gift/giftshop.php";

    /**
     * Fee setters follow the pattern /setting/set<kind>fee.php and rate lookups follow
     * /setting/<kind>feerate.php. For video, that gives setvideofee.php and videofeerate.php.
     * AUDIO_FEE_RATE_URL follows the rate pattern despite lacking the SETTING_ prefix in its name.
     * SET_SAY_HELLO_URL alone in this group has no .php suffix.
     */
    public static final String SETTING_PRIVACY_URL = "https://app-server.example/setting/setprivacy.php";
    public static final String SET_SAY_HELLO_URL = "https://app-server.example/setting/setprivacy/set_say_hello";
    public static final String FEEDBACK_URL = "https://app-server.example/setting/feedback.php";
    /**
     * PRIVACY_URL is under /help/, not /setting/ as SETTING_PRIVACY_URL is, so the two reach
     * separate scripts.
     */
    public static final String PRIVACY_URL = "https://app-server.example/help/privacy.php";
    public static final String PRIVACY_SHAREUSERINFO_URL = "https://app-server.example/help/privacy/get_shareuserinfo.php";
    public static final String PRIVACY_SHAREINFO_URL = "https://app-server.example/help/privacy/get_shareinfo.php";
    /**
     * Block, report and unblock sit under /nearby/, while BLACKLIST_URL sits under /user/.
     */
    public static final String BLOCKED_URL = "https://app-server.example/nearby/blocked.php";
    public static final String REPORT_URL = "https://app-server.example/nearby/report.php";
    public static final String BLACKLIST_URL = "https://app-server.example/user/blacklist.php";
    public static final String UNBLOCK_URL = "https://app-server.example/nearby/unblock.php";
    public static final String SETTING_VIDEO_FEE_URL = "https://app-server.example/setting/setvideofee.php";
    public static final String SETTING_CHAT_FEE_URL = "https://app-server.example/setting/setchatfee.php";
    public static final String SETTING_AUDIO_FEE_URL = "https://app-server.example/setting/setaudiofee.php";
    /**
     * Under /video/ despite being grouped with the /setting/ fee constants.
     */
    public static final String VIDEO_VERIFY_URL = "https://app-server.example/video/videoverify.php";
    public static final String SETTING_VIDEO_FEE_RATE_URL = "https://app-server.example/setting/videofeerate.php";
    public static final String SETTING_CHAT_FEE_RATE_URL = "https://app-server.example/setting/chatfeerate.php";
    public static final String AUDIO_FEE_RATE_URL = "https://app-server.example/setting/audiofeerate.php";
    public static final String SETTING_GET_URL = "https://app-server.example/setting/get.php";
    public static final String SETTING_SET_URL = "https://app-server.example/setting/set.php";

    /**
     * Details and open are nested under /user/getredpacket/, while GETREDPACKET_URL and
     * PUT_PACKETS_URL are scripts directly under /user/.
     */
    public static final String GETREDPACKET_URL = "https://app-server.example/user/getredpacket.php";
    public static final String PACKET_DETAILS_URL = "https://app-server.example/user/getredpacket/getpacketdetails.php";
    public static final String PUT_PACKETS_URL = "https://app-server.example/user/putpackets.php";
    public static final String GETREDPACKET_OPEN_URL = "https://app-server.example/user/getredpacket/openpacket.php";

    public static final String FULLSCREEN_URL = "https://app-server.example/nearby/fullscreen.php";
    /**
     * SECURITY_MENU_URL is /nearby/securitymenu.php and is not inside the /nearby/securitystaff/
     * directory used by the SECURITY_* constants further down.
     */
    public static final String SECURITY_MENU_URL = "https://app-server.example/nearby/securitymenu.php";
    public static final String FULLSCREEN_AVATAR_NOT_URL = "https://app-server.example/nearby/fullscreen/avatar_not.php";
    public static final String FULLSCREEN_SAY_HELLO_URL = "https://app-server.example/nearby/fullscreen/say_hello.php";

    /**
     * Apart from LIVE_ROOM_RECOMMEND_URL, which is /nearby/liveroomrecommend.php, every constant
     * in this block sits under /nearby/live/ and ends in .php.
     */
    public static final String LIVE_START_URL = "https://app-server.example/nearby/live/start.php";
    public static final String LIVE_END_URL = "https://app-server.example/nearby/live/endbroadcast.php";
    public static final String LIVE_CONNECT_URL = "https://app-server.example/nearby/live/connect.php";
    public static final String LIVE_ROOM_RECOMMEND_URL = "https://app-server.example/nearby/liveroomrecommend.php";
    public static final String LIVE_JOIN_ROOM_URL = "https://app-server.example/nearby/live/joinroom.php";
    public static final String LIVE_UPJOIN_ROOM_URL = "https://app-server.example/nearby/live/upjoinroom.php";
    public static final String LIVE_TOGGLE_URL = "https://app-server.example/nearby/live/toggle.php";
    public static final String LIVE_CANCEL_VIDEO_URL = "https://app-server.example/nearby/live/cancel_video.php";
    public static final String LIVE_VIDEO_ROOM_URL = "https://app-server.example/nearby/live/video_room.php";
    public static final String LIVE_VOICE_ROOM_URL = "https://app-server.example/nearby/live/live_voice_room.php";
    public static final String LIVE_SAVE_VOICE_URL = "https://app-server.example/nearby/live/save_voice.php";
    public static final String LIVE_ADD_VOICE_URL = "https://app-server.example/nearby/live/add_voice.php";
    public static final String LIVE_SESSION_DATA_URL = "https://app-server.example/nearby/live/sessiondata.php";
    public static final String LIVE_REALNAME_AUTH_URL = "https://app-server.example/nearby/live/realnameauth.php";
    public static final String LIVE_INIT_CHECK_URL = "https://app-server.example/nearby/live/initcheck.php";
    public static final String LIVE_BAN_SPEAK_URL = "https://app-server.example/nearby/live/ban_speak.php";
    public static final String LIVE_LOCATION_LOCK_URL = "https://app-server.example/nearby/live/location_lock.php";
    public static final String LIVE_ROOM_RANK_URL = "https://app-server.example/nearby/live/roomrank.php";

    /**
     * BLOGS_URL is the script /nearby/blogs.php, and the rest sit in /nearby/blogs/. Some of those
     * (new_blogs, send_flowers, custom_tab, blogs_banner, more_custom_tab) have no .php suffix, so
     * the suffix cannot be added or removed uniformly across the group.
     */
    public static final String BLOGS_NEW_URL = "https://app-server.example/nearby/blogs/new_blogs";
    public static final String BLOGS_NEW_COMMENTS_URL = "https://app-server.example/nearby/blogs/new_comments.php";
    public static final String BLOGS_PRAISE_URL = "https://app-server.example/nearby/blogs/praise.php";
    public static final String BLOGS_UNLOCK_URL = "https://app-server.example/nearby/blogs/unlock.php";
    public static final String BLOGS_SEND_FLOWERS_URL = "https://app-server.example/nearby/blogs/send_flowers";
    public static final String BLOGS_UPLOAD_URL = "https://app-server.example/nearby/blogs/upload.php";
    public static final String BLOGS_ADD_URL = "https://app-server.example/nearby/blogs/add.php";
    public static final String BLOGS_DELETE_URL = "https://app-server.example/nearby/blogs/delete.php";
    public static final String BLOGS_COMMENTS_URL = "https://app-server.example/nearby/blogs/comments.php";
    public static final String BLOGS_ADD_COMMENTS_URL = "https://app-server.example/nearby/blogs/add_comments.php";
    public static final String BLOGS_CUSTOM_TAB_URL = "https://app-server.example/nearby/blogs/custom_tab";
    public static final String BLOGS_BANNER_URL = "https://app-server.example/nearby/blogs/blogs_banner";
    public static final String BLOGS_MORE_TAB_URL = "https://app-server.example/nearby/blogs/more_custom_tab";
    public static final String BLOGS_URL = "https://app-server.example/nearby/blogs.php";
    public static final String BLOGS_DETAIL_URL = "https://app-server.example/nearby/blogs/detail.php";

    /**
     * SECURITY_INDEX_URL is /nearby/securitystaff.php, and the other eleven are scripts inside
     * /nearby/securitystaff/. Freeze and unfreeze each come in an _action and a _user variant,
     * which are separate scripts.
     */
    public static final String SECURITY_INDEX_URL = "https://app-server.example/nearby/securitystaff.php";
    public static final String SECURITY_DISABLED_URL = "https://app-server.example/nearby/securitystaff/disabled.php";
    public static final String SECURITY_ADD_URL = "https://app-server.example/nearby/securitystaff/add.php";
    public static final String SECURITY_DEL_URL = "https://app-server.example/nearby/securitystaff/del.php";
    public static final String SECURITY_KICKOUT_URL = "https://app-server.example/nearby/securitystaff/kickout.php";
    public static final String SECURITY_KICKOUT_VOICE_URL = "https://app-server.example/nearby/securitystaff/kickout_voice.php";
    public static final String SECURITY_WARNING_URL = "https://app-server.example/nearby/securitystaff/warning.php";
    public static final String SECURITY_FREEZE_ACTION_URL = "https://app-server.example/nearby/securitystaff/freeze_action.php";
    public static final String SECURITY_FREEZE_USER_URL = "https://app-server.example/nearby/securitystaff/freeze_user.php";
    public static final String SECURITY_UNFREEZE_ACTION_URL = "https://app-server.example/nearby/securitystaff/unfreeze_action.php";
    public static final String SECURITY_SHUT_DOWN_URL = "https://app-server.example/nearby/securitystaff/shut_down.php";
    public static final String SECURITY_UNFREEZE_USER_URL = "https://app-server.example/nearby/securitystaff/unfreeze_user.php";

    /**
     * The CDR paths are split across directories. VIDEO_CDR_URL is /video/cdr.php and
     * VIDEO_CDR_VERIFY_URL is under /video/session/, while no_face_tip, talk_clone and get_touzi
     * are under /video/cdr/. Only talk_clone there has a .php suffix.
     */
    public static final String GIFT_GET_GIFTS_URL = "https://app-server.example/gift/giftshop/getGifts.php";
    public static final String VIDEO_CDR_URL = "https://app-server.example/video/cdr.php";
    public static final String VIDEO_CDR_VERIFY_URL = "https://app-server.example/video/session/cdr_verify.php";
    public static final String VIDEO_CDR_NO_FACE_TIP_URL = "https://app-server.example/video/cdr/call_no_face_tip";
    public static final String VIDEO_CDR_TALK_CLONE_URL = "https://app-server.example/video/cdr/talk_clone.php";
    public static final String VIDEO_CDR_TOUZI_URL = "https://app-server.example/video/cdr/get_touzi";
    public static final String VIDEO_SESSION_URL = "https://app-server.example/video/session.php";
    /**
     * Under /nearby/ even though named with the VIDEO_ prefix.
     */
    public static final String VIDEO_REVIEW_URL = "https://app-server.example/nearby/video_review";
    public static final String VIDEO_STREAM_URL = "https://app-server.example/video/stream.php";
    public static final String VIDEO_SEND_NOTICE_URL = "https://app-server.example/video/session/send_notice.php";
    public static final String VIDEO_CALL_NO_INCOME_URL = "https://app-server.example/video/session/call_no_income.php";

    /**
     * CHAT_REQUEST_URL is /nearby/chatrequest.php and the others are inside /nearby/chatrequest/.
     * auto_send_msg, one_click_reply and update_remark have no .php suffix, while send, get_notice
     * and del_notice do.
     */
    public static final String CHAT_REQUEST_URL = "https://app-server.example/nearby/chatrequest.php";
    public static final String CHAT_REQUEST_SEND_URL = "https://app-server.example/nearby/chatrequest/send.php";
    public static final String CHAT_REQUEST_NOTICE_URL = "https://app-server.example/nearby/chatrequest/get_notice.php";
    public static final String CHAT_AUTO_SEND_MSG_URL = "https://app-server.example/nearby/chatrequest/auto_send_msg";
    public static final String CHAT_ONE_CLICK_REPLY_URL = "https://app-server.example/nearby/chatrequest/one_click_reply";
    public static final String CHAT_DEL_NOTICE_URL = "https://app-server.example/nearby/chatrequest/del_notice.php";
    public static final String CHAT_UPDATE_REMARK_URL = "https://app-server.example/nearby/chatrequest/update_remark";

    /**
     * join.php and joinaudio.php are sibling scripts in /video/; the audio variant is not a
     * sub-path of the first.
     */
    public static final String VIDEO_JOIN_URL = "https://app-server.example/video/join.php";
    public static final String VIDEO_JOIN_AUDIO_URL = "https://app-server.example/video/joinaudio.php";

    public static final String CHATROOM_SEND_URL = "https://app-server.example/nearby/chatroom/send.php";
    public static final String CHATROOM_LIVE_SEND_URL = "https://app-server.example/nearby/chatroom/live_send.php";
    public static final String CHATROOM_INIT_URL = "https://app-server.example/nearby/chatroom/init.php";

    /**
     * CLUB_URL is /nearby/club.php and every other CLUB_* constant sits inside /nearby/club/.
     * Among those, only CLUB_CANCEL_ASK_URL has no .php suffix.
     */
    public static final String CLUB_URL = "https://app-server.example/nearby/club.php";
    public static final String CLUB_CREATE_URL = "https://app-server.example/nearby/club/create_club.php";
    public static final String CLUB_INFO_URL = "https://app-server.example/nearby/club/get_club_info.php";
    public static final String CLUB_RANK_URL = "https://app-server.example/nearby/club/club_rank.php";
    public static final String CLUB_UPDATE_NOTICE_URL = "https://app-server.example/nearby/club/update_notice.php";
    public static final String CLUB_GET_PARTY_URL = "https://app-server.example/nearby/club/get_party.php";
    public static final String CLUB_QUIT_URL = "https://app-server.example/nearby/club/quit_club.php";
    public static final String CLUB_MEMBER_UNBIND_URL = "https://app-server.example/nearby/club/club_member_unbind.php";
    public static final String CLUB_AV_TOGGLE_URL = "https://app-server.example/nearby/club/av_on_off.php";
    public static final String CLUB_CONNECT_URL = "https://app-server.example/nearby/club/club_connect.php";
    public static final String CLUB_UPDATE_URL = "https://app-server.example/nearby/club/update_club.php";
    public static final String CLUB_LIST_URL = "https://app-server.example/nearby/club/club_list.php";
    public static final String CLUB_MEMBER_BAN_URL = "https://app-server.example/nearby/club/club_member_ban.php";
    public static final String CLUB_ACTIVE_USERS_URL = "https://app-server.example/nearby/club/active_users.php";
    public static final String CLUB_SESSION_DATA_URL = "https://app-server.example/nearby/club/club_session_data.php";
    public static final String CLUB_SEND_URL = "https://app-server.example/nearby/club/club_send.php";
    public static final String CLUB_CHOOSE_URL = "https://app-server.example/nearby/club/choose_club.php";
    public static final String CLUB_CONNECT_APPLYS_URL = "https://app-server.example/nearby/club/connect_applys.php";
    public static final String CLUB_DEAL_ASK_URL = "https://app-server.example/nearby/club/deal_ask.php";
    public static final String CLUB_DISCONNECT_URL = "https://app-server.example/nearby/club/club_disconnect.php";
    public static final String CLUB_CANCEL_ASK_URL = "https://app-server.example/nearby/club/cancel_ask";
    public static final String CLUB_CONNECT_ASK_URL = "https://app-server.example/nearby/club/connect_ask.php";
    public static final String CLUB_DISBAND_URL = "https://app-server.example/nearby/club/disband_club.php";
    public static final String CLUB_INVITE_URL = "https://app-server.example/nearby/club/invite_club.php";
    public static final String CLUB_INVITE_LIST_URL = "https://app-server.example/nearby/club/invite_list.php";
    /**
     * quit_club2.php is a distinct script from CLUB_QUIT_URL's quit_club.php; the names differ by
     * the trailing 2 in both the constant and the path.
     */
    public static final String CLUB_QUIT2_URL = "https://app-server.example/nearby/club/quit_club2.php";
    public static final String CLUB_MEMBER_LIST_URL = "https://app-server.example/nearby/club/get_member_list.php";
    public static final String CLUB_KICK_URL = "https://app-server.example/nearby/club/kick_club.php";
    public static final String CLUB_VIEW_INVITE_URL = "https://app-server.example/nearby/club/view_invite.php";
    public static final String CLUB_VIEW_NOTICE_URL = "https://app-server.example/nearby/club/view_notice.php";
    public static final String CLUB_LOCATION_LOCK_URL = "https://app-server.example/nearby/club/location_lock.php";

    /**
     * sayhello_* paths end in .php, while autosayhello_* paths further down do not.
     */
    public static final String ACCOST_SAYHELLO_LIST_URL = "https://app-server.example/user/accost/sayhello_list.php";
    public static final String ACCOST_SAYHELLO_DELETE_URL = "https://app-server.example/user/accost/sayhello_delete.php";
    public static final String ACCOST_SAYHELLO_ADD_URL = "https://app-server.example/user/accost/sayhello_add.php";
    public static final String ACCOST_URL = "https://app-server.example/user/accost.php";
    public static final String ACCOST_UPDATE_IMG_URL = "https://app-server.example/user/accost/update_img";
    /**
     * ACCOST_UPDATE_VIDEO_URL and ACCOST_UPDATE_VIDEO_PHP_URL differ only by the .php suffix,
     * giving two distinct request paths.
     */
    public static final String ACCOST_UPDATE_VIDEO_URL = "https://app-server.example/user/accost/update_video";
    public static final String ACCOST_UPDATE_VIDEO_PHP_URL = "https://app-server.example/user/accost/update_video.php";
    public static final String ACCOST_READ_SAVE_URL = "https://app-server.example/user/accost/read_save.php";
    public static final String ACCOST_AUTOSAYHELLO_LIST_URL = "https://app-server.example/user/accost/autosayhello_list";
    public static final String ACCOST_AUTOSAYHELLO_DELETE_URL = "https://app-server.example/user/accost/autosayhello_delete";
    public static final String ACCOST_AUTOSAYHELLO_ADD_URL = "https://app-server.example/user/accost/autosayhello_add";
    /**
     * The box endpoints use mixed-case path segments (openBoxApi, boxIsOpen), and the case must be
     * kept when these strings are used, because URL paths are case-sensitive by the URI standard.
     */
    public static final String BOX_OPEN_API_URL = "https://app-server.example/user/box/openBoxApi";
    public static final String BOX_IS_OPEN_URL = "https://app-server.example/user/box/boxIsOpen";

    /**
     * Both end in _v2 with no suffix, unlike SHOP_AD_URL beside them.
     */
    public static final String NOBILITY_INDEX_URL = "https://app-server.example/pay/nobility/index_v2";
    public static final String SHOP_OPEN_GOODS_URL = "https://app-server.example/pay/shop/open_goods_v2";
    /**
     * Same literal as SHOP_AD_PHP_URL further down, so both names reach one script and compare
     * equal with == as interned constants.
     */
    public static final String SHOP_AD_URL = "https://app-server.example/pay/shop/shop_ad.php";


    /**
     * Both call-log paths share /user/user_call_log/ and carry no suffix, unlike CALL_LOGS_URL's
     * /user/call_logs.php.
     */
    public static final String USER_CALL_GET_URL = "https://app-server.example/user/user_call_log/get_call";
    public static final String CALL_LOG_NOTICE_TASK_URL = "https://app-server.example/user/user_call_log/notice_task";

    public static final String QINGMI_URL = "https://app-server.example/user/qingmi";
    /**
     * The only constant here ending in .html rather than .php or no extension.
     */
    public static final String POLICY_URL = "https://app-server.example/help/policy.html";

    /**
     * The three paths share the /user/we_chat/ prefix on app-server.example, unlike the WEIXIN_*
     * constants, which point at another host.
     */
    public static final String WECHAT_CHECK_ID_CARD_URL = "https://app-server.example/user/we_chat/check_id_card.php";
    public static final String WECHAT_APPLY_URL = "https://app-server.example/user/we_chat/apply.php";
    public static final String WECHAT_LOOK_UP_URL = "https://app-server.example/user/we_chat/look_up.php";

    public static final String TASK_CENTER_URL = "https://app-server.example/user/task_center.php";

    /**
     * These share /user/viewinfo/ and have no suffix, while VIEWINFO_URL itself is the script
     * /user/viewinfo.php.
     */
    public static final String VIEWINFO_PROFESSION_URL = "https://app-server.example/user/viewinfo/get_profession";
    public static final String VIEWINFO_LABEL_URL = "https://app-server.example/user/viewinfo/get_label";
    public static final String VIEWINFO_ADD_LABEL_URL = "https://app-server.example/user/viewinfo/add_lebel";

    /**
     * SUPEI_URL, SUPEI_QUIT_URL and SUPEI_START_URL end in .php, while get_new_index, deal_supei
     * and supei_index_text do not. All sit under /user/supei/.
     */
    public static final String SUPEI_NEW_INDEX_URL = "https://app-server.example/user/supei/get_new_index";
    public static final String SUPEI_URL = "https://app-server.example/user/supei/supei.php";
    public static final String SUPEI_QUIT_URL = "https://app-server.example/user/supei/quit_supei.php";
    public static final String SUPEI_DEAL_URL = "https://app-server.example/user/supei/deal_supei";

    public static final String VIEWINFO_MENU_EXT_URL = "https://app-server.example/user/viewinfo/menu_extension";
    public static final String SUPEI_START_URL = "https://app-server.example/user/supei/start_supei.php";
    public static final String SUPEI_INDEX_TEXT_URL = "https://app-server.example/user/supei/supei_index_text";
    public static final String VIEWINFO_LEAVE_APP_URL = "https://app-server.example/user/viewinfo/leave_app_recommend";

    public static final String VIEWINFO_FISHING_TOKEN_URL = "https://app-server.example/user/viewinfo/fishing_token";
    public static final String FOLLOWLIST_VIEW_URL = "https://app-server.example/user/followlist/viewlist";

    /**
     * The payment scripts mostly sit directly in /pay/. PAY_SHARE_DESCRIPTION_URL nests under
     * /pay/share/ and PAY_PREPAY_URL under /pay/web_order/, beside the plain share.php and
     * web_order.php scripts.
     */
    public static final String PAY_NOTIFY_URL = "https://app-server.example/pay/notify.php";
    public static final String PAY_ORDER_URL = "https://app-server.example/pay/order.php";
    public static final String PAY_QUICKLIST_URL = "https://app-server.example/pay/quicklist.php";
    public static final String PAY_WITHDRAW_URL = "https://app-server.example/pay/withdraw.php";
    public static final String PAY_INCOME_URL = "https://app-server.example/pay/income.php";
    public static final String PAY_SHARE_URL = "https://app-server.example/pay/share.php";
    public static final String PAY_SHARE_DESCRIPTION_URL = "https://app-server.example/pay/share/description.php";
    public static final String PAY_SHOP_URL = "https://app-server.example/pay/shop.php";
    public static final String SHOP_AD_PHP_URL = "https://app-server.example/pay/shop/shop_ad.php";
    public static final String PAY_MY_ACCOUNT_URL = "https://app-server.example/pay/myaccount.php";
    public static final String PAY_PREPAY_URL = "https://app-server.example/pay/web_order/prepay_request.php";
    public static final String PAY_WEB_ORDER_URL = "https://app-server.example/pay/web_order.php";

    /**
     * Image/video and error-log uploads share /user/upload/, a directory separate from
     * USER_UPLOAD_URL's /user/upload.php.
     */
    public static final String UPLOAD_IMAGE_VIDEO_URL = "https://app-server.example/user/upload/image_video.php";
    public static final String UPLOAD_ERR_LOG_URL = "https://app-server.example/user/upload/err_log.php";
    public static final String CAIFU_DESC_URL = "https://app-server.example/user/caifu_desc.php";
    public static final String MEILI_DESC_URL = "https://app-server.example/user/meili_desc.php";

    /**
     * The /nearby/ counterpart of DELFOLLOW_URL; the same file name, delfollow.php, sits under the
     * other directory.
     */
    public static final String NEARBY_DELFOLLOW_URL = "https://app-server.example/nearby/delfollow.php";

    /**
     * rand_nickname is nested under /user/register/ with no suffix, while REGISTER_URL is the
     * script /user/register.php.
     */
    public static final String RAND_NICKNAME_URL = "https://app-server.example/user/register/rand_nickname";
    public static final String OPENID_LOGIN_URL = "https://app-server.example/user/openid_login.php";

    /**
     * Stores the given value directly into the shared flag, with no check of the earlier value.
     * Repeated calls simply overwrite it, so the last writer wins. Passing false after true
     * returns the flag to its starting state.
     */
    public static void setInitialized(boolean initialized) {
        ApiEndpoints.initialized = initialized;
    }

    /**
     * Returns the flag's current value: false until some code assigns true through this class's
     * setter or the public field.
     */
    public static boolean getInitialized() {
        return initialized;
    }
}
