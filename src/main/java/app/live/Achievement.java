package app.live;

/**
 * A user's achievement, linked from user models.
 */
public class Achievement {
}
