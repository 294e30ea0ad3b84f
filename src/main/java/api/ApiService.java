/*
 * Declares the app's HTTP endpoints as one Retrofit interface, then adds static helpers that call
 * them. Each abstract method ties one server script, by absolute URL, to a typed call. Form
 * fields, query strings or multipart parts go out, and the reply comes back as an UploadCall over
 * an ApiResult envelope. The static helpers at the end get a service from ApiClient or CallApi and
 * strip the envelope with UploadCall.data. Some of them then turn the stream into a Single or pull
 * a single key out of a returned map. Two helpers read the signed-in user from UserCacheManager,
 * and fetchUserProfile writes a fresh profile back to it.
 */
package api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import club.ClubConnectResult;
import club.ClubCreateResult;
import club.ClubDetail;
import club.ClubInfoResult;
import club.ClubInviteInfo;
import club.ClubListItem;
import club.ClubMessageResult;
import club.ClubRankList;
import club.InviteList;
import club.PartyInfo;

import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.FaceSignInfo;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserVideoEntity;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import model.FacePopInfo;

import app.live.FollowUser;
import app.live.ClubNotice;
import app.live.FunUser;
import app.live.ConnectApply;
import app.live.MoreTab;
import app.live.AdData;
import app.live.MessagesResponse;
import app.live.SecurityMenu;
import app.live.FullscreenInfo;
import app.live.ChatRequestResult;
import app.live.AdItem;
import app.live.ChatRoomList;
import app.live.BlogBanner;
import app.live.LoginInfo;
import app.live.UserProfile;
import app.db.UserCacheManager;
import com.dalretec.modellib.data.model.UserUpdateResp;
import io.reactivex.Observable;

import net.ApiClient;
import net.ApiResult;
import net.DynamicPublishResult;

import blog.BlogDetail;
import blog.BlogPage;
import blog.NewBlogList;
import blog.NewComment;

import live.LiveListPage;
import live.LiveRecommendList;
import live.LiveStatus;
import live.OnlineUserPage;
import live.RankPage;

import chat.ChatMessageResult;

import room.ChooseClubResult;
import room.ClubSessionData;
import room.NoticeDetail;

import rx.UploadCall;
import service.UserService;

public interface ApiService {

    /**
     * 搜索页置顶
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/search/index_top.php")
    UploadCall<ApiResult<List<AdItem>>> getTopSearch(
            @Field("offset") int offset,
            @Field("tab") String tab,
            @Field("limit") int limit
    );

    /**
     * 视频审核
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/video_review")
    UploadCall<ApiResult<List<UserVideoEntity>>> getVideoReview(
            @Field("offset") String offset,
            @Field("limit") String limit,
            @Field("tag") String tag
    );

    /**
     * 附近搜索
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/search.php")
    UploadCall<ApiResult<AdData>> searchUsers(
            @Field("tab") String tab,
            @Field("gender") int gender,
            @Field("verified") int verified,
            @Field("longitude") float longitude,
            @Field("latitude") float latitude,
            @Field("offset") int offset,
            @Field("timestamp") int timestamp,
            @Field("limit") int limit
    );

    /**
     * 粉丝
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/funs.php")
    UploadCall<ApiResult<List<FunUser>>> getFuns(
            @Field("keyword") String keyword,
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("lasttime") int lasttime
    );

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/followlist.php")
    UploadCall<ApiResult<List<FollowUser>>> getFollowList(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * A GET that carries the user id as a URL query. Retrofit percent-encodes the value, and a
     * null userid leaves the parameter out of the URL.
     */
    @GET("https://api.example/nearby/chatrequest.php")
    UploadCall<ApiResult<ChatRequest>> getChatRequest(@Query("userid") String userid);

    /**
     * 聊天室初始化
     */
    @GET("https://api.example/nearby/chatroom/init.php")
    UploadCall<ApiResult<ChatRequest>> initChatRoom(@Query("roomid") String roomid,
                                               @Query("timestamp") String timestamp,
                                               @Query("s") String s);

    /**
     * 获取自动打招呼消息
     */
    @GET("https://api.example/nearby/chatrequest/auto_send_msg")
    UploadCall<ApiResult<List<String>>> getAutoSendMsgs();

    /**
     * 发送消息
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/chatrequest/send.php")
    UploadCall<ApiResult<ChatMessageResult>> sendChatRequest(
        @Field("userid") String userid,
        @Field("content") String content,
        @Field("timestamp") String timestamp,
        @Field("sign") String sign,
        @Field("msgtype") String msgtype,
        @Field("type") int type
    );

    /**
     * A plain GET with no parameters. It pairs with deleteNotice below, which posts to the
     * matching del_notice script.
     */
    @GET("https://api.example/nearby/chatrequest/get_notice.php")
    UploadCall<ApiResult<List<ClubNotice>>> getNotices();

    @POST("https://api.example/nearby/chatrequest/del_notice.php")
    UploadCall<ApiResult<Object>> deleteNotice();

    /**
     * 备注
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatrequest/update_remark")
    UploadCall<ApiResult<Object>> updateRemark(
            @Field("toid") String toid,
            @Field("remark_name") String remark_name
    );

    /**
     * 动态横幅
     */
    @GET("https://api.example/nearby/blogs/blogs_banner")
    UploadCall<ApiResult<List<BlogBanner>>> getBlogsBanner();

