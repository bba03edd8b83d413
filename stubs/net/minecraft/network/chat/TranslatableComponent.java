// Stand-in for the host (Minecraft 1.18.2): a text looked up in the language by its key.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public record TranslatableComponent(String key) implements Component {
	@Override
	public String getString() {
		return Language.getOrDefault(key);
	}
}
