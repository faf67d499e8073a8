// Replacement for the game plugin SDK's settings helper: reads the plugin's settings asset and its slots.
package com.dalnora.game.plugin.sdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FUtils {
    public static final String CONFIG_FILE = "plugin_config.json";

    /** The settings file's text, or "" when it cannot be read. */
    public static String getFromAssets(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            AdLog.e("配置文件读取失败: " + e);
            return "";
        }
    }

    /** The slot with that site id from the settings, or null when there is none. */
    public static FSlot findAdSlotBySite(Context context, String siteId) {
        try {
            JSONArray slots = new JSONObject(getFromAssets(context)).getJSONArray("slots");
            for (int i = 0; i < slots.length(); i++) {
                JSONObject slot = slots.getJSONObject(i);
                if (slot.getString("siteId").equals(siteId)) {
                    return new FSlot(siteId, slot.getString("slotId"), slot.getInt("adType"));
                }
            }
        } catch (JSONException e) {
            AdLog.e("配置文件格式错误: " + e);
        }
        return null;
    }
}