    /**
     * The first of three methods that post to the same blogs.php. They differ only in the fields
     * they send, and this one adds custom_id; a null customId is dropped from the form.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs.php")
    UploadCall<ApiResult<BlogPage>> getBlogs(@Field("tab") String tab, @Field("offset") int offset, @Field("limit") int limit, @Field("custom_id") String customId);

    /**
     * Posts to the same script as getBlogs, minus custom_id, so the server receives only tab,
     * offset and limit.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs.php")
    UploadCall<ApiResult<BlogPage>> getBlogsByTab(@Field("tab") String tab, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * Posts to the same script again with userid added. Callers must pass userid second, ahead of
     * offset, unlike the other two blogs.php methods.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs.php")
    UploadCall<ApiResult<BlogPage>> getUserBlogs(@Field("tab") String tab, @Field("userid") String userid, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * Takes no arguments, and the payload is a single NewBlogList object rather than a list.
     */
    @GET("https://api.example/nearby/blogs/new_blogs")
    UploadCall<ApiResult<NewBlogList>> getNewBlogs();

    /**
     * Paged by offset and limit, which are sent as decimal text. For example, offset 20 and limit
     * 10 go out as offset=20&limit=10.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/new_comments.php")
    UploadCall<ApiResult<List<NewComment>>> getNewComments(@Field("offset") int offset, @Field("limit") int limit);

    /**
     * Returns the comments of one blog, chosen by blogid and paged in the same way as
     * getNewComments.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/comments.php")
    UploadCall<ApiResult<List<BlogCommentInfo>>> getBlogComments(@Field("blogid") String blogid, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * replyto_id is a separate field. A null replyto_id is left out of the form entirely, because
     * Retrofit skips null field values.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/add_comments.php")
    UploadCall<ApiResult<DynamicPublishResult>> addComment(@Field("blogid") String blogid, @Field("replyto_id") String replyto_id, @Field("content") String content);

    /**
     * Looks up a single blog by blogid. unlockBlog answers with the same BlogDetail type.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/detail.php")
    UploadCall<ApiResult<BlogDetail>> getBlogDetail(@Field("blogid") String blogid);

    /**
     * Sends only blogid. The reply is the DynamicPublishResult type that many of the write calls
     * here share.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/praise.php")
    UploadCall<ApiResult<DynamicPublishResult>> praiseBlog(@Field("blogid") String blogid);

    /**
     * A parameterless GET. The value= form of the annotation is the same as passing the URL by
     * itself.
     */
    @GET(value = "https://api.example/nearby/blogs/more_custom_tab")
    UploadCall<ApiResult<MoreTab>> getMoreCustomTabs();

    /**
     * 解锁
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/unlock.php")
    UploadCall<ApiResult<BlogDetail>> unlockBlog(@Field("blogid") String blogid);

    /**
     * The form key is blog_id with an underscore, although the Java parameter is named blogid and
     * the other blog calls send the key blogid.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/send_flowers")
    UploadCall<ApiResult<Object>> sendFlowers(@Field("blog_id") String blogid);

    /**
     * A multipart upload of one part the caller builds in advance. uploadFile below builds that
     * part from a file path and reads the url entry of the returned map.
     */
    @Multipart
    @POST(value = "https://api.example/nearby/blogs/upload.php")
    UploadCall<ApiResult<Map<String, String>>> uploadBlogFile(@Part MultipartBody.Part file);

    /**
     * publish() below forwards straight to this method. pictures and video_url are single strings,
     * and locked is sent as a number, so 1 becomes locked=1.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/add.php")
    UploadCall<ApiResult<DynamicPublishResult>> addBlog(@Field("description") String description, @Field("pictures") String pictures, @Field("video_url") String video_url, @Field("locked") int locked);

    /**
     * Posts to the same add.php as addBlog, plus custom_id. When customId is null, Retrofit drops
     * it, and the request becomes field for field the same as addBlog's.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/add.php")
    UploadCall<ApiResult<DynamicPublishResult>> addCustomBlog(@Field("description") String description,
                                                                          @Field("pictures") String pictures,
                                                                          @Field("video_url") String video_url,
                                                                          @Field("locked") int locked,
                                                                          @Field("custom_id") String customId);

    /**
     * Deletes a blog by blogid and answers with DynamicPublishResult, like the other blog writes.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blogs/delete.php")
    UploadCall<ApiResult<DynamicPublishResult>> deleteBlog(@Field("blogid") String blogid);

    /**
     * A GET under the blogs path whose element type is ConnectApply, so callers read each tab
     * through that type.
     */
    @GET("https://api.example/nearby/blogs/custom_tab")
    UploadCall<ApiResult<List<ConnectApply>>> getCustomTabs();

