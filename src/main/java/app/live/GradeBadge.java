package app.live;

/**
 * A grade badge, linked from user models: the wealth or charm level.
 */
public class GradeBadge {

    /**
     * This is 0 when the answer sends no level, since Gson leaves the int at its default.
     */
    public int level;

    public int getLevel() {
        return level;
    }
}
