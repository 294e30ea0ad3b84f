package io.realm;

/**
 * Accessor contract of the Banner2 Realm model (a banner: name, description and image).
 */
public interface Lgzpieuy_2 {
    void FkyAPAeowh(String value);

    String UAyM();

    String Z4bFRR();

    void dvnZ(String value);

    void kFmYy49v(String value);

    String xCfNFam();
}
