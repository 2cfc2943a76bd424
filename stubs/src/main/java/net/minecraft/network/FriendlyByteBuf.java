// Stand-in for Minecraft's FriendlyByteBuf: bytes written and read in order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf extends ByteArrayOutputStream {}
