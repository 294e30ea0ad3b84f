package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.AnchorInfo;

import io.realm.RealmObject;
import io.realm.TXeEKCfeBO_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a live room: status, ids, play address, category and the nested anchor info.
 */
public class LiveRoom extends RealmObject implements TXeEKCfeBO_2 {

    @SerializedName("status")
    public int status;

    /**
     * JSON key is uppercase "ID"; a lowercase key would leave roomId null.
     */
    @SerializedName("ID")
    public String roomId;

    @SerializedName("roomcode")
    public String roomCode;

    @SerializedName("msgroomid")
    public String msgRoomId;

    @SerializedName("playaddr")
    public String playAddress;

    @SerializedName("live_category")
    public String liveCategory;

    /**
     * The anchor info comes from the "xingguang" key.
     */
    @SerializedName("xingguang")
    public AnchorInfo anchorInfo;

    /**
     * Proxies get their Realm context before any accessor runs; unmanaged rooms skip this.
     */
    public LiveRoom() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int Fv1q() {
        return status;
    }

    @Override
    public void IRU65FSlg(String liveCategory) {
        this.liveCategory = liveCategory;
    }

    @Override
    public void UZOwcc(AnchorInfo info) {
        anchorInfo = info;
    }

    @Override
    public String Zh0Y() {
        return liveCategory;
    }

    @Override
    public AnchorInfo Zr2tLtRm() {
        return anchorInfo;
    }

    @Override
    public String fIy92() {
        return roomCode;
    }

    @Override
    public String hoIlXzpZ() {
        return msgRoomId;
    }

    @Override
    public String iP3uuY() {
        return playAddress;
    }

    @Override
    public void o5UnSCd(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public void p40a(String value) {
        roomId = value;
    }

    @Override
    public String pMrv() {
        return roomId;
    }

    @Override
    public void qFw2(String playAddress) {
        this.playAddress = playAddress;
    }

    @Override
    public void td5Qg(int status) {
        this.status = status;
    }

    @Override
    public void wsQ2HljlIx(String value) {
        msgRoomId = value;
    }
}
