/*
 * Item that, used by a server-side player, moves them between ModDimensions.ECHOES_LEVEL and
 * Level.f_46428_ through changeDimension with EchoTeleporter.INSTANCE. m_7203_ works out the
 * direction from the player's current dimension and looks up the target with getDestinationLevel.
 * If the server has no such level, it shows a message and fails. After a successful move the stack
 * is spent going in, and coming out only sets a 60-tick cooldown. On a client player nothing
 * moves; the result is m_19092_ with level.m_5776_().
 */
package ua.mideza.echoesofhumanity.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import ua.mideza.echoesofhumanity.world.EchoTeleporter;
import ua.mideza.echoesofhumanity.world.ModDimensions;

public final class EchoTeleportItem extends Item {
    private static final int COOLDOWN_TICKS = 60;

    public EchoTeleportItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player instanceof ServerPlayer serverPlayer) {
            // Worked out before the teleport, because afterwards the player's level is the
            // destination and the same test would give the opposite answer.
            boolean enteringEchoes = !serverPlayer.m_9236_().m_46472_().equals(ModDimensions.ECHOES_LEVEL);
            ServerLevel destination = getDestinationLevel(serverPlayer);
            // Null when the server has no level under the chosen key; the stack is returned
            // unchanged and no cooldown is set.
            if (destination == null) {
                serverPlayer.m_5661_(Component.m_237115_("message.echoesofhumanity.dimension_unavailable"), true);
                return InteractionResultHolder.m_19100_(stack);
            }

            Entity traversed = serverPlayer.changeDimension(destination, EchoTeleporter.INSTANCE);
            // A null result means the change did not happen, so the stack and the cooldown are
            // both left as they are.
            if (traversed == null) {
                return InteractionResultHolder.m_19100_(stack);
            }

            // Entering the echoes consumes the item; returning only puts it on cooldown.
            if (enteringEchoes) {
                stack.m_41774_(1);
            } else {
                // The cooldown is keyed to this item, so every stack of it waits the same
                // COOLDOWN_TICKS (60).
                serverPlayer.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            }
            return InteractionResultHolder.m_19090_(stack);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        tooltip.add(Component.m_237115_("tooltip.echoesofhumanity.angels_echo").m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Maps ECHOES_LEVEL to Level.f_46428_ and any other dimension to ECHOES_LEVEL. A player in a
     * third dimension is therefore also sent to the echoes, and is charged the item for it.
     */
    private static ServerLevel getDestinationLevel(ServerPlayer player) {
        if (player.m_9236_().m_46472_().equals(ModDimensions.ECHOES_LEVEL)) {
            return player.f_8924_.m_129880_(Level.f_46428_);
        }
        return player.f_8924_.m_129880_(ModDimensions.ECHOES_LEVEL);
    }
}
