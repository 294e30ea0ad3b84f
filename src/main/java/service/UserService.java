/*
 * Declares the app server's HTTP endpoints as a Retrofit service interface, so callers never build
 * requests by hand. Retrofit generates the implementation at runtime and turns each annotated
 * method into one request. Every method names an absolute URL, which Retrofit uses in place of the
 * base URL, except downloadFile, whose target is passed per call. Form-encoded methods send their
 * @Field arguments as a urlencoded body, multipart methods send prebuilt MultipartBody.Part
 * objects, and GET methods append @Query arguments to the URL. The methods share no state and need
 * no call order, though several reuse one endpoint with different field sets.
 */
package service;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.dalretec.modellib.data.model.CallRecordEntity;
import com.dalretec.modellib.data.model.FastTextBean;
import com.dalretec.modellib.data.model.FullLanguge;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.UserRecentInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;

import java.util.List;
import java.util.Map;

import rx.DownloadCall;
import rx.UploadCall;

import okhttp3.MultipartBody;

import net.ApiResult;
import net.DynamicPublishResult;

import app.live.AdItem;
import model.BannerInfo;
import model.FacePopInfo;
import model.CoinData;
import model.GuardInfo;
import app.live.ItemListResponse;
import app.live.LoginInfo;
import model.NoticeTask;
import model.RedPacketDetails;
import model.RedPacketResult;
import model.SupeiIndex;
import model.SupeiStart;
import app.live.Tag;
import app.live.UserProfile;
import model.WeChatInfo;

/**
 * The return types are UploadCall and DownloadCall rather than Retrofit's Call, so the Retrofit
 * instance that creates this interface must have a call adapter factory able to produce both;
 * without one, Retrofit fails when it resolves a method. Most payloads are wrapped in ApiResult.
 */
public interface UserService {

    /**
     * pos is a primitive int, so it is always sent; 0 goes out as pos=0 and cannot be omitted.
     */
    @GET("https://app-server.example/user/banner.php")
    UploadCall<ApiResult<BannerInfo>> getBanner(
            @Query("pos") int pos);

    /**
     * Takes no parameters, and the payload is decoded as a plain string.
     */
    @GET("https://app-server.example/user/viewinfo/fishing_token")
    UploadCall<ApiResult<String>> getFishingToken();

    @POST("https://app-server.example/user/viewinfo.php")
    @FormUrlEncoded
    UploadCall<ApiResult<UserProfile>> getUserInfo(
            @Field("userid") String userid,
            @Field("username") String username);

    /**
     * Returns DynamicPublishResult, like most write calls in this interface, so one result handler
     * can serve all of them.
     */
    @POST("https://app-server.example/user/viewinfo/add_lebel")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> addLabel(
            @Field("scene") String scene,
            @Field("id") String id);

    /**
     * Posts the same boxid key as openBox, but to boxIsOpen, and decodes a RandomBoxCheckInfo
     * instead of a prize result; nothing here ties the two calls together.
     */
    @POST("https://app-server.example/user/box/boxIsOpen")
    @FormUrlEncoded
    UploadCall<ApiResult<RandomBoxCheckInfo>> isBoxOpen(
            @Field("boxid") String boxid);

    /**
     * Sends the id as a query parameter and decodes the same SupeiIndex type as getSupeiIndex,
     * which sends nothing.
     */
    @GET("https://app-server.example/user/supei/supei.php")
    UploadCall<ApiResult<SupeiIndex>> getSupeiDetail(@Query("supei_id") String supeiId);

    /**
     * Uses the same endpoint as getUserInfo and adds roomid, club_roomid and refer. Any of these
     * passed as null is left out of the body, so callers can send only the room fields they know.
     */
    @POST("https://app-server.example/user/viewinfo.php")
    @FormUrlEncoded
    UploadCall<ApiResult<UserProfile>> getUserInfoInRoom(
            @Field("userid") String userid,
            @Field("username") String username,
            @Field("roomid") String roomid,
            @Field("club_roomid") String clubRoomId,
            @Field("refer") String refer);

    /**
     * User Service
     **/
    @POST("https://app-server.example/user/login.php")
    @FormUrlEncoded
    UploadCall<ApiResult<LoginInfo>> login(
            @Field("areacode") String areaCode,
            @Field("mobile") String mobile, @Field("userid") String userId,
            @Field("password") String password,
            @Field("devicetoken") String deviceToken, @Field("device") String device,
            @Field("sign") String sign, @Field("encrypt") String encrypt);


