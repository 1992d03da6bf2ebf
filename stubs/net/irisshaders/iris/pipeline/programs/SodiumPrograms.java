// Stand-in for Iris's Sodium terrain programs.
package net.irisshaders.iris.pipeline.programs;

public class SodiumPrograms {
    public enum Pass { TERRAIN_CUTOUT, SHADOW_CUTOUT }

    public Pass mapTerrainRenderPass(String pass) {
        if (pass.equals("cutout")) {
            return Pass.TERRAIN_CUTOUT;
        }
        throw new IllegalArgumentException(pass);
    }
}
