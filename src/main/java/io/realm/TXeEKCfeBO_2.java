package io.realm;

import com.dalretec.modellib.data.model.live.AnchorInfo;

/**
 * Accessor contract of the LiveRoom Realm model (a live room: status, ids, play address, category
 * and anchor info).
 */
public interface TXeEKCfeBO_2 {
    int Fv1q();

    void IRU65FSlg(String value);

    void UZOwcc(AnchorInfo value);

    String Zh0Y();

    AnchorInfo Zr2tLtRm();

    String fIy92();

    String hoIlXzpZ();

    String iP3uuY();

    void o5UnSCd(String value);

    void p40a(String value);

    String pMrv();

    void qFw2(String value);

    void td5Qg(int value);

    void wsQ2HljlIx(String value);
}
