/*
 * WARM is the only value this enum declares.
 */
package com.talderix.record.gpufilter.helper;

/**
 * 视频滤镜
 */
public enum MagicFilterType {
    WARM
}
