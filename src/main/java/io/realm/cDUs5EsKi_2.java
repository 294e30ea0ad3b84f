package io.realm;

import java.util.List;

/**
 * An ordered Realm collection, read by its callers as a List.
 */
public interface cDUs5EsKi_2<E> extends List<E> {
}
