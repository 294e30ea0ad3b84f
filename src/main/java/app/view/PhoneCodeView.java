/*
 * Code callbacks for obtained, expired, or error text; getCodeSuccess matches CodeView's.
 */
package app.view;

public interface PhoneCodeView extends base.BaseView {
    void getCodeSuccess();

    void onCodeExpired();
    void showCodeError(String msg);
}
