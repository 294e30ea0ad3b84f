package com.dalretec.modellib.data.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.db.Deletable;
import app.db.UserCacheManager;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The flower-sending popup record, one row in the default realm: each user's UserFlower.
 */
public class FlowerPopInfo extends RealmObject implements Deletable {

    public RealmList<UserFlower> flowers = new RealmList<>();

    /** Stores the user's answer, replacing the one stored before. */
    public static void save(UserFlower flower) {
        FlowerPopInfo pop = UserCacheManager.getInstance().getFlowerPop();
        if (pop == null) {
            pop = new FlowerPopInfo();
        }
        pop.flowers.remove(flowerOf(pop, flower.getUserId()));
        pop.flowers.add(flower);
        UserCacheManager.getInstance().saveFlowerPopInfo(pop);
    }

    public static UserFlower getUserFlower(String userId) {
        FlowerPopInfo pop = UserCacheManager.getInstance().getFlowerPop();
        return pop == null ? null : flowerOf(pop, userId);
    }

    public static UserFlower flowerOf(FlowerPopInfo pop, String userId) {
        for (UserFlower flower : pop.flowers) {
            if (flower.getUserId().equals(userId)) {
                return flower;
            }
        }
        return null;
    }

    public static boolean isSameDay(long time, Date date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return day.format(new Date(time)).equals(day.format(date));
    }

    @Override
    public void delete() {
        deleteFromRealm();
    }
}
