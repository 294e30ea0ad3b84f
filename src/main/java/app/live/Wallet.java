package app.live;

/**
 * A user's wallet, linked from user models.
 */
public class Wallet {
}