    /**
     * Posts roomid, timestamp and s. initChatRoom sends the same three keys as GET query
     * parameters instead.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club.php")
    UploadCall<ApiResult<ClubDetail>> getClub(@Field("roomid") String roomid,
                                                   @Field("timestamp") String timestamp,
                                                   @Field("s") String s);

    /**
     * Takes only roomid and answers with a list of MsgUserInfo, the same element type
     * getClubMembers returns.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/active_users.php")
    UploadCall<ApiResult<List<MsgUserInfo>>> getActiveUsers(@Field("roomid") String roomid);

    /**
     * The form key is invite_id. chooseClub later sends the key inviteid without the underscore,
     * so each key must match its own script.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/view_invite.php")
    UploadCall<ApiResult<ClubInviteInfo>> getInviteInfo(@Field("invite_id") String inviteId);

    /**
     * 获取视频房信息
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/live/video_room.php")
    UploadCall<ApiResult<ChatMessageResult>> getVideoRoomInfo(@Field("live_category") String live_category, @Field("live_userid") String live_userid, @Field("userid") String userid);

    /**
     * Sends type, the paging pair, stream_id, userid and isroom as an int flag. RankPage is also
     * the reply type of getSecurityStaff, connectLive and getClubRank.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/roomrank.php")
    UploadCall<ApiResult<RankPage>> getRoomRank(@Field("type") String type,
                                                                       @Field("offset") int offset,
                                                                       @Field("limit") int limit,
                                                                       @Field("stream_id") String stream_id,
                                                                       @Field("userid") String userid,
                                                                       @Field("isroom") int isroom);

    /**
     * The stream goes under the key streams_id here, whereas getRoomRank uses stream_id. Each key
     * must match its script exactly, or the server receives no such field.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/onlineusers.php")
    UploadCall<ApiResult<OnlineUserPage>> getOnlineUsers(@Field("offset") int offset,
                                                                        @Field("limit") int limit,
                                                                        @Field("roomid") String roomid,
                                                                        @Field("streams_id") String streams_id);

    /**
     * A parameterless GET. The avatar_not and say_hello calls below sit under the same fullscreen
     * path.
     */
    @GET("https://api.example/nearby/fullscreen.php")
    UploadCall<ApiResult<FullscreenInfo>> getFullscreen();

    /**
     * The reply payload is a map from String to Integer, not DynamicPublishResult. focus() below
     * follows a user through UserService instead and sends no roomid.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/addfollow.php")
    UploadCall<ApiResult<Map<String, Integer>>> addFollow(@Field("userid") String userid, @Field("roomid") String roomid);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/delfollow.php")
    UploadCall<ApiResult<DynamicPublishResult>> deleteFollow(@Field("userid") String userid);

    /**
     * A parameterless GET whose payload is an ErrorDialogInfo.
     */
    @GET("https://api.example/nearby/fullscreen/avatar_not.php")
    UploadCall<ApiResult<ErrorDialogInfo>> getAvatarNotice();

    /**
     * A parameterless GET whose payload is a MessagesResponse.
     */
    @GET("https://api.example/nearby/fullscreen/say_hello.php")
    UploadCall<ApiResult<MessagesResponse>> getSayHello();

    /**
     * Sends only the target userid and answers with DynamicPublishResult.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/unblock.php")
    UploadCall<ApiResult<DynamicPublishResult>> unblockUser(@Field("userid") String userid);

    /**
     * Sends only userid to delfuns.php. getFuns above is the matching list call.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/delfuns.php")
    UploadCall<ApiResult<DynamicPublishResult>> deleteFuns(@Field("userid") String userid);

    /**
     * Posts userid to blocked.php and answers with DynamicPublishResult, not a list.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/blocked.php")
    UploadCall<ApiResult<DynamicPublishResult>> getBlockedUsers(@Field("userid") String userid);

    /**
     * A parameterless GET. The staff come back in a RankPage, the same page type the ranking calls
     * use.
     */
    @GET("https://api.example/nearby/securitystaff.php")
    UploadCall<ApiResult<RankPage>> getSecurityStaff();

    /**
     * Sends to a live room with danmu as an int flag and no forcepushlist. sendChatRoomMessage
     * below has the same shape plus forcepushlist.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatroom/live_send.php")
    UploadCall<ApiResult<ChatMessageResult>> sendLiveMessage(@Field("roomid") String roomid, @Field("content") String content, @Field("timestamp") String timestamp, @Field("danmu") int danmu, @Field("s") String s);

    /**
     * forcepushlist is a single string. sendClubMessage posts the same six keys to the club
     * script.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatroom/send.php")
    UploadCall<ApiResult<ChatMessageResult>> sendChatRoomMessage(@Field("roomid") String roomid, @Field("content") String content, @Field("timestamp") String timestamp, @Field("danmu") int danmu, @Field("forcepushlist") String forcepushlist, @Field("s") String s);

    /**
     * A parameterless GET whose payload is a ChatRoomList.
     */
    @GET("https://api.example/nearby/chatroom/rooms.php")
    UploadCall<ApiResult<ChatRoomList>> getChatRooms();

