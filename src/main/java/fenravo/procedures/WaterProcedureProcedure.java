/*
 * Runs once per player tick and updates the player variables capability in a fixed order: a
 * game-mode step for water, a cap at 115, then a tick counter that rolls into Days. Creative
 * raises water by 1 while it is below 110. Survival lowers it by 0.005 while it is above 0 and
 * deals damage while it is below 10. Any other mode leaves water to the cap alone. Each write
 * reads the value, computes the new one, writes it through ifPresent and syncs, so later steps in
 * the same call see the written value.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WaterProcedureProcedure {
	/**
	 * The event arrives for both START and END phases; keeping only END applies one step per tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Game mode is read from the ServerPlayer when the entity is one. Otherwise, where m_5776_
		// is true, it comes from the client's player info for this profile id, which is
		// null-checked before m_105325_ is read. Anything else counts as not creative.
		if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(entity)) {
			// The test is strict below 110, so the value can overshoot: 109.5 becomes 110.5, after
			// which it stops rising.
			if ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FenravoModVariables.PlayerVariables())).water < 110) {
				{
					double _setval = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new FenravoModVariables.PlayerVariables())).water + 1;
					entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.water = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		} else if (new Object() {
			// Same lookup as above, matched against SURVIVAL; adventure and spectator fail both
			// checks, so their water is neither raised nor drained.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
				} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
				}
				return false;
			}
		}.checkGamemode(entity)) {
			// Only the above-zero test guards the step, so 0.003 becomes -0.002 and then stays
			// there. Starting from 100, reaching 10 takes 90 / 0.005 = 18000 ticks.
			if ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FenravoModVariables.PlayerVariables())).water > 0) {
				{
					double _setval = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new FenravoModVariables.PlayerVariables())).water - 0.005;
					entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.water = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Tested after the drain, so damage of 1 via DamageSource.f_19318_ lands on every tick
			// that ends below 10.
			if ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FenravoModVariables.PlayerVariables())).water < 10) {
				entity.m_6469_(DamageSource.f_19318_, 1);
			}
		}
		// Applied in every game mode and after the steps above, so it also trims larger jumps such
		// as 99 + 60 = 159 from a canteen down to 115.
		if ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).water > 115) {
			{
				double _setval = 115;
				entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.water = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
		// The check below sees this increment in the same call: 23499 becomes 23500 and is reset
		// to 0 at once, so Days grows by one every 23500 calls.
		if ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).timeDays < 23500) {
			{
				double _setval = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).orElse(new FenravoModVariables.PlayerVariables())).timeDays + 1;
				entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.timeDays = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
		if ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).timeDays >= 23500) {
			{
				double _setval = 0;
				entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.timeDays = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double _setval = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).orElse(new FenravoModVariables.PlayerVariables())).Days + 1;
				entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Days = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
