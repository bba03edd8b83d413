/*
 * Sets up the mod when the loader constructs it. It attaches each content registry to the mod
 * event bus and provides one network channel, to which message types are added with sequential
 * IDs.
 */
package fenravo;

import fenravo.init.FenravoModBlocks;
import fenravo.init.FenravoModEntities;
import fenravo.init.FenravoModFeatures;
import fenravo.init.FenravoModItems;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("fenravo")
public class FenravoMod {
	public static final Logger LOGGER = LogManager.getLogger(FenravoMod.class);
	public static final String MODID = "fenravo";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel reports version "1". Both the client-side and server-side checks accept a remote
	 * side only if its version string equals "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	/**
	 * Assigns IDs in call order starting at 0, so both sides must register the same message types
	 * in the same order for the IDs to match.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Only the registries attached here to the mod event bus get their entries registered.
	 */
	public FenravoMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		FenravoModBlocks.REGISTRY.register(bus);
		FenravoModItems.REGISTRY.register(bus);
		FenravoModEntities.REGISTRY.register(bus);
		FenravoModFeatures.REGISTRY.register(bus);
	}
}
