/*
 * On each EntityJoinWorldEvent, a Zombie, or an entity with one of four listed registry names,
 * gets 8 plus a random fraction passed to m_21153_ and gets two goals. ZombieGroupGoal handles the
 * case with no target: it picks the nearest attackable entity and spreads it to nearby zombies,
 * paths to a dark covered spot when at least ten zombies are near, or follows a leader. With a
 * target, the same goal breaks weak blocks on the line toward it. ZombieHeadFrontalTargetGoal
 * looks for players within 10 who pass a 270-degree view check. Both goals read the target with
 * m_5448_ and set it with m_6710_, and each goal keeps its own cooldowns.
 */
package fenravo.procedures;

import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Afegeix als zombis trencament de blocs febles i comportament de manada.
 */
@Mod.EventBusSubscriber
public class ZombieIntelligenceProcedure {

    @SubscribeEvent
    public static void onEntitySpawned(EntityJoinWorldEvent event) {
        execute(event, event.getEntity());
    }

    /**
     * Entry point for callers that have no event; it runs the same setup as the event path, with
     * null as the event.
     */
    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;

        // A null registry name becomes an empty string, which matches none of the listed names, so
        // only the Zombie instanceof test can still select such an entity.
        String entityName = entity.m_6095_().getRegistryName() != null
                ? entity.m_6095_().getRegistryName().toString()
                : "";

