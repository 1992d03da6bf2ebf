/*
 * Mixin on the Iris rendering pipeline that, at the end of each level-render finalization, looks
 * up the Veil post-processing pipeline registered under pmweather:volumes and runs it, so that
 * pass is composited after Iris has finished. Veil is reached entirely through reflection. Any
 * reflective failure, including an exception thrown inside an invoked method (which arrives
 * wrapped), skips the pass for that frame and lets rendering continue.
 */
package com.example.pmshaders.mixin;

import java.lang.reflect.Method;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.irisshaders.iris.pipeline.IrisRenderingPipeline", remap = false)
public class IrisPipelineMixin {

    private static final ResourceLocation PMWEATHER_VOLUMES =
            ResourceLocation.fromNamespaceAndPath("pmweather", "volumes");
    
    @Inject(method = "finalizeLevelRendering", at = @At("TAIL"), remap = false)
    private void pmshaders$compositePmweatherCloudsAfterIris(CallbackInfo ci) {
        try {
            Class<?> veilRenderSystem = Class.forName("foundry.veil.api.client.render.VeilRenderSystem");
            Object veilRenderer = veilRenderSystem.getMethod("renderer").invoke(null);
            Object postProcessing = veilRenderer.getClass().getMethod("getPostProcessingManager").invoke(veilRenderer);
            // A null result means no pipeline is registered under that id, so there is nothing to
            // run.
            Object pipeline = postProcessing.getClass().getMethod("getPipeline", ResourceLocation.class)
                    .invoke(postProcessing, PMWEATHER_VOLUMES);

            if (pipeline == null) {
                return;
            }

            // runPipeline is matched by name and a single parameter rather than by its exact
            // signature, and only the first match is invoked.
            for (Method method : postProcessing.getClass().getMethods()) {
                if (method.getName().equals("runPipeline") && method.getParameterCount() == 1) {
                    method.invoke(postProcessing, pipeline);
                    return;
                }
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
