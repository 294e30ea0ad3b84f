package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stands in for io.realm.RealmQuery (Realm Java): narrows the rows of one table.
 */
public class RealmQuery<E extends RealmObject> {
    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = new ArrayList<>(rows);
    }

    /**
     * equalTo: keeps the rows whose field holds the value.
     */
    public RealmQuery<E> rsbDa(String fieldName, String value) {
        rows.removeIf(row -> !Objects.equals(Realm.read(fieldName, row), value));
        return this;
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * findFirst.
     */
    public E WAuG5XYb() {
        return findFirst();
    }

    /**
     * findAll.
     */
    public RealmResults<E> NI3wRHVCD() {
        return new RealmResults<>(rows);
    }
}
