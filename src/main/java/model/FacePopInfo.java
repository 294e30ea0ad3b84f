package model;

/**
 * The face-check popup that the server asks the call screen to show.
 */
public class FacePopInfo {
}
