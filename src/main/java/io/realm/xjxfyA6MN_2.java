/*
 * Declares no-argument methods that return String, int, GradeBadge, LiveRoom or RealmList values,
 * and single-argument void methods that take those same types. Being an interface, it holds no
 * state. Storage, null handling and how each setter relates to a getter are left to the
 * implementing class. The lists carry IconInfo, UserTag, UserProfile or String elements.
 */
package io.realm;

import com.dalretec.modellib.data.model.IconInfo;
import app.live.UserProfile;
import com.dalretec.modellib.data.model.UserTag;
import app.live.GradeBadge;
import app.live.LiveRoom;

public interface xjxfyA6MN_2 {
    public void Bx6tNYo1q(String value);
    public String DJZWWykd();
    public void ECQOm(RealmList<IconInfo> value);
    public String FnRjuSFC();
    /**
     * Several members return RealmList<IconInfo>, so the type alone does not tell callers which
     * member to use.
     */
    public RealmList<IconInfo> GcQG57VK5();
    public void HjOekGEki0(RealmList<IconInfo> value);
    public String JKsyMLvPmM();
    public String L9Xy1qJy();
    public void LzH8e(int value);
    public void MQa0FiD(String value);
    /**
     * GradeBadge is returned by more than one member and accepted by more than one setter, so
     * members must be chosen by name.
     */
    public GradeBadge NETq();
    public RealmList<IconInfo> NjFQG();
    public String Nmz5Cegul();
    public String OcKrU();
    public void PRGiAH1X(int value);
    public void PVNQ(String value);
    /**
     * Returns a single LiveRoom, while b37juB takes one.
     */
    public LiveRoom PocrmP6();
    public void QZVk6s8(String value);
    public void QdeIL8(String value);
    public void Qti76r5l(RealmList<UserTag> value);
    public void R1nX(String value);
    public void R4Cdk5(GradeBadge value);
    public void Rftd(int value);
    public void TpAMbGWyc(String value);
    public void UnW7lFeal(String value);
    public void WL3VxGVX(String value);
    public void WtfLWA(GradeBadge value);
    public String WupRol();
    public void XfEbMLLIR(int value);
    public void YIwnR(String value);
    public void YvITA(String value);
    public void ZJJW(String value);
    public RealmList<IconInfo> ZR71M();
    public void ZaKd6j(String value);
    public String aLpKAZG2();
    public String aurb();
    public void b37juB(LiveRoom value);
    public int ccPjs3jeS();
    public int fFING();
    public String fUU9te90Z();
    /**
     * Takes a whole RealmList of UserProfile, matching the type that rjpyeYbzj returns.
     */
    public void gKMijlV(RealmList<UserProfile> value);
    public void ghSrVg4KcY(String value);
    public int i3GCaKI2S();
    public String iTph3cuTWZ();
    public GradeBadge j1QUG();
    public void jJ1Oj(String value);
    public String kWYpEy();
    public int ldpbelKn();
    public void oKwOCQo(String value);
    public RealmList<UserTag> pdmY();
    public void reTnak5hYL(String value);
    /**
     * This is the only list here whose element type is String rather than a model class; yWSjn7
     * accepts the same type.
     */
    public RealmList<String> riynCj0s7();
    public RealmList<UserProfile> rjpyeYbzj();
    public int rsbDa();
    public String t7zeUY30r();
    public void tKplvU(String value);
    public String tdU5aZo();
    public String tyy4wd();
    public void uMscc(String value);
    public int uXHjDX();
    public String v5QM1();
    public void wLkdcj(RealmList<IconInfo> value);
    public String wO9mf();
    public void wfyl2pM9Qx(int value);
    public void wvLo3q(int value);
    public void yWSjn7(RealmList<String> value);
    public String ycphM();
    public int zMfV6TFh();
    public String zghw1R();
    public void zzDnLMgb(int value);
}
