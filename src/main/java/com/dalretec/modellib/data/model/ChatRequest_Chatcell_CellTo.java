package com.dalretec.modellib.data.model;

/**
 * The receiving cell of a chat request.
 */
public class ChatRequest_Chatcell_CellTo {
}
