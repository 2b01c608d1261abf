// Stand-in for Minecraft's InteractionResultHolder, used only to build and run the mod here.
package net.minecraft.world;

public final class InteractionResultHolder<T> {
    private final InteractionResult result;

    /**
     * The object is dropped here, whereas Minecraft's holder keeps it for reading back.
     */
    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
    }

    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, object);
    }

    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }

    public InteractionResult m_19089_() {
        return this.result;
    }
}
