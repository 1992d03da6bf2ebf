/*
 * Runs the stub client start and checks its printed rain levels, its fallback for an unknown
 * terrain pass and its addon list, then checks the unknown-pass fallback while a shadow pass is
 * flagged.
 */
package com.example.pmshaders;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.irisshaders.iris.pipeline.programs.SodiumPrograms;
import net.irisshaders.iris.shadows.ShadowRenderingState;
import net.minecraft.client.Minecraft;

import org.junit.Test;

public class PMShadersTest {
    // Precipitation below and at each edge of the rain rule, and above 1; a server level keeps its rain.
    @Test
    public void startMapsRainAndRegistersAddon() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Minecraft.main writes its results with println, so capturing System.out lets the
        // assertion compare the exact text.
        System.setOut(new PrintStream(printed));
        Minecraft.main(new String[] {"0.04", "0.05", "0.3", "1.5"});
        assertEquals(String.join("\n",
                "0.04: rain 0.0, raining false",
                "0.05: rain 0.3, raining true",
                "0.3: rain 0.6, raining true",
                "1.5: rain 1.0, raining true",
                "unknown pass: TERRAIN_CUTOUT",
                "addons: [AddonInfo[container=pmshaders, versions=[0.17]]]\n"), printed.toString());
        // A fresh Level is not client side and its own rainLevel stays 0, so it reports no rain.
        assertEquals(false, new net.minecraft.world.level.Level().isRaining());
    }

    @Test
    public void unknownPassInShadowPassFallsBackToShadowCutout() {
        // The flag is static, so it is cleared after the mapping to leave later code outside a
        // shadow pass.
        ShadowRenderingState.rendering = true;
        assertEquals(SodiumPrograms.Pass.SHADOW_CUTOUT, new SodiumPrograms().mapTerrainRenderPass("foliage"));
        ShadowRenderingState.rendering = false;
    }
}
