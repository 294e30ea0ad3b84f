package io.realm;

/**
 * Accessor contract of the Tag Realm model (a tag: id and name).
 */
public interface vILIwu_2 {
    String UAyM();

    String dbpyyTy();

    void dvnZ(String value);

    void tOxv6(String value);
}
