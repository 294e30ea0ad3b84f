package app.live;

/**
 * What the app server answers to ApiService.getFuns (nearby/funs.php).
 */
public class FunUser {
}
