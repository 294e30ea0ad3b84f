package com.dalretec.modellib.data.model;

/**
 * What the app server answers to ApiService.getVideoReview (nearby/video_review).
 */
public class UserVideoEntity {
}
