/*
 * Removing the observer before adding it keeps one entry even after a repeated register, and false
 * only unregisters. CopyOnWriteArrayList tolerates changes to the list during iteration.
 */
package com.netease.nim.uikit.api.model.contact;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the registered friend and blacklist observers.
 */
public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new CopyOnWriteArrayList<>();

    public void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
