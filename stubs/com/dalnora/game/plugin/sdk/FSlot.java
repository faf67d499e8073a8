// Replacement for the game plugin SDK's ad slot: a site id, the network's position id and an ad type.
package com.dalnora.game.plugin.sdk;

public class FSlot {
    private final String siteId;
    private final String slotId;
    private final int adType;

    public FSlot(String siteId, String slotId, int adType) {
        this.siteId = siteId;
        this.slotId = slotId;
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSlotId() {
        return slotId;
    }
}
