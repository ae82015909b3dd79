package torvabex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-only initializer with nothing to set up.
 */
@Environment(EnvType.CLIENT)
public class EnderGolemScaleplateClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Nothing to set up on the client
    }
}
