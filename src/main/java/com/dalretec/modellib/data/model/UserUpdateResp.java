package com.dalretec.modellib.data.model;

/**
 * What the app server answers to UserService.updateUserInfo (user/update.php): the page to open
 * next and, once, the anti-fraud notice.
 */
public class UserUpdateResp {

    /** The next page, as in the sign-in answer (see ActivityResultHelper.openNextPage). */
    public String result;

    /**
     * Null when the answer carries no notice, so check it before reading status.
     */
    public AntiFraud antiFraud;

    /** The notice shown before the app opens when status is "1"; time: seconds before it can be closed. */
    public static class AntiFraud {
        public String status;
        public String title;
        public String iconUrl;
        public String content;
        public String tip;
        public String tipColor;
        /**
         * Whole seconds. Gson leaves it 0 when the field is missing.
         */
        public int time;
    }

    /** A red packet shown in a room (app.view.RedpacketView, LiveRoomListView); nothing builds one yet. */
    public static class Redpacket {
    }
}
