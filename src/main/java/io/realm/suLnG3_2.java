package io.realm;

/**
 * Accessor contract of the SelectOption Realm model (a selectable option: cid, names,
 * descriptions, selected flag and position).
 */
public interface suLnG3_2 {
    String MdOjh();

    String Nm2mksW();

    void TpbAI(int value);

    String UAyM();

    void XhpN(String value);

    void Ymq7qO(String value);

    String Z4bFRR();

    int aLQKINl();

    int cATleDEzU();

    void dvnZ(String value);

    void ifgcrTQ0CV(int value);

    void kFmYy49v(String value);
}
