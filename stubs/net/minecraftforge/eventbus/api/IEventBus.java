// Stand-in for Forge's IEventBus, used only to build and run the mod here.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // Subscribes the static @SubscribeEvent methods of a class, each by its parameter type.
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    // Calls every listener whose event type accepts the event; answers whether it was canceled.
    boolean post(Event event);
}