    /**
     * 一键回复
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatrequest/one_click_reply")
    UploadCall<ApiResult<ChatRequestResult>> oneClickReply(
            @Field("userids") String userids,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("scene") String scene
    );

    /**
     * 群聊
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_send.php")
    UploadCall<ApiResult<ClubMessageResult>> sendClubMessage(
            @Field("roomid") String roomId,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("danmu") int danmu,
            @Field("forcepushlist") String forcePushList,
            @Field("s") String sign
    );

    /**
     * userids is one string that carries every invited id. kickClubMember takes the same pair of
     * fields.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/invite_club.php")
    UploadCall<ApiResult<DynamicPublishResult>> inviteClub(@Field("roomid") String roomId, @Field("userids") String userids);

    /**
     * Removes the users named in the userids string from the room, using the same field shape as
     * inviteClub.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/kick_club.php")
    UploadCall<ApiResult<DynamicPublishResult>> kickClubMember(@Field("roomid") String roomId, @Field("userids") String userids);

    /**
     * Returns the member list for one room as MsgUserInfo items.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_member_list.php")
    UploadCall<ApiResult<List<MsgUserInfo>>> getClubMembers(@Field("roomid") String roomId);

    /**
     * Takes roomid alone and answers with a ClubInfoResult.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_club_info.php")
    UploadCall<ApiResult<ClubInfoResult>> getClubInfo(@Field("roomid") String roomId);

    /**
     * A multipart report. img may be null, and Retrofit then leaves that part out of the body, so
     * a text-only report uses the same method.
     */
    @POST("https://api.example/nearby/report.php")
    @Multipart
    UploadCall<ApiResult<DynamicPublishResult>> reportContent(
            @Part("userid") RequestBody userId,
          @Part("type") RequestBody type,
          @Part("content") RequestBody content,
          @Part MultipartBody.Part img
    );

    /**
     * scene is a string here, but freezeUser and freezeAction send scene as an int.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitymenu.php")
    UploadCall<ApiResult<SecurityMenu>> getSecurityMenu(@Field("roomid") String roomid, @Field("userid") String userid, @Field("scene") String scene);

    /**
     * The reverse of freezeUser. It sends only userid, with no scene, roomid or s.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/unfreeze_user.php")
    UploadCall<ApiResult<DynamicPublishResult>> unfreezeUser(@Field("userid") String userid);

    /**
     * Sends userid, an int scene, roomid and s. freezeAction sends the same fields without s.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/freeze_user.php")
    UploadCall<ApiResult<DynamicPublishResult>> freezeUser(@Field("userid") String userid, @Field("scene") int scene, @Field("roomid") String roomid, @Field("s") String s);

    /**
     * Same fields as freezeUser minus s, posted to freeze_action.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/freeze_action.php")
    UploadCall<ApiResult<DynamicPublishResult>> freezeAction(@Field("userid") String userid, @Field("scene") int scene, @Field("roomid") String roomid);

    /**
     * Sends userid and roomid only, mirroring freezeAction without scene.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/unfreeze_action.php")
    UploadCall<ApiResult<DynamicPublishResult>> unfreezeAction(@Field("userid") String userid, @Field("roomid") String roomid);

    /**
     * Shuts down a stream by streams_id and roomid, along with s.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/shut_down.php")
    UploadCall<ApiResult<DynamicPublishResult>> shutDownStream(@Field("streams_id") String streams_id, @Field("roomid") String roomid, @Field("s") String s);

    /**
     * message is free text. Form encoding percent-escapes it, so spaces and non-ASCII characters
     * reach the server intact.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/warning.php")
    UploadCall<ApiResult<DynamicPublishResult>> warnStreamUser(@Field("streams_id") String streams_id,
                                                                           @Field("roomid") String roomid,
                                                                           @Field("userid") String userid,
                                                                           @Field("message") String message,
                                                                           @Field("s") String s);

    /**
     * Same three keys as shutDownStream, posted to disabled.php.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/disabled.php")
    UploadCall<ApiResult<DynamicPublishResult>> disableStreamUser(@Field("streams_id") String streams_id,
                                                                              @Field("roomid") String roomid,
                                                                              @Field("s") String s);

    /**
     * roomid comes first and streams_id second, the reverse of shutDownStream's argument order.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/kickout.php")
    UploadCall<ApiResult<DynamicPublishResult>> kickoutSecurityUser(@Field("roomid") String roomid,
                                                                              @Field("streams_id") String streams_id,
                                                                              @Field("userid") String userid);

    /**
     * Needs voice_id and channelid in addition to the fields kickoutSecurityUser sends.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/kickout_voice.php")
    UploadCall<ApiResult<DynamicPublishResult>> kickoutVoiceUser(@Field("roomid") String roomid,
                                                                                @Field("voice_id") String voice_id,
                                                                                @Field("channelid") String channelid,
                                                                                @Field("streams_id") String streams_id,
                                                                                @Field("userid") String userid);

    /**
     * Removes a staff entry by userid. addSecurityStaff below takes the same single field.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/del.php")
    UploadCall<ApiResult<DynamicPublishResult>> deleteSecurityStaff(@Field("userid") String userid);

    /**
     * Adds a staff entry by userid alone.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/add.php")
    UploadCall<ApiResult<DynamicPublishResult>> addSecurityStaff(
            @Field("userid") String userid
    );

    /**
     * 视频房
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/live_voice_room.php")
    UploadCall<ApiResult<DynamicPublishResult>> openVoiceRoom(
            @Field("live_category") String live_category,
            @Field("live_userid") String live_userid,
            @Field("userid") String userid,
            @Field("location") int location,
            @Field("is_video_voice") int is_video_voice
            );

    /**
     * 上麦
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/add_voice.php")
    UploadCall<ApiResult<DynamicPublishResult>> addVoice(
            @Field("live_category") String live_category,
            @Field("location") int location,
            @Field("channelid") String channelid,
            @Field("live_userid") String live_userid,
            @Field("userid") String userid,
            @Field("voice_id") String voice_id,
            @Field("is_video_voice") int is_video_voice,
            @Field("isaudio") int isaudio,
            @Field("isvideo") int isvideo,
            @Field("sign") String sign
    );

    /**
     * Posts to the same add_voice.php as addVoice but sends only seven fields, with channelid
     * before location. is_video_voice, isaudio and isvideo are simply absent from this form.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/add_voice.php")
    UploadCall<ApiResult<DynamicPublishResult>> addVoiceWithChannel(
            @Field("live_category") String live_category,
            @Field("channelid") String channelid,
            @Field("location") int location,
            @Field("live_userid") String live_userid,
            @Field("userid") String userid,
            @Field("voice_id") String voice_id,
            @Field("sign") String sign
    );

    /**
     * limit comes before offset here, as in getClubRank but unlike getFollowList and
     * getNewComments. Callers must pass the two in this order.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/connect.php")
    UploadCall<ApiResult<RankPage>> connectLive(
            @Field("limit") int limit,
            @Field("offset") int offset
    );

    /**
     * Sends two image parts plus the text parts truename and idnumber. Each image part carries the
     * form name the caller gave it when building it.
     */
    @POST("https://api.example/nearby/live/realnameauth.php")
    @Multipart
    UploadCall<ApiResult<DynamicPublishResult>> verifyRealName(
         @Part("truename") RequestBody trueName,
         @Part("idnumber") RequestBody idnumber,
         @Part MultipartBody.Part image,
         @Part MultipartBody.Part image2
    );

