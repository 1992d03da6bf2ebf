// Stand-in for pmweather's client weather handler.
package dev.protomanly.pmweather.weather;

import java.util.function.Function;

import net.minecraft.world.phys.Vec3;

public record WeatherHandlerClient(Function<Vec3, Float> precipitation) {
    public float getPrecipitation(Vec3 pos) { return precipitation.apply(pos); }
}
