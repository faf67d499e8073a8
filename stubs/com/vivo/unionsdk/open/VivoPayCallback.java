// Stand-in for the Vivo union SDK's pay callback (a billing service, not rebuilt).
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(String transactNo, boolean success, String msg);
}
