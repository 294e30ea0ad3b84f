package app.live;

/**
 * The body details of a profile: height (cm) and weight (kg).
 */
public class UserDetail {
    /**
     * Both are kept as the strings sent, so "170" is neither parsed nor checked here.
     */
    public String height;
    public String weight;

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }
}
