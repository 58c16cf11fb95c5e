/*
 * Carries a sort or container request as a custom payload: sort mode, container action, a
 * container-sort flag and the player slot indices to leave locked. The codec writes and reads
 * these fields in one fixed order.
 */
package com.elvenex.tidyinv.network;

import com.elvenex.tidyinv.TidyInvMod;
import com.elvenex.tidyinv.sort.ContainerAction;
import com.elvenex.tidyinv.sort.SortMode;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SortInventoryPacket(SortMode mode, ContainerAction action, boolean sortContainer, Set<Integer> lockedSlots) implements CustomPacketPayload {

    /**
     * Payload id under the mod's namespace with path sort_inventory; type() returns this same
     * instance.
     */
    public static final CustomPacketPayload.Type<SortInventoryPacket> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(TidyInvMod.MODID, "sort_inventory"));

    public static final StreamCodec<FriendlyByteBuf, SortInventoryPacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, packet) -> {
                        // Enums go out by ordinal through writeEnum, so both sides need the same
                        // constant order in SortMode and ContainerAction.
                        buf.writeEnum(packet.mode);
                        buf.writeEnum(packet.action);
                        buf.writeBoolean(packet.sortContainer);
                        // The size prefix tells the reader how many slot varints follow; an empty
                        // set writes just 0.
                        buf.writeVarInt(packet.lockedSlots.size());
                        for (int slot : packet.lockedSlots) {
                            buf.writeVarInt(slot);
                        }
                    },
                    buf -> {
                        // Reads in exactly the write order; swapping any two steps would misread
                        // every later field.
                        SortMode mode = buf.readEnum(SortMode.class);
                        ContainerAction action = buf.readEnum(ContainerAction.class);
                        boolean sortContainer = buf.readBoolean();
                        int count = buf.readVarInt();
                        // The order in which the writer iterated the set doesn't matter, because
                        // the reader rebuilds a set.
                        Set<Integer> locked = new HashSet<>();
                        for (int i = 0; i < count; i++) {
                            locked.add(buf.readVarInt());
                        }
                        return new SortInventoryPacket(mode, action, sortContainer, locked);
                    }
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
