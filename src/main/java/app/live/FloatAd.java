package app.live;

/**
 * The floating ad that comes with the ad data.
 */
public class FloatAd {
}