    /**
     * A GET that carries one image URL as a query. compareFace posts two image URLs as form fields
     * instead.
     */
    @GET("https://api.example/user/face_detection/login_face_verify")
    UploadCall<ApiResult<Object>> loginFaceVerify(@Query("img_url_a") String img_url_a);

    /**
     * Sends img_url_a and img_url_b together in one form.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/face_detection/compare_face")
    UploadCall<ApiResult<Object>> compareFace(@Field("img_url_a") String img_url_a,
                                               @Field("img_url_b") String img_url_b);

    /**
     * Multipart with one image part and a type text part. Callers read the reply map the same way
     * as uploadBlogFile's.
     */
    @Multipart
    @POST("https://api.example/user/face_detection/update_img")
    UploadCall<ApiResult<Map<String, String>>> updateFaceImage(@Part MultipartBody.Part image,
                                                                @Part("type") RequestBody type);

    /**
     * A parameterless GET whose payload is a FaceSignInfo.
     */
    @GET("https://api.example/user/face_detection/sign")
    UploadCall<ApiResult<FaceSignInfo>> getFaceSign();

    /**
     * 退出应用推荐
     */
    @GET("https://api.example/user/viewinfo/leave_app_recommend")
    UploadCall<ApiResult<List<LeaveRecommendInfo>>> getLeaveRecommend();

    @POST("https://api.example/user/accost.php")
    @FormUrlEncoded
    UploadCall<ApiResult<Object>> accostUser(@Field("userid") String userid,
                                              @Field("timestamp") String timestamp,
                                              @Field("sign") String sign);

