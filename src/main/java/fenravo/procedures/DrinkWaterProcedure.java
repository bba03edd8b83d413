/*
 * Gives a water-bottle drink its effect in two stages, linked by an anonymous one-shot listener on
 * the Forge event bus. The first sound plays immediately. The listener keeps the entity, the level
 * and the main-hand stack captured at call time. It counts server ticks and on the third calls
 * run, which repeats the sound, adds water and swaps one bottle for an empty. run unregisters the
 * listener, so each call finishes exactly once.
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
 * Same flow as the cola drink: a sound now, then after three server ticks a second sound, plus 60
 * water and one WATER_BOTTLEEMPITY for one bottle of the stack that was used.
 */
public class DrinkWaterProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Sounds need a Level. Any other LevelAccessor gets no sound, but the delayed water and
		// item change still happen.
		if (world instanceof Level _level) {
			// Both branches play entity.generic.drink at the entity's position, in NEUTRAL, with
			// 0.5 and 1. They differ only in the level call used.
			if (!_level.m_5776_()) {
				_level.m_5594_(null,
						new BlockPos(entity.m_20182_().m_7096_(),
								entity.m_20182_().m_7098_(),
								entity.m_20182_().m_7094_()),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink")),
						SoundSource.NEUTRAL, 0.5f, 1);
			} else {
				_level.m_7785_(entity.m_20182_().m_7096_(),
						entity.m_20182_().m_7098_(),
						entity.m_20182_().m_7094_(),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink")),
						SoundSource.NEUTRAL, 0.5f, 1, false);
			}
		}
		// The stack is captured before the delay, so run takes one from the stack used to drink. A
		// non-living entity gets ItemStack.f_41583_ here and never reaches the item swap.
		ItemStack drunk = entity instanceof LivingEntity _living ? _living.m_21120_(InteractionHand.MAIN_HAND) : ItemStack.f_41583_;
		new Object() {
			// ticks counts finished server ticks since start, and waitTicks holds the target
			// count.
			private int ticks = 0;
			private float waitTicks;
			private LevelAccessor world;

			// Registering this object on EVENT_BUS is what makes tick receive ServerTickEvent,
			// until run unregisters it.
			public void start(LevelAccessor world, int waitTicks) {
				this.waitTicks = waitTicks;
				MinecraftForge.EVENT_BUS.register(this);
				this.world = world;
			}

			@SubscribeEvent
			public void tick(TickEvent.ServerTickEvent event) {
				// Each server tick has one END phase, so ticks rises by one per tick. With
				// waitTicks 3, run happens on the third tick.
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
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink")),
								SoundSource.NEUTRAL, 0.5f, 1);
					} else {
						_level.m_7785_(entity.m_20182_().m_7096_(),
								entity.m_20182_().m_7098_(),
								entity.m_20182_().m_7094_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink")),
								SoundSource.NEUTRAL, 0.5f, 1, false);
					}
				}
				// The limit is tested before the add, so 80 becomes 140. A value of 100 or more
				// gets nothing. Without the capability, the read uses a fresh PlayerVariables and
				// the write is skipped.
				if ((entity
						.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
								null)
						.orElse(new FenravoModVariables.PlayerVariables())).water < 100) {
					{
						double _setval = (entity
								.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
										null)
								.orElse(new FenravoModVariables.PlayerVariables())).water
								+ 60;
						entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).ifPresent(capability -> {
									capability.water = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (entity instanceof LivingEntity _entity) {
					// One is taken from the stack that was drunk from. The empty takes the main hand once
					// that is empty, else it goes to the inventory.
					ItemStack _setstack = new ItemStack(FenravoModItems.WATER_BOTTLEEMPITY.get());
					_setstack.m_41764_(1);
					drunk.m_41774_(1);
					// An empty main hand receives the empty bottle. Otherwise only a player gets
					// it in the inventory; a non-player with a filled hand gets none.
					if (_entity.m_21120_(InteractionHand.MAIN_HAND).m_41619_())
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					else if (_entity instanceof Player _player)
						_player.m_150109_().m_36054_(_setstack);
					// m_6596_ is called on a player's inventory after either placement.
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// Removing the listener stops run from repeating on later ticks, since ticks keeps
				// rising past waitTicks.
				MinecraftForge.EVENT_BUS.unregister(this);
			}
		}.start(world, 3);
	}
}
