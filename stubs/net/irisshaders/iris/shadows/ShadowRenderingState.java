// Stand-in for Iris's shadow pass state, set while the shadow pass renders.
package net.irisshaders.iris.shadows;

public class ShadowRenderingState {
    public static boolean rendering;

    public static boolean areShadowsCurrentlyBeingRendered() { return rendering; }
}