    /**
     * Joins a room by roomid, streams_id and category. getLiveSessionData sends the same three
     * keys to sessiondata.php and returns the same LiveRoomResult.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/joinroom.php")
    UploadCall<ApiResult<LiveRoomResult>> joinLiveRoom(
            @Field("roomid") String roomid,
            @Field("streams_id") String streamsId,
            @Field("category") String category
    );

    /**
     * Same fields and reply type as joinLiveRoom, posted to a different script.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/sessiondata.php")
    UploadCall<ApiResult<LiveRoomResult>> getLiveSessionData(
            @Field("roomid") String roomid,
            @Field("streams_id") String streamsId,
            @Field("category") String category
    );

    /**
     * 直播
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/live/start.php")
    UploadCall<ApiResult<StartLiveResult>> startLive(@Field("roomname") String roomname,
                                                     @Field("party_roomid") String party_roomid,
                                                     @Field("category") String category);

    /**
     * 结束直播
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/live/endbroadcast.php")
    UploadCall<ApiResult<LiveStatus>> endBroadcast(@Field("roomid") String roomid, @Field("streams_id") String streams_id);

    /**
     * 开播 初始化检查
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/initcheck.php")
    UploadCall<ApiResult<LiveInitResult>> checkLiveInit(
            @Field("category") String category,
            @Field("party_roomid") String party_roomid
    );

    /**
     * 锁定/解锁直播位置
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/location_lock.php")
    UploadCall<ApiResult<DynamicPublishResult>> lockLiveLocation(
            @Field("stream_id") String stream_id,
            @Field("location") int location,
            @Field("is_lock") int isLock,
            @Field("s") String s);

    /**
     * 开关视频
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/toggle.php")
    UploadCall<ApiResult<DynamicPublishResult>> toggleLiveStream(
            @Field("voice_id") String voice_id,
            @Field("stream_id") String stream_id,
            @Field("isaudio") String isaudio,
            @Field("isvideo") String isvideo,
            @Field("s") String s);
    /**
     * 禁言
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/ban_speak.php")
    UploadCall<ApiResult<DynamicPublishResult>> banSpeak(
            @Field("voice_id") String voice_id,
            @Field("stream_id") String stream_id,
            @Field("ban_speak") int banspeak,
            @Field("s") String s);

    /**
     * 上麦开启视频
     * @param uid 用户id
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/upjoinroom.php")
    UploadCall<ApiResult<DynamicPublishResult>> joinVideo(
            @Field("uid") int uid,
            @Field("streams_id") String streams_id);


    /**
     * 关闭视频
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/cancel_video.php")
    UploadCall<ApiResult<DynamicPublishResult>> cancelVideo(
            @Field("live_userid") String live_userid,
            @Field("is_video_voice") int is_video_voice,
            @Field("userid") String userid,
            @Field("cancel") int cancel);

    /**
     * 保存开麦信息
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/save_voice.php")
    UploadCall<ApiResult<DynamicPublishResult>> saveVoice(
            @Field("live_category") String live_category,
            @Field("channelid") String channelid,
            @Field("live_userid") String live_userid,
            @Field("userid") String userid,
            @Field("streams_id") String streams_id,
            @Field("uid") int uid,
            @Field("is_video_voice") int is_video_voice,
            @Field("sign") String sign
    );

    /**
     * offset, limit and timestamp are all strings here, so callers format them themselves, for
     * example "0" and "20".
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/livelist.php")
    UploadCall<ApiResult<LiveListPage>> getLiveList(@Field("tab") String tab, @Field("offset") String offset, @Field("limit") String limit, @Field("timestamp") String timestamp);

    /**
     * Sends roomid and streams_id and answers with a LiveRecommendList.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/liveroomrecommend.php")
    UploadCall<ApiResult<LiveRecommendList>> getLiveRoomRecommend(@Field("roomid") String roomid,
                                                                             @Field("streams_id") String streams_id);

    /**
     * Posts to quit_club.php. quitClub below posts the same roomid to quit_club2.php.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/quit_club.php")
    UploadCall<ApiResult<DynamicPublishResult>> leaveClub(@Field("roomid") String roomid);

    /**
     * Same single field as leaveClub, sent to a different script.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/quit_club2.php")
    UploadCall<ApiResult<DynamicPublishResult>> quitClub(@Field("roomid") String roomid);

    /**
     * 房间连接
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/club_connect.php")
    UploadCall<ApiResult<ClubConnectResult>> connectClub(@Field("roomid") String roomid,
                                                         @Field("connect_type") String connect_type,
                                                         @Field("location") String location);

    /**
     * 断开房间连接
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/club_disconnect.php")
    UploadCall<ApiResult<DynamicPublishResult>> disconnectClub(@Field("roomid") String roomid,
                                                                           @Field("connect_id") String connect_id);

    /**
     * Sends roomid alone and answers with DynamicPublishResult.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/disband_club.php")
    UploadCall<ApiResult<DynamicPublishResult>> disbandClub(@Field("roomid") String roomid);

    /**
     * 开关音视频
     *
     * @param audio_status 是否允许连麦传输音频
     * @param vedio_status 是否允许连麦传输视频
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/av_on_off.php")
    UploadCall<ApiResult<DynamicPublishResult>> toggleAvStatus(@Field("roomid") String roomid,
                                                                           @Field("connect_id") String connect_id,
                                                                           @Field("audio_status") String audio_status,
                                                                           @Field("vedio_status") String vedio_status);

    /**
     * 获取连麦申请列表
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/connect_applys.php")
    UploadCall<ApiResult<List<ClubRankList>>> getConnectApplies(@Field("roomid") String roomid);

    /**
     * A parameterless GET for the list of clubs.
     */
    @GET(value = "https://api.example/nearby/club/club_list.php")
    UploadCall<ApiResult<List<ClubListItem>>> getClubList();

