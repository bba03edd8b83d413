// Stand-in for the host (Minecraft 1.18.2 client): a transform stack; nothing is drawn.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
