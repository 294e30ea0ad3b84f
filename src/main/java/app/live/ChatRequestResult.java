package app.live;

/**
 * What the app server answers to ApiService.oneClickReply (nearby/chatrequest/one_click_reply).
 */
public class ChatRequestResult {
}
