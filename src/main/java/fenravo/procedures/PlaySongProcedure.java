/*
 * Every 200 counted world ticks, plays the fenravo:thewalkingdeadsong sound at each player of the
 * ticking level for whom m_6084_ is true and m_5833_ is false. tickCounter is static and shared by
 * all server levels. With three levels ticking, it reaches 200 in about 67 server ticks, and only
 * the level that reaches it plays.
 */
package fenravo.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class PlaySongProcedure {
	private static final ResourceLocation MUSIC = new ResourceLocation("fenravo", "thewalkingdeadsong");
	private static int tickCounter = 0;
	private static final int RESTART_INTERVAL = 200;

	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		if (!(event.world instanceof ServerLevel serverLevel))
			return;

		tickCounter++;
		if (tickCounter < RESTART_INTERVAL)
			return;
		tickCounter = 0;

		for (Player player : serverLevel.m_6907_()) {
			if (player.m_6084_() && !player.m_5833_()) {
				SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(MUSIC);
				serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
						sound, SoundSource.MUSIC, 1.0F, 1.0F);
			}
		}
	}

	public static void execute() {
	}
}
