package com.dalretec.modellib.data.model;

/**
 * What the app server answers to ApiService.getAvatarNotice (nearby/fullscreen/avatar_not.php).
 */
public class ErrorDialogInfo {
}
