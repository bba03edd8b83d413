// Stand-in for the host (Minecraft 1.18.2): a player's inventory beside the hands, with room for every
// stack; the stand-in saves nothing, so a change needs no mark.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> f_35974_ = new ArrayList<>();

	public boolean m_36054_(ItemStack stack) {
		return f_35974_.add(stack);
	}

	public void m_6596_() {
	}
}
