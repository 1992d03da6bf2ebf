package com.example.pmshaders.mixin;

import net.irisshaders.iris.pipeline.programs.SodiumPrograms;
import net.irisshaders.iris.shadows.ShadowRenderingState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SodiumPrograms.class, remap = false)
public class SodiumProgramsMixin {
    // Render passes Iris cannot map (such as Veil foliage passes) fall back to the cutout
    // terrain or shadow pass instead of throwing.
    @Inject(method = "mapTerrainRenderPass", at = @At(value = "NEW", target = "java/lang/IllegalArgumentException"), cancellable = true, remap = false)
    private void pmshaders$mapVeilFoliagePass(CallbackInfoReturnable<SodiumPrograms.Pass> cir) {
        // Runs where the IllegalArgumentException would be created, so the result is set instead
        // of throwing.
        cir.setReturnValue(ShadowRenderingState.areShadowsCurrentlyBeingRendered()
                ? SodiumPrograms.Pass.SHADOW_CUTOUT
                : SodiumPrograms.Pass.TERRAIN_CUTOUT);
    }
}
