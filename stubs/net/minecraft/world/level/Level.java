// Stand-in for Minecraft's level, with its own rain level.
package net.minecraft.world.level;

public class Level {
    public boolean isClientSide;
    public float rainLevel;

    public float getRainLevel(float partialTicks) { return rainLevel; }

    /**
     * Minecraft's isRaining needs getRainLevel(1) above 0.2, not above 0.
     */
    public boolean isRaining() { return rainLevel > 0; }
}
