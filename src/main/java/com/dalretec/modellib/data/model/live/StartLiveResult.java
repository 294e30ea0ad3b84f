package com.dalretec.modellib.data.model.live;

/**
 * What the app server answers to ApiService.startLive (nearby/live/start.php).
 */
public class StartLiveResult {
}
