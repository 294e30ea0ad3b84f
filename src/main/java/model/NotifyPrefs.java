package model;

/**
 * The do-not-disturb choices kept on this device for one account (as JSON under
 * PropertiesUtil.SpKey.USER_NOTIFY + account): ring and vibrate for messages and calls, and the
 * floating message window. Ring and vibrate start on.
 */
public class NotifyPrefs {
    /**
     * The implicit no-argument constructor runs these initializers, so keys missing from stored
     * JSON keep true. msgFloat starts false.
     */
    public boolean ringMsg = true;
    public boolean vibrateMsg = true;
    public boolean ringCall = true;
    public boolean vibrateCall = true;
    public boolean msgFloat;
}
