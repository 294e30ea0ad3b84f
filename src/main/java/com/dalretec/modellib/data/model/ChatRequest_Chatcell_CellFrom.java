package com.dalretec.modellib.data.model;

/**
 * The sending cell of a chat request.
 */
public class ChatRequest_Chatcell_CellFrom {
}
