// Stand-in for the Vivo ad SDK's splash load error (an ad service, not rebuilt): a code and a message.
package com.vivo.ad.model;

import com.vivo.mobilead.model.VivoAdError;

public class AdError extends VivoAdError {
    public AdError(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
