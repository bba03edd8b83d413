/*
 * Builds a test world: the mod is loaded once for the whole run as the client side, and each Game
 * holds a new overworld, a server player joined to it and a client player linked to that server
 * player through a packet listener. The helpers post Forge events to drive ticks and overlay
 * frames, and vars reads the player variables that tests assert on.
 */
package fenravo;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import fenravo.network.FenravoModVariables;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

/**
 * The mod as the stand-in loader loads it (once, as the client), and a fresh overworld with a
 * server player that the client plays as.
 */
final class Game {
	static {
		try {
			// This runs during class initialisation, so the load happens once per JVM; a failure
			// becomes ExceptionInInitializerError and every test that touches Game fails.
			ModLoader.load(Dist.CLIENT);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Draws 0 for every nextInt, so every chance roll passes and every offset is 0. */
	static final Random LOWEST = new Random() {
		@Override
		public int nextInt(int bound) {
			return 0;
		}
	};

	/**
	 * Field order matters: join needs level, and local needs player.
	 */
	final ServerLevel level = new ServerLevel(Level.f_46428_);
	final ServerPlayer player = join("Rick");
	final LocalPlayer local = new LocalPlayer(new ClientLevel(Level.f_46428_), new ClientPacketListener(player));

	Game() {
		// Points the client's current player at this game's local player; each new Game replaces
		// it, so client-side code reads the latest one.
		Minecraft.m_91087_().f_91074_ = local;
	}

	ServerPlayer join(String name) {
		ServerPlayer joined = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), name));
		level.m_7967_(joined);
		return joined;
	}

	Zombie zombie(double x, double y, double z) {
		Zombie zombie = new Zombie(level);
		zombie.m_6034_(x, y, z);
		level.m_7967_(zombie);
		return zombie;
	}

	static FenravoModVariables.PlayerVariables vars(Entity entity) {
		// With orElse(null), an entity without the capability gives the caller null instead of an
		// exception.
		return entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static boolean post(Event event) {
		return MinecraftForge.EVENT_BUS.post(event);
	}

	void serverTicks(int count) {
		// Each tick posts a START event and then an END event, so handlers on either phase see
		// count full ticks.
		for (int i = 0; i < count; i++) {
			post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		}
	}

	void playerTick(net.minecraft.world.entity.player.Player who) {
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, who));
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, who));
	}

	void worldTick() {
		post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, level));
	}

	static List<Gui.Drawn> frame(RenderGameOverlayEvent.ElementType type) {
		// FRAME is static, so it is cleared first and copied afterwards, which keeps one frame's
		// draws apart from the next.
		Gui.FRAME.clear();
		post(new RenderGameOverlayEvent.Pre(new PoseStack(), new Window(320, 240), type));
		return List.copyOf(Gui.FRAME);
	}
}
