// Stand-in for the host (Minecraft 1.18.2): a compound tag of doubles, booleans and compounds, written as
// an NBT compound payload.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
	private static final int BYTE = 1, DOUBLE = 6, COMPOUND = 10;
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	/**
	 * Only a double tag counts here; Minecraft converts any number tag, so a stored boolean reads
	 * 1.0.
	 */
	public double m_128459_(String key) {
		return tags.get(key) instanceof Double value ? value : 0;
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	/**
	 * Only a byte tag counts here, where Minecraft reads any number tag.
	 */
	public boolean m_128471_(String key) {
		return tags.get(key) instanceof Byte value && value != 0;
	}

	public void put(String key, CompoundTag value) {
		tags.put(key, value);
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			Object value = entry.getValue();
			out.writeByte(value instanceof Byte ? BYTE : value instanceof Double ? DOUBLE : COMPOUND);
			out.writeUTF(entry.getKey());
			if (value instanceof Byte b)
				out.writeByte(b);
			else if (value instanceof Double d)
				out.writeDouble(d);
			else
				((CompoundTag) value).write(out);
		}
		out.writeByte(0);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			switch (type) {
				case BYTE -> tag.tags.put(key, in.readByte());
				case DOUBLE -> tag.tags.put(key, in.readDouble());
				case COMPOUND -> tag.tags.put(key, read(in));
				default -> throw new IOException("Unknown tag type " + type);
			}
		}
		return tag;
	}
}
