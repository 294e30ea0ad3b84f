package io.realm.internal;

/**
 * Stands in for io.realm.internal.RealmObjectProxy (Realm Java): the type of the generated proxy
 * classes of managed models. The stand-in generates no proxies: its managed objects are the model
 * classes themselves, so no model is ever an instance of this.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
