// Stand-in for Fabric API's ClientPlayNetworking: encodes a payload with its registered codec and hands
// the decoded copy to the integrated server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        deliver(payload.type(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload.Type<T> type, CustomPacketPayload payload) {
        StreamCodec<FriendlyByteBuf, T> codec = PayloadTypeRegistry.serverboundPlay().codec(type);
        ServerPlayNetworking.PlayPayloadHandler<T> receiver = ServerPlayNetworking.receiver(type);
        if (codec == null || receiver == null) {
            throw new IllegalStateException("Payload " + type.id() + " is not registered");
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encode(buf, (T) payload);
        T decoded = codec.decode(new FriendlyByteBuf(buf.array()));
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        // The handler runs at once on the calling thread, while Fabric queues server payload
        // handlers on the server thread.
        receiver.receive(decoded, new ServerPlayNetworking.Context(server, server.player));
    }
}
