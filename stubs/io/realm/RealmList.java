package io.realm;

import java.util.ArrayList;

/**
 * Stands in for io.realm.RealmList (Realm Java): the list type of model fields, stored with the
 * object that holds it.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
}