    /**
     * limit is passed before offset, as in connectLive. rank_type travels as a string.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/club_rank.php")
    UploadCall<ApiResult<RankPage>> getClubRank(@Field("roomid") String roomid,
                                                           @Field("rank_type") String rank_type,
                                                           @Field("limit") int limit,
                                                           @Field("offset") int offset);

    /**
     * Answers an invite by inviteid with a status string. The key has no underscore, unlike
     * invite_id in getInviteInfo.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/choose_club.php")
    UploadCall<ApiResult<ChooseClubResult>> chooseClub(@Field("inviteid") String inviteid,
                                                     @Field("status") String status);

    /**
     * Sends roomid and answers with an InviteList.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/invite_list.php")
    UploadCall<ApiResult<InviteList>> getInviteList(@Field("roomid") String roomid);

    /**
     * Sends roomid and answers with a ClubSessionData.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/club_session_data.php")
    UploadCall<ApiResult<ClubSessionData>> getClubSessionData(@Field("roomid") String roomid);

    /**
     * Reads the notice for one room. updateNotice and updateNoticeWithImage write it.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/view_notice.php")
    UploadCall<ApiResult<NoticeDetail>> getNoticeView(@Field("roomid") String roomid);


    /**
     * 处理申请
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/deal_ask.php")
    UploadCall<ApiResult<DynamicPublishResult>> dealAsk(@Field("roomid") String roomid,
                                                                    @Field("connect_type") String connect_type,
                                                                    @Field("userid") String userid,
                                                                    @Field("deal") String deal);
    /**
     * 取消申请
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/cancel_ask")
    UploadCall<ApiResult<DynamicPublishResult>> cancelAsk(@Field("roomid") String roomid,
                                                                      @Field("connect_type") String connect_type);

    /**
     * 发起申请
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/connect_ask.php")
    UploadCall<ApiResult<DynamicPublishResult>> askClubConnect(@Field("roomid") String roomid,
                                                                           @Field("connect_type") String connect_type,
                                                                           @Field("location") String location);

    /**
     * Creates a club from a name alone as a form post. createClubWithImage posts to the same
     * script as multipart so that an image can go along.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/create_club.php")
    UploadCall<ApiResult<ClubCreateResult>> createClub(@Field("room_name") String room_name);

    /**
     * room_name becomes a text part and image a file part, sent together in one multipart body.
     */
    @POST(value = "https://api.example/nearby/club/create_club.php")
    @Multipart
    UploadCall<ApiResult<ClubCreateResult>> createClubWithImage(@Part("room_name") RequestBody room_name, @Part MultipartBody.Part image);

    /**
     * Multipart even though every part is text. updateNoticeWithImage sends the same three parts
     * plus an image to the same script.
     */
    @Multipart
    @POST(value = "https://api.example/nearby/club/update_notice.php")
    UploadCall<ApiResult<DynamicPublishResult>> updateNotice(@Part("roomid") RequestBody roomid,
                            @Part("title") RequestBody title,
                            @Part("descript") RequestBody descript);

    /**
     * Same parts as updateNotice with one image part added.
     */
    @POST(value = "https://api.example/nearby/club/update_notice.php")
    @Multipart
    UploadCall<ApiResult<DynamicPublishResult>> updateNoticeWithImage(@Part("roomid") RequestBody roomid,
                                                       @Part("title") RequestBody title,
                                                       @Part("descript") RequestBody descript,
                                                           @Part MultipartBody.Part image);

    /**
     * A form post of roomid, room_name and notice. The image variant below sends only roomid and
     * the image.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/update_club.php")
    UploadCall<ApiResult<DynamicPublishResult>> updateClub(@Field("roomid") String roomid,
                                                                       @Field("room_name") String room_name,
                                                                       @Field("notice") String notice);

    /**
     * Multipart with roomid and an image only, posted to the same update_club.php as updateClub.
     */
    @POST(value = "https://api.example/nearby/club/update_club.php")
    @Multipart
    UploadCall<ApiResult<DynamicPublishResult>> updateClubWithImage(@Part("roomid") RequestBody roomid, @Part MultipartBody.Part image);

    /**
     * Sends roomid and answers with a PartyInfo.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/get_party.php")
    UploadCall<ApiResult<PartyInfo>> getPartyInfo(@Field("roomid") String roomid);

    /**
     * Sends the roomid and userid pair. unbindClubMember below takes the same two fields.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/club_member_ban.php")
    UploadCall<ApiResult<DynamicPublishResult>> banClubMember(@Field("roomid") String roomid,
                                                                          @Field("userid") String userid);

    /**
     * Same two fields as banClubMember, posted to club_member_unbind.php.
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/club_member_unbind.php")
    UploadCall<ApiResult<DynamicPublishResult>> unbindClubMember(@Field("roomid") String roomid,
                                                                          @Field("userid") String userid);

    /**
     * 群id锁位
     */
    @FormUrlEncoded
    @POST(value = "https://api.example/nearby/club/location_lock.php")
    UploadCall<ApiResult<DynamicPublishResult>> lockClubLocation(@Field("roomid") String roomid,
                                                                             @Field("location") int location,
                                                                             @Field("is_lock") int is_lock,
                                                                             @Field("s") String s);

    /**
     * The signed-in user's profile as cached at sign-in; null when no one is signed in.
     */
    static UserProfile getUserProfile() {
        // Reads only from the UserCacheManager singleton. fetchUserProfile is the method that
        // saves a fresh profile into the same manager.
        return UserCacheManager.getInstance().getAppConfig();
    }

    /**
     * The signed-in account as cached at sign-in; null when no one is signed in.
     */
    static LoginInfo getLoginInfo() {
        // Also served from UserCacheManager, but through getAccount rather than getAppConfig.
        return UserCacheManager.getInstance().getAccount();
    }

    /**
     * Fetches another user's profile through UserService. UploadCall.data unwraps the envelope, so
     * subscribers receive the UserProfile itself.
     */
    static UploadCall<UserProfile> getOtherUserInfo(String userId) {
        // The second argument is null here. fetchUserProfile calls the same getUserInfo with both
        // arguments null.
        return UploadCall.data(ApiClient.service(UserService.class).getUserInfo(userId, null));
    }

