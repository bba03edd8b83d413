/*
 * Holds the per-player values as a Forge capability. At mod setup the sync message is added to
 * FenravoMod's network and PlayerVariables is registered as a capability; each Player entity then
 * gets its own PlayerVariablesProvider, which saves and loads through writeNBT and readNBT. Code
 * that changes the public fields must call syncPlayerVariables itself, since nothing here sends on
 * change; the message carries the same NBT and the client handler copies it in.
 */
package fenravo.network;

import fenravo.FenravoMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The player's stats, kept in a capability on every player, saved with it and synced to its client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FenravoModVariables {
	/**
	 * The provider compares against this exact object, so lookups must use it to find the values.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Uses buffer as encoder, the FriendlyByteBuf constructor as decoder and handler on
		// receipt.
		FenravoMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering the class lets CapabilityManager fill PLAYER_VARIABLES_CAPABILITY.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get this provider, so no other entity carries these values from
			// here.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("fenravo", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns one PlayerVariables, and the LazyOptional hands out that same object,
		 * so edits made through the capability are what serializeNBT saves.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets empty; the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * A new player starts as LostStatusProcedure leaves a respawned one.
	 */
	public static class PlayerVariables {
		/**
		 * Defaults for a fresh capability: water 110 and blood 12000, counters 0 and killplayer
		 * false; readNBT overwrites every one of them.
		 */
		public double water = 110;
		public double blood = 12000;
		public double Days = 0;
		public double timeDays = 0;
		public double ZombieKilled = 0;
		public double PLayerKilled = 0;
		public double Humanity = 0;
		public boolean killplayer = false;

		/**
		 * Sends every value to the player's own client; on the client it does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			// The message keeps a reference to this object, not a copy.
			if (entity instanceof ServerPlayer serverPlayer)
				FenravoMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Keys must match readNBT exactly, case included, as in "PLayerKilled"; a key renamed in
		 * only one of the two methods breaks the round trip.
		 */
		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("water", water);
			nbt.m_128347_("blood", blood);
			nbt.m_128347_("Days", Days);
			nbt.m_128347_("timeDays", timeDays);
			nbt.m_128347_("ZombieKilled", ZombieKilled);
			nbt.m_128347_("PLayerKilled", PLayerKilled);
			nbt.m_128347_("Humanity", Humanity);
			nbt.m_128379_("killplayer", killplayer);
			return nbt;
		}

		/**
		 * Assigns all eight fields from the tag, so a tag lacking a key does not keep the current
		 * value.
		 */
		public void readNBT(CompoundTag nbt) {
			water = nbt.m_128459_("water");
			blood = nbt.m_128459_("blood");
			Days = nbt.m_128459_("Days");
			timeDays = nbt.m_128459_("timeDays");
			ZombieKilled = nbt.m_128459_("ZombieKilled");
			PLayerKilled = nbt.m_128459_("PLayerKilled");
			Humanity = nbt.m_128459_("Humanity");
			killplayer = nbt.m_128471_("killplayer");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decoding side: fills a fresh PlayerVariables from the buffer's tag, so a received
		 * message shares no state with a live capability.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		/**
		 * Sending side: holds the caller's object as is.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// Sends the whole set as one tag, the same form the decoding constructor reads back.
			buffer.m_130079_(message.data.writeNBT());
		}

		/**
		 * On the client, copies the values into the local player's capability, where the HUD reads
		 * them.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The copy runs as queued work; going through writeNBT and readNBT keeps the
			// capability's own object and changes only its fields.
			context.enqueueWork(() -> {
				// A non-null sender means the message reached the server, and it is then ignored.
				if (context.getSender() == null)
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data.writeNBT()));
			});
			// Marked handled at once, before the queued work has run.
			context.setPacketHandled(true);
		}
	}
}
