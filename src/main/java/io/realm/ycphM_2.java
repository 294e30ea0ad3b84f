/*
 * Declares two accessor pairs, one typed ChatRequest_Chatcell_CellFrom and one
 * ChatRequest_Chatcell_CellTo, with no state of its own.
 */
package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo;

public interface ycphM_2 {
    public void KPVD(ChatRequest_Chatcell_CellTo value);
    public void KfZpX(ChatRequest_Chatcell_CellFrom value);
    public ChatRequest_Chatcell_CellTo ZpXFJ();
    public ChatRequest_Chatcell_CellFrom lCVtbk4M4();
}
