/*
 * A rideable mob built on PathfinderMob. The interaction override mounts the clicking player, and
 * the travel override then steers from that passenger each time it is called. createAttributes
 * supplies the base attribute set, and the speed it sets is what the steering reads back.
 */
package fenravo.entity;

import fenravo.init.FenravoModEntities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A motorcycle: a player right-clicks it to ride, and it goes where its rider faces.
 */
public class Motocycle1Entity extends PathfinderMob {
	/**
	 * The packet is not read; the type always comes from FenravoModEntities.MOTOCYCLE_1.
	 */
	public Motocycle1Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(FenravoModEntities.MOTOCYCLE_1.get(), world);
	}

	public Motocycle1Entity(EntityType<Motocycle1Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public SoundEvent m_7515_() {
		// Builds a new ResourceLocation and asks ForgeRegistries.SOUND_EVENTS for
		// fenravo:motosound on every call, so the result is whatever that registry holds for the
		// id.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("fenravo:motosound"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The hand argument is not read, so either hand mounts the player in the same way.
		sourceentity.m_20329_(this);
		return InteractionResult.m_19078_(this.f_19853_.m_5776_());
	}

	/**
	 * While ridden it turns to its rider and moves by the rider's strafe and forward input at its
	 * movement speed.
	 */
	@Override
	public void m_7023_(Vec3 dir) {
		Entity entity = this.m_6688_();
		// Both a passenger (m_20160_) and a LivingEntity from m_6688_ are required; otherwise the
		// incoming dir passes through unchanged.
		if (this.m_20160_() && entity instanceof LivingEntity passenger) {
			this.m_146922_(passenger.m_146908_());
			// The rider's value is halved, so a rider at 40 gives this entity 20.
			this.m_146926_(passenger.m_146909_() * 0.5F);
			this.f_20883_ = passenger.m_146908_();
			this.f_20885_ = passenger.m_146908_();
			// Speed comes from the entity's own Attributes.f_22279_ value, 0.3 unless changed
			// after createAttributes.
			this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
			// The incoming dir is replaced: x takes the passenger's f_20900_, y is 0 and z takes
			// f_20902_, so no vertical input is passed on.
			super.m_7023_(new Vec3(passenger.f_20900_, 0, passenger.f_20902_));
			// Returning here keeps super.m_7023_ from running a second time with the original dir.
			return;
		}
		super.m_7023_(dir);
	}

	/**
	 * Empty; calling it has no effect.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_ and overrides two attributes: f_22279_ to 0.3, the speed used
		// when ridden, and f_22276_ to 10.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