    /**
     * A shortcut for addBlog that hides the envelope. Callers write ApiService.publish(...),
     * because static interface methods can be called only through the interface name.
     */
    static UploadCall<DynamicPublishResult> publish(String description, String pictures, String videoUrl, int locked) {
        // A static method has no instance, so it gets the generated implementation of this
        // interface from ApiClient.
        return UploadCall.data(ApiClient.service(ApiService.class).addBlog(description, pictures, videoUrl, locked));
    }

    /**
     * Uploads the file at the path; the answer is its address.
     */
    static UploadCall<String> uploadFile(String path) {
        // new File does not touch the disk, so a missing path is not noticed here. OkHttp reads
        // the file only when it writes the request body.
        File file = new File(path);
        // A null media type gives the part no Content-Type header. The part is named "file" and
        // uses the file's own name, so /sdcard/a/b.jpg is sent with filename b.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(null, file));
        // data yields the Map payload, and map keeps only its url entry. If that key is absent,
        // the mapper returns null, which RxJava 2 reports as an error. The result is wrapped in a
        // new UploadCall so the return type stays UploadCall<String>.
        return new UploadCall<>(UploadCall.data(ApiClient.service(ApiService.class).uploadBlogFile(part)).map(upload -> upload.get("url")));
    }

    /**
     * Unwraps getInvestInfo from UserService, whose payload is typed as a plain String.
     */
    static UploadCall<String> getCallDice() {
        return UploadCall.data(ApiClient.service(UserService.class).getInvestInfo());
    }

    /**
     * Uses UserService's addFollow, which takes only the user id. This interface's own addFollow
     * also sends roomid and answers with a map.
     */
    static UploadCall<DynamicPublishResult> focus(String userId) {
        return UploadCall.data(ApiClient.service(UserService.class).addFollow(userId));
    }

    /**
     * singleOrError turns the stream into a Single. One item succeeds, no item fails with
     * NoSuchElementException, and more than one fails with IllegalArgumentException.
     */
    static Single<FacePopInfo> getFacePop() {
        return UploadCall.data(ApiClient.service(UserService.class).getCallNoFaceTip()).singleOrError();
    }

    /**
     * Goes through CallApi.service() rather than ApiClient and passes the user id, channel id,
     * channel token and callName in that order. It becomes a Single the same way as getFacePop.
     */
    static Single<DynamicPublishResult> callFaceOut(String userId, String channelId, String channelToken, String callName) {
        return UploadCall.data(CallApi.service().callFaceOut(userId, channelId, channelToken, callName)).singleOrError();
    }

    /**
     * Like callFaceOut but without the call name, and likewise converted with singleOrError.
     */
    static Single<DynamicPublishResult> faceTipMan(String userId, String channelId, String channelToken) {
        return UploadCall.data(CallApi.service().faceTipMan(userId, channelId, channelToken)).singleOrError();
    }

    /**
     * Sends only the user id and returns a Single that fails unless exactly one result arrives.
     */
    static Single<DynamicPublishResult> faceCallVerify(String userId) {
        return UploadCall.data(CallApi.service().faceCallVerify(userId)).singleOrError();
    }

    /** A free random nickname for the gender ("1" or "2"), under "nickname". */
    static UploadCall<Map<String, String>> fetchNickname(String gender) {
        // Unwraps getRandomNickname. Callers read the name from the map by key, and Map.get
        // returns null if the key is missing.
        return UploadCall.data(ApiClient.service(UserService.class).getRandomNickname(gender));
    }

    /** Sets the signed-in user's profile; the answer names the next page. */
    static UploadCall<UserUpdateResp> updateUserProfile(String nickname, String birthday, int gender, String iconUrl,
                                                        String deviceToken, String invite, String nicknameStatus) {
        // gender is an int here, while fetchNickname takes it as a string. This helper always
        // passes null as the fourth argument, and deviceToken, invite and nicknameStatus follow
        // iconUrl in that order.
        return UploadCall.data(ApiClient.service(UserService.class).updateUserInfoWithStatus(
                nickname, birthday, gender, null, iconUrl, deviceToken, invite, nicknameStatus));
    }

    /**
     * Unwraps updateBodyInfo. profession, height and weight all go as strings, so the caller
     * decides their format.
     */
    static UploadCall<UserUpdateResp> updateHeightWeight(String profession, String height, String weight) {
        return UploadCall.data(ApiClient.service(UserService.class).updateBodyInfo(profession, height, weight));
    }

    /**
     * The signed-in user's profile fresh from the server, cached in place of the one from sign-in.
     * The server knows the user by the token that every request carries.
     */
    static Observable<UserProfile> fetchUserProfile(String token) {
        // Calls getUserInfo with both arguments null. doOnNext saves each profile, with null as
        // the second argument, before subscribers receive it, and nothing is saved until the
        // stream is subscribed.
        return UploadCall.data(ApiClient.service(UserService.class).getUserInfo(null, null))
                .doOnNext(profile -> UserCacheManager.getInstance().saveAppConfigAndUser(profile, null));
    }
}
