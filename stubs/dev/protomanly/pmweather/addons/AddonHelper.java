// Stand-in for pmweather's addon registry.
package dev.protomanly.pmweather.addons;

import java.util.ArrayList;
import java.util.List;

public class AddonHelper {
    public static final List<AddonInfo> ADDONS = new ArrayList<>();

    public static void registerAddon(AddonInfo info) { ADDONS.add(info); }
}
