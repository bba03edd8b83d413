/*
 * Carries two ints from client to server and acts on the sending player in queued work. The int
 * constructor builds the outgoing message; buffer and the FriendlyByteBuf constructor move the
 * fields in one fixed order. registerMessage adds it to FenravoMod's network at common setup.
 */
package fenravo.network;

import fenravo.FenravoMod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the survival vision key goes down (type 0) or up (type 1, with the time it was held).
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SurvivalVisionMessage {
	int type, pressedms;

	public SurvivalVisionMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public SurvivalVisionMessage(FriendlyByteBuf buffer) {
		// Reads type then pressedms, the order buffer writes them; changing one side alone swaps
		// the two values.
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(SurvivalVisionMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(SurvivalVisionMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action runs with getSender(), the player who sent the message.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * Night vision, without particles, for as long as the key is held.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.f_19853_;
		// Nothing is done for a player outside loaded chunks.
		if (!world.m_46749_(entity.m_142538_()))
			return;
		// Type 0 adds the effect with a duration of Integer.MAX_VALUE, so it lasts until a type 1
		// message removes it.
		if (type == 0) {
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, Integer.MAX_VALUE, 0, false, false));
		}
		// Any type other than 0 or 1 changes nothing.
		if (type == 1) {
			entity.m_21195_(MobEffects.f_19611_);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered at common setup with buffer as encoder, the FriendlyByteBuf constructor as
		// decoder and handler on receipt.
		FenravoMod.addNetworkMessage(SurvivalVisionMessage.class, SurvivalVisionMessage::buffer, SurvivalVisionMessage::new, SurvivalVisionMessage::handler);
	}
}
