package model;

/**
 * What the app server answers to UserService.getCallNoFaceTip (video/cdr/call_no_face_tip).
 */
public class CallNoFaceTip {
}
