package com.dalretec.modellib.data.model.live;

/**
 * What the app server answers to ApiService.checkLiveInit (nearby/live/initcheck.php).
 */
public class LiveInitResult {
}
