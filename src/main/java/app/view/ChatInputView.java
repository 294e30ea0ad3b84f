/*
 * Chat input callbacks covering edits with a position, emoji picks, sends tagged with a source
 * code, at-user display, hints and clearing.
 */
package app.view;

public interface ChatInputView extends base.BaseView {
    void onInputChanged(String input, int pos);
    void onEmojiSelected(String input);
    void onSendText(String input, int source);

    void showAtUser(String path, String nick);
    void showInputHint(String path);
    void clearInput();
}