        if (entity instanceof Zombie
                || entityName.equals("craftingdeadsurvival:giant_zombie")
                || entityName.equals("craftingdeadsurvival:weak_zombie")
                || entityName.equals("craftingdeadsurvival:tank_zombie")
                || entityName.equals("craftingdeadsurvival:fast_zombie")) {
            Zombie zombie = (Zombie) entity;

            // Vida entre 8 i 9 HP
            float newHealth = 8.0f + zombie.m_21187_().nextFloat();
            // If nextFloat returns 0.25, the value passed to m_21153_ is 8.25.
            zombie.m_21153_(newHealth);

            zombie.m_6710_(null);
            zombie.m_20254_(0);

            // Afegir IA de cohesió i atac frontal
            zombie.f_21345_.m_25352_(8, new ZombieGroupGoal(zombie));
            // The frontal goal gets viewAngle 270 and detectionDistance 10.0 and is added to
            // f_21346_ with 0, while the group goal went to f_21345_ with 8.
            zombie.f_21346_.m_25352_(0, new ZombieHeadFrontalTargetGoal(zombie, 270, 10.0));
        }
    }

    // IA de cohesió + atac de blocs febles
    private static class ZombieGroupGoal extends Goal {
        private final Zombie zombie;
        /**
         * Kept between calls and replaced only when it is null, fails m_6084_, or exceeds the
         * m_20280_ limit of 3600.
         */
        private Zombie leader;
        /**
         * Each cooldown drops by one per m_8037_ call and lets its action run at zero or below.
         * Regroup and shelter are rearmed whenever their branch is entered, but block breaking is
         * rearmed only after a block actually breaks.
         */
        private int regroupCooldown = 0;
        private int wanderCooldown = 0;
        private int blockBreakCooldown = 0;
        private int shelterCooldown = 0;

        // --- Paràmetres ---
        private static final double GROUP_SEARCH_RADIUS = 50.0;
        /**
         * Used for the shelter head count and for the alert sweep; the leader search uses the
         * wider GROUP_SEARCH_RADIUS of 50.
         */
        private static final double GROUP_MEMBER_RADIUS = 40.0;
        /**
         * Caps one alert at the first 150 zombies in list order, which need not be the nearest.
         */
        private static final int GROUP_LIMIT = 150;
        private static final double AGGRO_DETECT_RADIUS = 12.0;

        public ZombieGroupGoal(Zombie zombie) {
            this.zombie = zombie;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Starting and continuing both depend only on m_6084_ of the zombie.
            return zombie.m_6084_();
        }

        @Override
        public boolean m_8045_() {
            return zombie.m_6084_();
        }

        @Override
        public void m_8037_() {
            Level level = zombie.f_19853_;
            // When f_46443_ is set nothing happens, not even the cooldown countdown.
            if (level.f_46443_)
                return;

            if (regroupCooldown > 0) regroupCooldown--;
            if (wanderCooldown > 0) wanderCooldown--;
            if (blockBreakCooldown > 0) blockBreakCooldown--;
            if (shelterCooldown > 0) shelterCooldown--;

            // Buscar objectiu si no en té
            if (zombie.m_5448_() == null) {
                // This runs on every call while m_5448_ is null, with no cooldown. A hit sets the
                // closest candidate by m_20280_, alerts zombies within 40, and ends the call.
                List<LivingEntity> localTargets = level.m_6443_(
                        LivingEntity.class,
                        new AABB(zombie.m_142538_()).m_82400_(AGGRO_DETECT_RADIUS),
                        e -> isAttackableTarget(zombie, e)
                );

                if (!localTargets.isEmpty()) {
                    localTargets.sort((a, b) -> Double.compare(a.m_20280_(zombie), b.m_20280_(zombie)));
                    LivingEntity detected = localTargets.get(0);
                    zombie.m_6710_(detected);
                    alertNearbyGroup(level, detected, zombie);
                    return;
                }
            }

            // Amagar-se de dia quan el grup és gran
            if (level.m_46461_() && shelterCooldown <= 0 && zombie.m_5448_() == null) {
                // The cooldown is rearmed before the head count, so a failed attempt still waits,
                // e.g. 100 + 37 = 137 calls.
                shelterCooldown = 100 + zombie.m_21187_().nextInt(100);
                List<Zombie> nearbyZombies = level.m_6443_(Zombie.class,
                        new AABB(zombie.m_142538_()).m_82400_(GROUP_MEMBER_RADIUS),
                        z -> z.m_6084_());

                // The filter does not exclude this zombie, so it plus nine others within 40 is
                // enough.
                if (nearbyZombies.size() >= 10) {
                    BlockPos shelter = findDarkSpotNearby(level, zombie.m_142538_(), 15);
                    if (shelter != null) {
                        zombie.m_21573_().m_26519_(shelter.m_123341_(), shelter.m_123342_(), shelter.m_123343_(), 1.0);
                        return;
                    }
                }
            }

            // Trencar blocs
            if (zombie.m_5448_() != null && blockBreakCooldown <= 0) {
                LivingEntity target = zombie.m_5448_();
                tryBreakBlocksBetween(level, target);
            }

            // Comportament de grup
            if (regroupCooldown <= 0 && zombie.m_5448_() == null) {
                // This branch needs m_5448_ to be null, the opposite of block breaking; e.g.
                // nextInt(40) returning 12 rearms it to 52.
                regroupCooldown = 40 + zombie.m_21187_().nextInt(40);
                handleGroupBehavior(level);
            }
        }

        /**
         * For radius 15 this checks 31 by 31 columns, seven layers each from dy -3 to 3, 6727
         * positions at most. It returns the first match in x, then z, then y order rather than the
         * nearest, or null when none qualifies.
         */
        private BlockPos findDarkSpotNearby(Level level, BlockPos origin, int radius) {
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    for (int dy = -3; dy <= 3; dy++) {
                        pos.m_122178_(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
                        if (level.m_46859_(pos)) {
                            int light = level.m_46803_(pos);
                            boolean hasCeiling = !level.m_45527_(pos);
                            if (light <= 7 && hasCeiling) {
                                return pos.m_7949_();
                            }
                        }
                    }
                }
            }
            return null;
        }

        private void handleGroupBehavior(Level level) {
            // Unlike the shelter count, this list excludes the zombie itself, so the leader is
            // never this zombie.
            List<Zombie> nearbyZombies = level.m_6443_(Zombie.class,
                    new AABB(zombie.m_142538_()).m_82400_(GROUP_SEARCH_RADIUS),
                    e -> e.m_6084_() && e != zombie);

            if (!nearbyZombies.isEmpty()) {
                // 60 * 60 is 3600. Past that m_20280_ value the leader is replaced by the first
                // zombie in the list, which is not necessarily the closest.
                if (leader == null || !leader.m_6084_() || leader.m_20280_(zombie) > 60 * 60) {
                    leader = nearbyZombies.get(0);
                }

                if (leader != null && leader.m_6084_() && leader != zombie) {
                    Vec3 targetPos = leader.m_20182_();
                    double dist = zombie.m_20270_(leader);
                    if (dist > 3.0) {
                        zombie.m_21573_().m_26519_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 1.0);
                    }

                    // A leader's target spreads to zombies within 40 of the leader, which can
                    // include this zombie.
                    if (leader.m_5448_() != null) {
                        LivingEntity leaderTarget = leader.m_5448_();
                        alertNearbyGroup(level, leaderTarget, leader);
                    }
                }
            }
        }

        // ===== Funció per trencar blocs febles =====
        private void tryBreakBlocksBetween(Level level, LivingEntity target) {
            if (target == null)
                return;

            Vec3 zombiePos = zombie.m_20182_();
            Vec3 targetPos = target.m_20182_();

            Vec3 dir = targetPos.m_82546_(zombiePos).m_82541_().m_82490_(1.0);

            // Four points are sampled, dir scaled by 0, 1, 2 and 3 from zombiePos, so the first
            // point is zombiePos itself; each point is floored to a block position.
            for (int i = 0; i < 4; i++) {
                Vec3 checkPos = zombiePos.m_82549_(dir.m_82490_(i));
                BlockPos bp = new BlockPos(Mth.m_14107_(checkPos.f_82479_), Mth.m_14107_(checkPos.f_82480_), Mth.m_14107_(checkPos.f_82481_));
                BlockState state = level.m_8055_(bp);

                // The first block on the line that fails m_60795_ and has one of the five
                // materials is broken, and the scan stops, so at most one block goes per call.
                if (!state.m_60795_()) {
                    Material material = state.m_60767_();
                    // Materials que el zombi pot trencar
                    boolean isWeakBlock = material == Material.f_76314_
                            || material == Material.f_76315_
                            || material == Material.f_76317_
                            || material == Material.f_76275_
                            || material == Material.f_76274_;

                    if (isWeakBlock) {
                        level.m_46953_(bp, true, zombie);
                        // When nothing breakable is found, the cooldown stays at zero and the
                        // check repeats on the next call; after a break it is e.g. 30 + 20 = 50.
                        blockBreakCooldown = 30 + zombie.m_21187_().nextInt(30);
                        return;
                    }
                }
            }
        }

        private void alertNearbyGroup(Level level, LivingEntity target, Zombie sourceZombie) {
            if (target == null || !target.m_6084_())
                return;

            // The filter keeps sourceZombie, so it receives the target too.
            List<Zombie> nearby = level.m_6443_(Zombie.class,
                            new AABB(sourceZombie.m_142538_()).m_82400_(GROUP_MEMBER_RADIUS),
                            z -> z.m_6084_())
                    .stream()
                    .limit(GROUP_LIMIT)
                    .collect(Collectors.toList());

            for (Zombie z : nearby) {
                z.m_6710_(target);
            }
        }

        /**
         * The m_142582_ check runs last, so only entities that already passed the type, category
         * and player-state checks reach it.
         */
        private boolean isAttackableTarget(Zombie z, LivingEntity e) {
            if (e == null || e == z)
                return false;
            if (!e.m_6084_())
                return false;
            if (e instanceof Zombie)
                return false;
            MobCategory cat = e.m_6095_().m_20674_();
            if (cat == MobCategory.MONSTER)
                return false;
            if (e instanceof Player p) {
                if (p.m_7500_() || p.m_5833_())
                    return false;
            }
            if (e.m_20147_() || e.m_20145_())
                return false;
            if (!z.m_142582_(e))
                return false;
            return true;
        }
    }

    // IA d'objectiu segons el camp de visió frontal del cap
    private static class ZombieHeadFrontalTargetGoal extends Goal {
        private final Zombie zombie;
        private final float viewAngle;
        private final double detectionDistance;
        /**
         * Counts down only while no living target is set, which spaces the player scans 10 plus
         * nextInt(10) calls apart.
         */
        private int searchCooldown = 0;

        public ZombieHeadFrontalTargetGoal(Zombie zombie, float viewAngle, double detectionDistance) {
            this.zombie = zombie;
            this.viewAngle = viewAngle;
            this.detectionDistance = detectionDistance;
            this.m_7021_(EnumSet.of(Flag.TARGET));
        }

        // Runs only while there is no living target, so that the vanilla target goals can take a
        // living target over and drop it once it dies, turns creative or moves away.
        @Override
        public boolean m_8036_() {
            return zombie.m_6084_() && (zombie.m_5448_() == null || !zombie.m_5448_().m_6084_());
        }

        @Override
        public boolean m_8045_() {
            // Reusing m_8036_ stops the goal as soon as a living target appears.
            return m_8036_();
        }

        @Override
        public void m_8037_() {
            if (zombie.f_19853_.f_46443_)
                return;

            Entity currentTarget = zombie.m_5448_();
            // A living target stops the search, and the countdown resumes only once there is none.
            // A dead one is dropped.
            if (currentTarget != null && currentTarget.m_6084_())
                return;
            // Clearing a target that fails m_6084_ lets the scan below run in this same call if
            // the countdown has finished.
            if (currentTarget != null)
                zombie.m_6710_(null);

            if (searchCooldown > 0) {
                searchCooldown--;
                return;
            }
            // E.g. nextInt(10) returning 4 sets 14, so the next scan comes on the fifteenth
            // following call with no living target.
            searchCooldown = 10 + zombie.m_21187_().nextInt(10);

            Level level = zombie.f_19853_;
            // The box is inflated by twice detectionDistance, 20 here, but isPlayerInHeadVision
            // still rejects anything beyond 10; the first player in list order that passes wins.
            List<Player> players = level.m_6443_(
                    Player.class,
                    new AABB(zombie.m_142538_()).m_82400_(detectionDistance * 2),
                    p -> p.m_6084_() && !p.m_7500_() && !p.m_5833_()
            );

            for (Player p : players) {
                if (isPlayerInHeadVision(p)) {
                    zombie.m_6710_(p);
                    return;
                }
            }
        }

        private boolean isPlayerInHeadVision(Player player) {
            Vec3 zombieEyes = zombie.m_20299_(1.0F);
            Vec3 playerEyes = player.m_20299_(1.0F);
            Vec3 toPlayer = playerEyes.m_82546_(zombieEyes);
            double distanceSq = toPlayer.m_82556_();
            // The comparison is squared: with detectionDistance 10, a distanceSq above 100 fails.
            if (distanceSq > detectionDistance * detectionDistance)
                return false;

            Vec3 toPlayerNorm = toPlayer.m_82541_();
            Vec3 lookVec = zombie.m_20154_().m_82541_();
            // With viewAngle 270 the half-angle is 135 degrees and the threshold is cos(135°) ≈
            // -0.707, so only players whose m_82526_ result is below -0.707 are rejected here.
            double threshold = Math.cos(Math.toRadians(viewAngle / 2.0));
            if (lookVec.m_82526_(toPlayerNorm) < threshold)
                return false;

            return zombie.m_142582_(player);
        }
    }
}
