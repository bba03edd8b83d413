// Stand-in for the host (Minecraft 1.18.2 client): a key binding. The keyboard's part is set(key, down),
// which whoever drives the stand-in calls for a key going down or up.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
	private static final Map<Integer, KeyMapping> BY_KEY = new HashMap<>();
	private final String name;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		BY_KEY.put(keyCode, this);
	}

	public static void set(int keyCode, boolean down) {
		KeyMapping mapping = BY_KEY.get(keyCode);
		if (mapping != null) {
			if (down)
				mapping.clickCount++;
			mapping.m_7249_(down);
		}
	}

	public void m_7249_(boolean down) {
		isDown = down;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public String m_90860_() {
		return name;
	}

}
