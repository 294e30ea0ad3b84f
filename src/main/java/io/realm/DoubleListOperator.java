/*
 * Adapts an OsList of doubles to the ManagedListOperator contract. Every write accepts any Number
 * and stores its doubleValue, and reads hand elements back as Double.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import javax.annotation.Nullable;

public final class DoubleListOperator extends ManagedListOperator<Double> {

    public DoubleListOperator(BaseRealm realm, OsList osList, Class<Double> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public boolean forRealmModel() {
        // Returns false because the elements are plain numbers rather than model objects.
        return false;
    }

    @Override
    public void appendValue(Object value) {
        // Any Number subtype is converted through doubleValue, so an Integer 3 is stored as 3.0.
        osList.addDouble(((Number)value).doubleValue());
    }

    @Nullable
    @Override
    public Double get(int index) {
        // The cast relies on getValue returning a Double or null for this list.
        return (Double) osList.getValue(index);
    }

    @Override
    public void setValue(int index, Object value) {
        osList.setDouble(index, ((Number) value).doubleValue());
    }

    @Override
    public void checkValidValue(@Nullable Object value) {
        // Null passes this check; only non-null values must be a Number.
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(
                String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    Number.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public void insertValue(int index, Object value) {
        // Uses the same Number-to-double conversion as appendValue and setValue.
        osList.insertDouble(index, ((Number)value).doubleValue());
    }
}
