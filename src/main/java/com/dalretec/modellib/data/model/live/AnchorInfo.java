package com.dalretec.modellib.data.model.live;

/**
 * The anchor of a live room.
 */
public class AnchorInfo {
}
