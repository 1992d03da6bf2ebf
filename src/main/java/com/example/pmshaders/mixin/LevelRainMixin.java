/*
 * Redirects Level's rain queries on the client so that rain strength and raining state follow
 * pmweather's precipitation at the camera entity's position. getRainLevel remaps that value
 * through a piecewise curve, and isRaining applies a threshold to it. If the level is not
 * client-side, the handler is not a WeatherHandlerClient, there is no camera entity, or anything
 * throws, the vanilla method runs unchanged.
 */
package com.example.pmshaders.mixin;

import dev.protomanly.pmweather.event.GameBusClientEvents;
import dev.protomanly.pmweather.weather.WeatherHandlerClient;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Level.class)
public abstract class LevelRainMixin {

    @Inject(method = "getRainLevel", at = @At("HEAD"), cancellable = true)
    private void pmshaders$getRainLevel(float partialTicks, CallbackInfoReturnable<Float> cir) {
        try {
            if (((Level) (Object) this).isClientSide && GameBusClientEvents.weatherHandler instanceof WeatherHandlerClient handler) {
                Minecraft mc = Minecraft.getInstance();
                if (mc.cameraEntity != null) {
                    Vec3 camPos = mc.cameraEntity.position();
                    float precip = handler.getPrecipitation(camPos);

                    float mappedRain;
                    // Below 0.05 gives 0. From 0.05 to 0.3 the value maps linearly onto 0.3 to
                    // 0.6, so precip 0.175 gives 0.45. Above 0.3 it climbs a power-0.6 curve from
                    // 0.6 up to 1.0, so precip 1.0 gives 1.0.
                    if (precip < 0.05f) {
                        mappedRain = 0f;
                    } else if (precip < 0.3f) {
                        mappedRain = 0.3f + ((precip - 0.05f) / 0.25f) * 0.3f;
                    } else {
                        float normalized = (precip - 0.3f) / 0.7f;
                        mappedRain = 0.6f + (float)Math.pow(normalized, 0.6) * 0.4f;
                    }
                    
                    // The clamp caps precipitation above 1, which would otherwise push the power
                    // curve past 1.
                    cir.setReturnValue(Math.min(mappedRain, 1.0f));
                }
            }
        } catch (Throwable t) {
            // Safe fallback for missing classes or unexpected issues
        }
    }

    @Inject(method = "isRaining", at = @At("HEAD"), cancellable = true)
    private void pmshaders$isRaining(CallbackInfoReturnable<Boolean> cir) {
        try {
            if (((Level) (Object) this).isClientSide && GameBusClientEvents.weatherHandler instanceof WeatherHandlerClient handler) {
                Minecraft mc = Minecraft.getInstance();
                if (mc.cameraEntity != null) {
                    Vec3 camPos = mc.cameraEntity.position();
                    float precip = handler.getPrecipitation(camPos);
                    // This uses the same 0.05 cutoff as getRainLevel, so isRaining is true exactly
                    // when the mapped rain level is nonzero.
                    cir.setReturnValue(precip >= 0.05f);
                }
            }
        } catch (Throwable t) {
        }
    }
}
