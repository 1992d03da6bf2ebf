/*
 * Mod entry point that registers this mod with pmweather's addon helper, passing its active mod
 * container and a one-entry string list, but only when the pmweather mod is loaded.
 */
package com.example.pmshaders;

import dev.protomanly.pmweather.addons.AddonHelper;
import dev.protomanly.pmweather.addons.AddonInfo;

import java.util.List;

import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;

@Mod(PMShaders.MODID)
public class PMShaders
{
    public static final String MODID = "pmshaders";

    public PMShaders()
    {
        // Returning early means pmweather's addon classes are never touched when that mod is
        // absent.
        if (!ModList.get().isLoaded("pmweather")) return;

        AddonInfo addonInfo = new AddonInfo(
                ModLoadingContext.get().getActiveContainer(),
                List.of("0.17")
        );

        AddonHelper.registerAddon(addonInfo);
    }
}
