// Stand-in for the host's data library (DataFixerUpper, not served here): names a configuration's codec.
package com.mojang.serialization;

public interface Codec<A> {
}
