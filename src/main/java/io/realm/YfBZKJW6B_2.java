package io.realm;

/**
 * Accessor contract of the ShareInfo2 Realm model (share data: dm, ca, code and info).
 */
public interface YfBZKJW6B_2 {
    void CScQ(String value);

    void KdLvT(int value);

    String Nbmw5Lio7k();

    void ReZxb(String value);

    void THwbv(String value);

    int Z65YO();

    String crS2R();

    String jDotER7G6();
}
