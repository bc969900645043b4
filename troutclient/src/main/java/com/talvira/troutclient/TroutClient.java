/*
 * Forge mod entry point whose constructor runs once at load: it calls TroutNetwork.register and
 * registers ClientConfig.SPEC as the client config that every other class here reads.
 */
package com.talvira.troutclient;

import com.talvira.troutclient.client.ClientConfig;
import com.talvira.troutclient.network.TroutNetwork;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(TroutClient.MOD_ID)
public final class TroutClient {
    public static final String MOD_ID = "troutclient";

    public TroutClient() {
        TroutNetwork.register();
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
    }
}
