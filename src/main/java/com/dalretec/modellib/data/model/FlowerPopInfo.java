package com.dalretec.modellib.data.model;

import app.db.Deletable;
import io.realm.RealmObject;

/**
 * The flower-sending popup record, one row in the default realm.
 */
public class FlowerPopInfo extends RealmObject implements Deletable {

    @Override
    public void delete() {
        GoW476FPU();
    }
}
