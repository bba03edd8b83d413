// Stand-in for the host (Minecraft 1.18.2 / Forge 40): each living entity type's attributes, vanilla ones
// and those put by EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
	static {
		put(EntityType.f_20501_, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.23).m_22265_());
		put(EntityType.f_20532_, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.1).m_22265_());
	}

	public static AttributeSupplier m_22297_(EntityType<?> type) {
		return SUPPLIERS.get(type);
	}

	public static void put(EntityType<?> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}
}
