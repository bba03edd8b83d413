// Stand-in for the host (Forge 40): a message channel between this machine's client and server, with no
// socket: a message is encoded into a buffer, decoded and handed to its handler. To the server it comes
// from the server player the client plays as; to the client it arrives only when the client plays as the
// target player.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	public final ResourceLocation name;
	public final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
		if (messages.values().stream().anyMatch(message -> message.index() == index))
			throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
		messages.put(type, new Message<>(index, encoder, decoder, consumer));
	}

	public <M> void sendToServer(M message) {
		ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
		if (connection != null)
			deliver(message, connection.player());
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
		if (connection != null && connection.player() == target.target())
			deliver(message, null);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, ServerPlayer sender) {
		Message<M> registered = (Message<M>) messages.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		registered.encoder().accept(message, buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		registered.consumer().accept(registered.decoder().apply(buffer), () -> context);
	}
}
