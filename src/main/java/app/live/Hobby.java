package app.live;

/**
 * One of a user's hobbies.
 */
public class Hobby {
}
