// Stand-in for the host (Minecraft 1.18.2): a packet buffer, written first and then read back.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private DataInputStream in;

	/**
	 * Reads a snapshot taken at the first read, so later writes are never read, unlike Minecraft's
	 * buffer.
	 */
	private DataInputStream in() {
		if (in == null)
			in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		return in;
	}

	public FriendlyByteBuf writeInt(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public int readInt() {
		try {
			return in().readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		try {
			out.writeBoolean(tag != null);
			if (tag != null)
				tag.write(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundTag m_130260_() {
		try {
			return in().readBoolean() ? CompoundTag.read(in()) : null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
