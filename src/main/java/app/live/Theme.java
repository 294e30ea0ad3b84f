package app.live;

/**
 * A theme, linked from user models.
 */
public class Theme {
}
