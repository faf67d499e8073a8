// Stand-in for the Vivo union SDK's exit callbacks (not rebuilt).
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
