/*
 * Declares a set of accessors: each method without parameters returns a value, and each void
 * method takes one argument named value. The values are String, int, single objects such as
 * Wallet, Theme, LiveRoom or Sticker, and RealmList collections of IconInfo, Thumbnail, Hobby or
 * UserTag.
 */
package io.realm;

import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.UserTag;
import media.Sticker;
import app.live.Achievement;
import app.live.Frame;
import app.live.GradeBadge;
import app.live.Hobby;
import app.live.ItemList;
import app.live.LiveRoom;
import app.live.Medal;
import app.live.Privilege;
import app.live.Theme;
import app.live.Thumbnail;
import app.live.UserStats;
import app.live.Wallet;

/**
 * Methods are listed in character-code order of their names, so the order does not group a getter
 * with the setter of the same type.
 */
public interface S51XuNQd1_2 {
    void AKG1(String value);

    Wallet BVV6Z();

    void BgYxX(int value);

    void BmCw(int value);

    void CgPVUiXgQy(String value);

    String DJZWWykd();

    void DQ0Lspg6v(UserStats value);

    /**
     * Six setters take a RealmList<IconInfo> and six getters return one; the names alone do not
     * show which getter corresponds to which setter.
     */
    void ECQOm(RealmList<IconInfo> value);

    int Fv1q();

    RealmList<IconInfo> GcQG57VK5();

    void H25ERM8(String value);

    ItemList H8MJf();

    void HWKU5Zh(int value);

    String Hciq66();

    void HjOekGEki0(RealmList<IconInfo> value);

    RealmList<Thumbnail> IGaagR2();

    String JKsyMLvPmM();

    String KKaP52by();

    Theme KKdW();

    String KyyI();

    String L8SizVH();

    String L9Xy1qJy();

    void LiUkDPzMNW(Sticker value);

    void LsdWPP9tW5(ItemList value);

    void LzH8e(int value);

    void M1Ei(String value);

    void MdKf(RealmList<Thumbnail> value);

    /**
     * GradeBadge is the only single-object type with two getters and two setters, so it has the
     * same pairing ambiguity as the IconInfo lists.
     */
    GradeBadge NETq();

    Sticker NKfYDhrwx();

    void NZxkZ(RealmList<IconInfo> value);

    RealmList<IconInfo> NjFQG();

    String OcKrU();

    String OrUarWND();

    int PRd6hT4ey();

    void PVNQ(String value);

    Frame PocrmP6();

    void Q9esTE6W(String value);

    void QH13ucLnc(String value);

    void QZVk6s8(String value);

    void QdeIL8(String value);

    void QpLqESpMm(Privilege value);

    void Qti76r5l(RealmList<UserTag> value);

    void R1nX(String value);

    void R4Cdk5(GradeBadge value);

    void Rftd(int value);

    void TKbqUb(String value);

    int Tp02gVfnC8();

    void TpAMbGWyc(String value);

    void UnW7lFeal(String value);

    int Unw0Hs();

    void V57Ie6(Theme value);

    RealmList<IconInfo> VDAMt();

    void VKCPtuSAH(String value);

    Achievement VeN4xK1();

    void WMd3LXeh(String value);

    void WenNsNohCq(RealmList<Hobby> value);

    void WtfLWA(GradeBadge value);

    int XZx5A();

    int Y6mF();

    String YqKf5();

    void YvITA(String value);

    String Z3pBhan7();

    RealmList<IconInfo> ZR71M();

    void ZRcZ(int value);

    void ZaKd6j(String value);

    void ZbCjR086Tq(Medal value);

    String aLpKAZG2();

    /**
     * aurb and tKplvU have the same signatures as in Sbcawz_2, so a class implementing both
     * interfaces satisfies each with a single method.
     */
    String aurb();

    void b37juB(Frame value);

    Medal cX53jgzB6();

    void ePU2(LiveRoom value);

    int ebOyI();

    int fSvytKc8();

    void fz205(String value);

    void gEEXvtdw(int value);

    RealmList<IconInfo> gqOIU83();

    String gyqHWuC();

    int h3DCG95();

    String i6wZxp();

    int iK4qbCj();

    void iTHzthe6G(int value);

    GradeBadge j1QUG();

    void j2nZn(int value);

    void jJ1Oj(String value);

    void jQTbg6(int value);

    String kWYpEy();

    void l5JGFxaps(RealmList<IconInfo> value);

    int ldpbelKn();

    void nYbJbaC5pH(RealmList<IconInfo> value);

    void oKwOCQo(String value);

    UserStats oM3Q();

    void oOVaaQyc5(String value);

    RealmList<IconInfo> oxGyb();

    void pF0fr(Achievement value);

    RealmList<Hobby> pYFEnCj();

    String pdgd8();

    RealmList<UserTag> pdmY();

    int pxSa3();

    int rsbDa();

    Privilege sGcT9xdML();

    String t7zeUY30r();

    void tKplvU(String value);

    void td5Qg(int value);

    LiveRoom tg4xIhyG2();

    String tyVHbH4c();

    String tyy4wd();

    void u9nU(int value);

    void uMscc(String value);

    int uXHjDX();

    void wLkdcj(RealmList<IconInfo> value);

    String wO9mf();

    void wvLo3q(int value);

    void x5E8XUeH(int value);

    String ycphM();

    int zMfV6TFh();

    void zbMTvB9j(Wallet value);

    String zghw1R();

    /**
     * Like every int setter here, this takes a primitive, so null cannot be passed, unlike the
     * String, object and RealmList parameters.
     */
    void zzDnLMgb(int value);
}
