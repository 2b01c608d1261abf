// Stand-in for Mojang's FogShape, used only to build and run the mod here.
package com.mojang.blaze3d.shaders;

public enum FogShape {
    SPHERE
}
