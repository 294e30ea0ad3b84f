package app.live;

/**
 * A medal, linked from user models.
 */
public class Medal {
}
