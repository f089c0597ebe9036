package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

/** Stand-in: the game's packet buffer: a netty buffer with length-prefixed byte arrays. */
public class PacketBuffer extends UnpooledHeapByteBuf {
    public PacketBuffer() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    public PacketBuffer func_179250_a(byte[] bytes) {
        // Four-byte length here; the game prefixes arrays with a VarInt.
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public byte[] func_179251_a() {
        byte[] bytes = new byte[readInt()];
        readBytes(bytes);
        return bytes;
    }
}
