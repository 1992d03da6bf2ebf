// Stand-in for the Minecraft client; main is the example start, doing the host's part.
package net.minecraft.client;

import com.example.pmshaders.PMShaders;
import dev.protomanly.pmweather.addons.AddonHelper;
import dev.protomanly.pmweather.event.GameBusClientEvents;
import dev.protomanly.pmweather.weather.WeatherHandlerClient;
import net.irisshaders.iris.pipeline.programs.SodiumPrograms;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Entity cameraEntity;

    public static Minecraft getInstance() { return INSTANCE; }

    public static void main(String[] args) {
        ModList.LOADED.add("pmweather");
        ModLoadingContext.activeContainer = PMShaders.MODID;
        new PMShaders();
        INSTANCE.cameraEntity = new Entity(new Vec3(0, 64, 0));
        Level level = new Level();
        level.isClientSide = true;
        for (String arg : args) {
            float precip = Float.parseFloat(arg);
            GameBusClientEvents.weatherHandler = new WeatherHandlerClient(pos -> precip);
            System.out.println(arg + ": rain " + level.getRainLevel(1f) + ", raining " + level.isRaining());
        }
        System.out.println("unknown pass: " + new SodiumPrograms().mapTerrainRenderPass("foliage"));
        System.out.println("addons: " + AddonHelper.ADDONS);
    }
}