    /**
     * type is a primitive int and is always sent; the string fields are omitted when null.
     */
    @POST("https://app-server.example/user/verifycode.php")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> sendVerifyCode(
            @Field("type") int type,
            @Field("areacode") String areaCode, @Field("mobile") String mobile,
            @Field("udid") String udid, @Field("sign") String sign,
            @Field("encrypt") String encrypt);

    /**
     * A null userId produces a request with no userid parameter at all.
     */
    @GET("https://app-server.example/user/guardquery.php")
    UploadCall<ApiResult<GuardInfo>> getGuardInfo(
            @Query("userid") String userId);

    /**
     * Nothing in this declaration compares the two values; both are sent exactly as given.
     */
    @POST("https://app-server.example/user/login/reset_passwd.php")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> resetPassword(
            @Field("passwd_one") String passwdOne,
            @Field("passwd_two") String passwdTwo);

    /**
     * timestamp is a String here, while openRedPacket and grabRedPacket take a long, so the caller
     * formats it and Retrofit sends the string unchanged.
     */
    @POST("https://app-server.example/user/getredpacket/getpacketdetails.php")
    @FormUrlEncoded
    UploadCall<ApiResult<RedPacketDetails>> getRedPacketDetails(
            @Field("redpacket_id") String redpacketId,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Same fields as login, except that verifycode replaces password and userid is not sent.
     */
    @POST("https://app-server.example/user/login/codelogin.php")
    @FormUrlEncoded
    UploadCall<ApiResult<LoginInfo>> loginByCode(
            @Field("areacode") String areaCode,
            @Field("mobile") String mobile, @Field("verifycode") String verifycode,
            @Field("devicetoken") String deviceToken, @Field("device") String device,
            @Field("sign") String sign, @Field("encrypt") String encrypt);

    @GET("https://app-server.example/user/supei/get_new_index")
    UploadCall<ApiResult<SupeiIndex>> getSupeiIndex();

    /**
     * All three values are query parameters on a GET; any that is null is dropped from the URL.
     */
    @GET("https://app-server.example/user/supei/start_supei.php")
    UploadCall<ApiResult<SupeiStart>> startSupei(@Query("roomid") String roomId,
                                                 @Query("cmd") String cmd, @Query("supei_id") String supeiId);

    @POST("https://app-server.example/user/accost/autosayhello_delete")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> deleteAutoSayHello(
            @Field("id") String id);

    /**
     * filesize is a primitive long, so it is always sent, 0 included. The form shape matches
     * addSayHello, which posts to sayhello_add.php instead.
     */
    @POST("https://app-server.example/user/accost/autosayhello_add")
    @FormUrlEncoded
    UploadCall<ApiResult<Map<String, String>>> addAutoSayHello(
            @Field("content") String content, @Field("mediatype") String mediatype,
            @Field("filesize") long filesize,
            @Field("url") String url);

    @POST("https://app-server.example/user/accost/update_video.php")
    @Multipart
    UploadCall<ApiResult<Map<String, String>>> uploadVideoPhp(
            @Part MultipartBody.Part file);

    /**
     * Retrofit adds each element of the varargs array as a part, in order. At least one part must
     * be passed, because OkHttp will not build a multipart body with none.
     */
    @POST("https://app-server.example/user/upload/err_log.php")
    @Multipart
    UploadCall<ApiResult<DynamicPublishResult>> uploadErrorLog(
            @Part MultipartBody.Part... parts);

    /**
     * Both values travel as strings, so any time or classify value must already be formatted by
     * the caller.
     */
    @POST("https://app-server.example/user/user_call_log/get_call")
    @FormUrlEncoded
    UploadCall<ApiResult<List<CallRecordEntity>>> getCallRecords(
            @Field("start_time") String startTime,
            @Field("classify") String classify);

    /**
     * Shares followlist/json.php with getMsgFollowList. This call also sends tab and scene and
     * decodes list items as AdItem, where the other decodes them as MsgUserInfo. offset and limit
     * are strings that the caller converts from numbers.
     */
    @POST("https://app-server.example/user/followlist/json.php")
    @FormUrlEncoded
    UploadCall<ApiResult<List<AdItem>>> getFollowList(
            @Field("tab") String tab,
            @Field("offset") String offset, @Field("scene") String scene,
            @Field("limit") String limit);

    /**
     * Posts under the video path rather than the user path; each parameter name matches its field
     * key.
     */
    @POST("https://app-server.example/video/session/call_no_income.php")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> reportCallNoIncome(
            @Field("caller_userid") String caller_userid,
            @Field("called_userid") String called_userid,
            @Field("channelid") String channelid,
            @Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * The image goes in a urlencoded form field, not a multipart part, so the whole value is
     * encoded into the body.
     */
    @POST("https://app-server.example/user/face_detection/analyze")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> detectFace(
            @Field("image") String image);

    /**
     * Unlike login, this sends no mobile number or password, only the login token with device data
     * and sign.
     */
    @POST("https://app-server.example/user/quicklogin.php")
    @FormUrlEncoded
    UploadCall<ApiResult<LoginInfo>> quickLogin(
            @Field("logintoken") String token, @Field("devicetoken") String deviceToken,
            @Field("device") String device, @Field("sign") String sign);

    /**
     * The whole album is sent as one all_album string, so the caller must serialize the list into
     * it.
     */
    @POST("https://app-server.example/user/dating_album_photo/set.php")
    @FormUrlEncoded
    UploadCall<ApiResult<ItemListResponse>> setAlbum(
            @Field("all_album") String albumList);

    /**
     * image is a form field here too, sent in the same urlencoded body as name and id_card.
     */
    @POST("https://app-server.example/user/we_chat/check_id_card.php")
    @FormUrlEncoded
    UploadCall<ApiResult<Map<String, String>>> checkIdCard(
            @Field("name") String name,
            @Field("id_card") String idCard, @Field("image") String image);


    /**
     * followId is sent under the key userid. removeFollow is the matching call on delfollow.php
     * and uses the same key.
     */
    @GET("https://app-server.example/user/addfollow.php")
    UploadCall<ApiResult<DynamicPublishResult>> addFollow(
            @Query("userid") String followId);

    /**
     * Adds a scene field to the fields of grabRedPacket and posts to openpacket.php; timestamp is
     * a long, so it is always sent.
     */
    @POST("https://app-server.example/user/getredpacket/openpacket.php")
    @FormUrlEncoded
    UploadCall<ApiResult<RedPacketResult>> openRedPacket(
            @Field("redpacket_id") String redpacket_id,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign, @Field("scene") String scene);

    @POST("https://app-server.example/user/upload/image_video.php")
    @Multipart
    UploadCall<ApiResult<Map<String, String>>> uploadImage(
            @Part MultipartBody.Part file);

    /**
     * gender is a boxed Integer, so null omits it while any number, 0 included, is sent. Together
     * with the null rule for strings, callers can change part of the profile and leave the other
     * fields out.
     */
    @POST("https://app-server.example/user/update.php")
    @FormUrlEncoded
    UploadCall<ApiResult<UserUpdateResp>> updateUserInfo(
            @Field("nickname") String nickName,
            @Field("birthday") String birthday, @Field("gender") Integer gender,
            @Field("signtext") String signText, @Field("iconurl") String iconUrl,
            @Field("devicetoken") String deviceToken, @Field("invite") String invite);

    @POST("https://app-server.example/user/accost/sayhello_list.php")
    @FormUrlEncoded
    UploadCall<ApiResult<List<FullLanguge>>> getSayHelloList(
            @Field("mediatype") String mediatype);

    @GET("https://app-server.example/user/viewinfo/menu_extension")
    UploadCall<ApiResult<CoinData>> getMenuExtension();

    /**
     * Same request as updateUserInfo plus nickname_status, on the same update.php endpoint.
     */
    @POST("https://app-server.example/user/update.php")
    @FormUrlEncoded
    UploadCall<ApiResult<UserUpdateResp>> updateUserInfoWithStatus(
            @Field("nickname") String nickName,
            @Field("birthday") String birthday, @Field("gender") Integer gender,
            @Field("signtext") String signText, @Field("iconurl") String iconUrl,
            @Field("devicetoken") String deviceToken, @Field("invite") String invite,
            @Field("nickname_status") String nicknameStatus
    );

    @GET("https://app-server.example/user/delfollow.php")
    UploadCall<ApiResult<DynamicPublishResult>> removeFollow(
            @Query("userid") String followId);

    /**
     * A third use of update.php that sends only the profession, height and weight fields, all as
     * strings.
     */
    @POST("https://app-server.example/user/update.php")
    @FormUrlEncoded
    UploadCall<ApiResult<UserUpdateResp>> updateBodyInfo(
            @Field("profession") String profession,
            @Field("height") String height, @Field("weight") String weight);

    /**
     * Same request shape as getSayHelloList, but on the autosayhello_list path, and it decodes
     * SetSayHelloInfo items.
     */
    @POST("https://app-server.example/user/accost/autosayhello_list")
    @FormUrlEncoded
    UploadCall<ApiResult<List<SetSayHelloInfo>>> getAutoSayHelloList(
            @Field("mediatype") String mediatype);

    @POST("https://app-server.example/user/qingmi/delete")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> deleteQingmi(
            @Field("userid") String userId);

    @POST("https://app-server.example/user/upload.php")
    @Multipart
    UploadCall<ApiResult<Map<String, String>>> uploadFile(
            @Part MultipartBody.Part file);

    /**
     * The page argument is sent under the key offset and pageSize under limit, so callers pass
     * values for those keys.
     */
    @POST("https://app-server.example/user/qingmi")
    @FormUrlEncoded
    UploadCall<ApiResult<List<UserRecentInfo>>> getQingmiList(
            @Field("offset") String page,
            @Field("limit") String pageSize);

    @POST("https://app-server.example/user/accost/sayhello_delete.php")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> deleteSayHello(
            @Field("id") String id);

    @GET("https://app-server.example/user/viewinfo/get_label")
    UploadCall<ApiResult<List<Tag>>> getLabels(
            @Query("scene") String scene);

    /**
     * Posts to update_img; the single part follows the same naming rule as the other single-part
     * uploads.
     */
    @POST("https://app-server.example/user/accost/update_img")
    @Multipart
    UploadCall<ApiResult<Map<String, String>>> uploadAccostImage(
            @Part MultipartBody.Part multipart);

    /**
     * Sends only scene and decodes AdItem elements, like getFollowList but on the viewlist path.
     */
    @POST("https://app-server.example/user/followlist/viewlist")
    @FormUrlEncoded
    UploadCall<ApiResult<List<AdItem>>> getFollowViewList(
            @Field("scene") String scene);

    /**
     * Identical fields to addAutoSayHello; only the path differs.
     */
    @POST("https://app-server.example/user/accost/sayhello_add.php")
    @FormUrlEncoded
    UploadCall<ApiResult<Map<String, String>>> addSayHello(
            @Field("content") String content, @Field("mediatype") String mediatype,
            @Field("filesize") long filesize,
            @Field("url") String url);

    @GET("https://app-server.example/user/viewinfo/get_profession")
    UploadCall<ApiResult<List<String>>> getProfessions();

    /**
     * Unlike resetPassword, this sends a single password value together with the phone, verify
     * code, sign and encrypt fields.
     */
    @POST("https://app-server.example/user/dating_login/reset_passwd.php")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> resetDatingPassword(
            @Field("areacode") String areaCode, @Field("mobile") String mobile,
            @Field("verifycode") String verifycode,
            @Field("passwd_one") String passwdOne, @Field("sign") String sign,
            @Field("encrypt") String encrypt);

    /**
     * Posts to dating_upload.php, a separate path from uploadFile's upload.php.
     */
    @POST("https://app-server.example/user/dating_upload.php")
    @Multipart
    UploadCall<ApiResult<Map<String, String>>> uploadDatingFile(
            @Part MultipartBody.Part multipart);

    @GET("https://app-server.example/user/supei/supei_index_text")
    UploadCall<ApiResult<FastTextBean>> getSupeiIndexText(
            @Query("scene") String scene);

    @POST("https://app-server.example/user/we_chat/look_up.php")
    @FormUrlEncoded
    UploadCall<ApiResult<WeChatInfo>> lookUpWeChat(
            @Field("userid") String userId);

    /**
     * Posts the same boxid key as isBoxOpen, to openBoxApi, and decodes a RandomBoxPrizeResult.
     */
    @POST("https://app-server.example/user/box/openBoxApi")
    @FormUrlEncoded
    UploadCall<ApiResult<RandomBoxPrizeResult>> openBox(
            @Field("boxid") String boxid);

    /**
     * A fourth use of update.php: videoUrl is sent under video_pictures_url and imgOrVideoUrls
     * under image_video_url.
     */
    @POST("https://app-server.example/user/update.php")
    @FormUrlEncoded
    UploadCall<ApiResult<UserUpdateResp>> updateMedia(
            @Field("video_pictures_url") String videoUrl,
            @Field("image_video_url") String imgOrVideoUrls);

    /**
     * All three values are form fields; a null deal is omitted from the body.
     */
    @POST("https://app-server.example/user/supei/deal_supei")
    @FormUrlEncoded
    UploadCall<ApiResult<Map<String, String>>> dealSupei(
            @Field("roomid") String roomId,
            @Field("cmd") String cmd, @Field("deal") String deal);

    /**
     * Sends the same redpacket_id, timestamp and sign as openRedPacket but no scene, and posts to
     * getredpacket.php.
     */
    @POST("https://app-server.example/user/getredpacket.php")
    @FormUrlEncoded
    UploadCall<ApiResult<RedPacketResult>> grabRedPacket(
            @Field("redpacket_id") String redpacket_id,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * Posts under the video path, and the payload is decoded as a plain string.
     */
    @GET("https://app-server.example/video/cdr/get_touzi")
    UploadCall<ApiResult<String>> getInvestInfo();

    @POST("https://app-server.example/user/accost/read_save.php")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> markAsRead(
            @Field("id") String id);

    /**
     * Posts to update_video without the .php suffix used by uploadVideoPhp.
     */
    @POST("https://app-server.example/user/accost/update_video")
    @Multipart
    UploadCall<ApiResult<Map<String, String>>> uploadAccostVideo(
            @Part MultipartBody.Part multipart);

    @GET("https://app-server.example/user/user_call_log/notice_task")
    UploadCall<ApiResult<NoticeTask>> getNoticeTask();

    /**
     * gender is a String here, whereas updateUserInfo takes an Integer, so the caller supplies it
     * already formatted.
     */
    @GET("https://app-server.example/user/register/rand_nickname")
    UploadCall<ApiResult<Map<String, String>>> getRandomNickname(@Query("gender") String gender);

    /**
     * Same endpoint as getFollowList but sends only offset and limit and decodes MsgUserInfo
     * items.
     */
    @POST("https://app-server.example/user/followlist/json.php")
    @FormUrlEncoded
    UploadCall<ApiResult<List<MsgUserInfo>>> getMsgFollowList(
            @Field("offset") String offset,
            @Field("limit") String limit);

    /**
     * Shares the areacode, mobile, verifycode, devicetoken, sign and encrypt keys with loginByCode
     * and adds password.
     */
    @POST("https://app-server.example/user/register.php")
    @FormUrlEncoded
    UploadCall<ApiResult<LoginInfo>> register(
            @Field("areacode") String areaCode,
            @Field("mobile") String mobile, @Field("verifycode") String verifyCode,
            @Field("devicetoken") String deviceToken,
            @Field("password") String password, @Field("sign") String sign,
            @Field("encrypt") String encrypt);


    /**
     * openid 登陆接口
     */
    @POST("https://app-server.example/user/openid_login.php")
    @FormUrlEncoded
    UploadCall<ApiResult<LoginInfo>> loginByOpenId(
            @Field("type") String type,
            @Field("openid") String openid,
            @Field("unionid") String unionid,
            @Field("name") String name,
            @Field("gender") int gender,
            @Field("iconurl") String iconurl,
            @Field("devicetoken") String devicetoken,
            @Field("device") String device,
            @Field("sign") String sign
    );

    /**
     * SendRedPacket 发送红包
     */
    @POST("https://app-server.example/user/putpackets.php")
    @FormUrlEncoded
    UploadCall<ApiResult<RedPacketInfo>> sendRedPacket(
            @Field("roomid") String roomId,
            @Field("goldnum") String goldnum,
            @Field("num") String num,
            @Field("remark") String remark);

    //--------------------------------------------------
    // GetCallNoFaceTip 获取免人脸认证提示
    //--------------------------------------------------
    @GET("https://app-server.example/video/cdr/call_no_face_tip")
    UploadCall<ApiResult<FacePopInfo>> getCallNoFaceTip();

    //--------------------------------------------------
    // SendCallNotice 拨打视频通知
    //--------------------------------------------------
    @POST("https://app-server.example/video/session/send_notice.php")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> sendCallNotice(
            @Field("called_userid") String calledUserId,
            @Field("channelid") String channelId,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign);

    /**
     * Sends the roomid and cmd keys of startSupei as form fields plus quit, while startSupei uses
     * query parameters.
     */
    @POST("https://app-server.example/user/supei/quit_supei.php")
    @FormUrlEncoded
    UploadCall<ApiResult<DynamicPublishResult>> quitSupei(
            @Field("roomid") String roomId, @Field("cmd") String cmd,
            @Field("quit") String quit);


    @GET
    DownloadCall<DynamicPublishResult> downloadFile(@Url String url);

}
