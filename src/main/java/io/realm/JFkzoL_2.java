package io.realm;

/**
 * Accessor contract of the Thumbnail Realm model (an image with its size, level, value, label and
 * name).
 */
public interface JFkzoL_2 {
    int DGTHc();

    void DHXl(int value);

    String Icgwhzh();

    String J6sy3kP();

    void LRWoW(String value);

    void Lg2d7dpV5(int value);

    int N3OX();

    int NI3wRHVCD();

    int PGvX7B();

    String UAyM();

    void UaLMHDbZ5J(int value);

    void dvnZ(String value);

    void eFh5(int value);

    void gwVk(String value);
}
