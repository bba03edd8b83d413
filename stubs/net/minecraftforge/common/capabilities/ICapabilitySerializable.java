// Stand-in for the host (Forge 40): a capability provider that saves and loads its state.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T> extends ICapabilityProvider, INBTSerializable<T> {
}
