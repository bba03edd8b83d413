/*
 * Captures the main-hand stack at once, then hands the delayed work to a one-off anonymous
 * listener on the Forge event bus. The listener counts server ticks, calls run once the count
 * reaches the wait, and unregisters itself at the end of run. The sound call depends on m_5776_:
 * when it is false, m_5594_ runs with a null player and a BlockPos built from the entity position;
 * when it is true, m_7785_ runs with the raw coordinates. Water changes go through the player
 * variables capability, and each is followed by syncPlayerVariables.
 */
package fenravo.procedures;

import fenravo.init.FenravoModItems;
import fenravo.network.FenravoModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the drink sound now, then three server ticks later plays it again, adds 60 water when
 * below 100, and trades the canteen that was used for one EMPITY_CATEEN.
 */
public class WaterCateenRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any sound, capture or listener, so nothing is scheduled.
		if (entity == null)
			return;
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null,
						new BlockPos(entity.m_20182_().m_7096_(),
								entity.m_20182_().m_7098_(),
								entity.m_20182_().m_7094_()),
						ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("entity.generic.drink")),
						SoundSource.NEUTRAL, 0.5f, 1);
			} else {
				_level.m_7785_(entity.m_20182_().m_7096_(),
						entity.m_20182_().m_7098_(),
						entity.m_20182_().m_7094_(),
						ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("entity.generic.drink")),
						SoundSource.NEUTRAL, 0.5f, 1, false);
			}
		}
		// The stack is read now rather than in run, so the later m_41774_(1) acts on this stack
		// object even if the hand holds something else three ticks later. An entity that is not a
		// LivingEntity gets ItemStack.f_41583_ instead.
		ItemStack drunk = entity instanceof LivingEntity _living ? _living.m_21120_(InteractionHand.MAIN_HAND) : ItemStack.f_41583_;
		new Object() {
			// Raised by tick and compared against waitTicks, which start sets to 3 here.
			private int ticks = 0;
			private float waitTicks;
			private LevelAccessor world;

			public void start(LevelAccessor world, int waitTicks) {
				this.waitTicks = waitTicks;
				MinecraftForge.EVENT_BUS.register(this);
				this.world = world;
			}

			@SubscribeEvent
			public void tick(TickEvent.ServerTickEvent event) {
				// Only the END phase counts, so each server tick adds one; with a wait of 3, run
				// fires on the third END after start.
				if (event.phase == TickEvent.Phase.END) {
					this.ticks += 1;
					if (this.ticks >= this.waitTicks)
						run();
				}
			}

			private void run() {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								new BlockPos(entity.m_20182_().m_7096_(),
										entity.m_20182_().m_7098_(),
										entity.m_20182_().m_7094_()),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.generic.drink")),
								SoundSource.NEUTRAL, 0.5f, 1);
					} else {
						_level.m_7785_(entity.m_20182_().m_7096_(),
								entity.m_20182_().m_7098_(),
								entity.m_20182_().m_7094_(),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.generic.drink")),
								SoundSource.NEUTRAL, 0.5f, 1, false);
					}
				}
				// A missing capability reads as a fresh PlayerVariables, and the ifPresent below
				// then writes nothing. The test is strict: 99 becomes 159, which
				// WaterProcedureProcedure clamps to 115 on a later player tick, while exactly 100
				// gets no water.
				if ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water < 100) {
					{
						double _setval = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new FenravoModVariables.PlayerVariables())).water + 60;
						entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.water = _setval;
									// The sync sits inside ifPresent, so nothing is sent when the
									// capability is missing.
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (entity instanceof LivingEntity _entity) {
					// One is taken from the stack that was drunk from. The empty takes the main hand once
					// that is empty, else it goes to the inventory.
					ItemStack _setstack = new ItemStack(FenravoModItems.EMPITY_CATEEN.get());
					_setstack.m_41764_(1);
					drunk.m_41774_(1);
					if (_entity.m_21120_(InteractionHand.MAIN_HAND).m_41619_())
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					else if (_entity instanceof Player _player)
						_player.m_150109_().m_36054_(_setstack);
					// This runs for any player, whichever branch placed the empty canteen.
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// Unregistering last means run happens once per execute call; until then the
				// listener keeps receiving server ticks.
				MinecraftForge.EVENT_BUS.unregister(this);
			}
		}.start(world, 3);
	}
}
