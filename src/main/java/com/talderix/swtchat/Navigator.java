package com.talderix.swtchat;

import android.content.Context;
import android.content.Intent;

import com.talderix.swtchat.module.home.VideoProfileActivity;

import app.db.UserCacheManager;
import app.live.AdItem;

/**
 * Opens the profile of a user whom a list has just put into the memory realm (an AdItem); a user
 * who is living now opens the live room instead.
 */
public class Navigator {

    /** The user's home. */
    public static void openStrangerProfile(Context context, String userId) {
        if (!openLiveRoom(context, userId)) {
            ActivityResultHelper.openUserDetail(context, userId);
        }
    }

    /** The profile that plays the user's video. */
    public static void openVideoProfile(Context context, String userId) {
        if (!openLiveRoom(context, userId)) {
            context.startActivity(new Intent(context, VideoProfileActivity.class).putExtra("userid", userId));
        }
    }

    private static boolean openLiveRoom(Context context, String userId) {
        // Only users a list has cached can be found. Any other user opens the profile.
        AdItem user = UserCacheManager.getInstance().getAdItemByUserId(userId);
        // isLiving holds the live room's team id, and is null when the user is not living.
        if (user == null || user.isLiving() == null) {
            return false;
        }
        // The team id from isLiving picks the room.
        ActivityResultHelper.openLiveRoom(context, user.isLiving());
        return true;
    }
}
