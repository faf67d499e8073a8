// Stand-in for the Vivo union SDK's account callbacks (a sign-in service, not rebuilt).
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String name, String openid, String authToken);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int i);
}
