// Stand-in for Minecraft's Player (with LivingEntity's hands), used only to build and run the mod here.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class Player extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private Component lastMessage;

    public Player(Level level) {
        super(null, level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // A hand never set gives null here, whereas Minecraft gives the empty stack.
        return this.hands.get(hand);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.hands.put(hand, stack);
    }

    public ItemCooldowns m_36335_() {
        return this.cooldowns;
    }

    // Shows the message to the player; the last one shown stays readable.
    public void m_5661_(Component message, boolean actionBar) {
        this.lastMessage = message;
    }

    public Component lastMessage() {
        return this.lastMessage;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
