package io.realm;

import java.util.List;

/**
 * Stands in for io.realm.OrderedRealmCollection (Realm Java): an ordered collection of a realm,
 * read by its callers as a List.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
