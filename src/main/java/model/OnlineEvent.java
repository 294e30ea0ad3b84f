package model;

/**
 * Posted when the accept-calls setting changed; online is true when calls are accepted.
 */
public class OnlineEvent {
    /**
     * Defaults to false, so an event built without setting it means calls are not accepted.
     */
    public boolean online;
}
