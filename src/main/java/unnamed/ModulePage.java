/*
 * Reads the whole answer in its constructor: status, title and HTML as text, the background colour
 * parsed once, and one ModuleConfig for each entry of Modules.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page from /module/ModulePage: either its HTML, or its blocks on a background colour or
 * picture.
 */
public final class ModulePage implements Serializable {
    public final ApiResult2 status;
    public final String title;
    public final String html;
    /** 0 when the page names no colour. */
    public final int backgroundColor;
    public final String backgroundUrl;
    public final ArrayList<ModuleConfig> modules = new ArrayList<ModuleConfig>();

    public ModulePage(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        title = node.getString("Title");
        html = node.getString("Html");
        String colour = node.getString("BackgroundColor");
        // parseColor("#00000000") also gives 0, so a fully transparent colour looks the same as no
        // colour. An unreadable value throws IllegalArgumentException.
        backgroundColor = colour.equals("") ? 0 : Color.parseColor(colour);
        backgroundUrl = node.getString("BackgroundUrl");
        for (JsonNode module : node.getList("Modules")) {
            modules.add(new ModuleConfig(module));
        }
    }
}
