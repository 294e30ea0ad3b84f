package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for io.realm.internal.OsList (Realm Java): the stored values of one list.
 */
public class OsList {
    private final List<Object> values = new ArrayList<>();

    public void addDouble(double value) {
        values.add(value);
    }

    public Object getValue(int index) {
        return values.get(index);
    }

    public void insertDouble(int index, double value) {
        values.add(index, value);
    }

    public void setDouble(int index, double value) {
        values.set(index, value);
    }
}
