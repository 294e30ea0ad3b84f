package com.dalretec.modellib.data.model;

/**
 * The send_msg part of a chat request.
 */
public class ChatRequest_SendMsg {
}
