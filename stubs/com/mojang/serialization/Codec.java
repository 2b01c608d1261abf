// Stand-in for Mojang's DataFixerUpper Codec, used only to build and run the mod here: only a type.
package com.mojang.serialization;

public interface Codec<A> {
}
