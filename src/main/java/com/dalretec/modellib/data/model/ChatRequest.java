package com.dalretec.modellib.data.model;

/**
 * What the app server answers to ApiService.getChatRequest (nearby/chatrequest.php).
 */
public class ChatRequest {
}
