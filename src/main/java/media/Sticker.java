package media;

/**
 * A sticker.
 */
public class Sticker {
}
