package app.live;

/**
 * One entry of a messages response.
 */
public class MessageItem {
}
