package app.live;

/**
 * An avatar frame, linked from user models.
 */
public class Frame {
}
