// Stand-in for NeoForge's loading context; whoever constructs a mod sets its id as the container.
package net.neoforged.fml;

public class ModLoadingContext {
    public static String activeContainer;

    public static ModLoadingContext get() { return new ModLoadingContext(); }

    /**
     * Returns the id here, where NeoForge returns a ModContainer.
     */
    public String getActiveContainer() { return activeContainer; }
}
