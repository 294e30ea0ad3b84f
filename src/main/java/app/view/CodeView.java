/*
 * Two callbacks, one for a code obtained and one for a failed code send.
 */
package app.view;

public interface CodeView extends base.BaseView {
    void getCodeSuccess();

    void onCodeSendFailed();
}
