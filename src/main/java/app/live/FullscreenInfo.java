package app.live;

/**
 * What the app server answers to ApiService.getFullscreen (nearby/fullscreen.php).
 */
public class FullscreenInfo {
}
