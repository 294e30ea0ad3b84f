package com.dalretec.modellib.data.model;

/**
 * What the app server answers to UserService.openBox (user/box/openBoxApi).
 */
public class RandomBoxPrizeResult {
}
