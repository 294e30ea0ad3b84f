package com.dalretec.modellib.data.model;

/**
 * Screenshot moderation settings of the app config: where call snapshots go and how often.
 */
public class InitConfig_Screenshot {
    public String enabled;
    public String url;
    public String before;
    public String frequencyBefore;
    public String frequency;
    public String noReporting;
}
