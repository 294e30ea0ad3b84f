package app.live;

/**
 * A privilege, linked from user models.
 */
public class Privilege {
}
