// Stand-in for Minecraft 1.14.4: a packet's bytes in a netty buffer, with the game's string and item stack forms.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class PacketBuffer {

    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeByte(int value) {
        buf.writeByte(value);
    }

    public byte readByte() {
        return buf.readByte();
    }

    public void writeBoolean(boolean value) {
        buf.writeBoolean(value);
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void writeFloat(float value) {
        buf.writeFloat(value);
    }

    public float readFloat() {
        return buf.readFloat();
    }

    public void writeDouble(double value) {
        buf.writeDouble(value);
    }

    public double readDouble() {
        return buf.readDouble();
    }

    /** The UTF-8 bytes after their count. */
    public PacketBuffer func_180714_a(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // A 4-byte count here; Minecraft writes a VarInt and rejects over 32767 bytes.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String func_150789_c(int maxLength) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        // Minecraft throws DecoderException, not IllegalStateException, and checks the byte count
        // too.
        if (s.length() > maxLength) {
            throw new IllegalStateException("String longer than " + maxLength + ": " + s);
        }
        return s;
    }

    /** An item stack: whether it holds anything, then its item's name, count and enchantments. */
    public PacketBuffer func_150788_a(ItemStack stack) {
        writeBoolean(!stack.func_190926_b());
        if (!stack.func_190926_b()) {
            // Minecraft writes the item's numeric id as a VarInt, the count as a byte and the
            // stack's NBT tag instead.
            func_180714_a(stack.func_77973_b().getRegistryName().toString());
            writeInt(stack.func_190916_E());
            writeInt(stack.enchantments.size());
            stack.enchantments.forEach((e, level) -> func_180714_a(e.getRegistryName().toString()).writeInt(level));
        }
        return this;
    }

    public ItemStack func_150791_c() {
        if (!readBoolean()) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = new ItemStack(Registry.field_212630_s.getValue(new ResourceLocation(func_150789_c(256))), readInt());
        for (int i = readInt(); i > 0; i--) {
            Enchantment enchantment = Registry.field_212628_q.getValue(new ResourceLocation(func_150789_c(256)));
            stack.func_77966_a(enchantment, readInt());
        }
        return stack;
    }
}
