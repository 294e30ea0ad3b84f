package com.dalretec.modellib.data.model;

/**
 * What the app server answers to ApiService.getFaceSign (user/face_detection/sign).
 */
public class FaceSignInfo {
}
