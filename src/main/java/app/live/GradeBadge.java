package app.live;

/**
 * A grade badge, linked from user models.
 */
public class GradeBadge {
}
