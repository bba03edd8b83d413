// Stand-in for the host (Minecraft 1.18.2 client): the game window's GUI-scaled size.
package com.mojang.blaze3d.platform;

public record Window(int m_85445_, int m_85446_) {
}
