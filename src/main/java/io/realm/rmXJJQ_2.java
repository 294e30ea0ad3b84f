package io.realm;

/**
 * Accessor contract of the UserInfo2 Realm model (user settings keyed by version).
 */
public interface rmXJJQ_2 {
    int KGTkV();

    void NTUl(long value);

    void PMzxQrdIs(int value);

    long PRd6hT4ey();

    int QszYu();

    void VUMgh8(int value);

    String aurb();

    void brEESbXYw(String value);

    String fbFP();

    int j7DUO0Kx();

    void tKplvU(String value);

    void tsstLB(int value);

    int uHE9i43a2p();

    void wnZuX6(int value);
}
