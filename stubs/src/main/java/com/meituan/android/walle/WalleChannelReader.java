// Stand-in for Walle 1.1 (com.meituan.android.walle, not served): reads the channel that Walle writes into the APK signing block (id 0x71777777, JSON {"channel": ...}) of the installed APK.
package com.meituan.android.walle;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    /** The channel of the installed APK, or defaultChannel when it carries none. */
    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            String values = read(apk);
            String channel = values == null ? null : new JSONObject(values).optString("channel");
            return TextUtils.isEmpty(channel) ? defaultChannel : channel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    private static ByteBuffer bytes(RandomAccessFile apk, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The JSON string stored under the channel id, or null. */
    private static String read(RandomAccessFile apk) throws IOException {
        // End of central directory: its signature within the last 64 KiB + 22 bytes; the central
        // directory offset sits 16 bytes into it. The signing block ends where that directory starts.
        long length = apk.length();
        int tail = (int) Math.min(length, 0xFFFF + 22);
        ByteBuffer end = bytes(apk, length - tail, tail);
        int eocd = -1;
        for (int i = tail - 22; i >= 0 && eocd < 0; i--) {
            if (end.getInt(i) == 0x06054b50) eocd = i;
        }
        if (eocd < 0) return null;
        long directory = end.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (directory < 32) return null;
        ByteBuffer footer = bytes(apk, directory - 24, 24);
        if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) return null;
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize > directory - 8) return null;
        ByteBuffer pairs = bytes(apk, directory - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            if (pairLength < 4 || pairLength - 4 > pairs.remaining()) return null;
            byte[] value = new byte[(int) (pairLength - 4)];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) return new String(value, StandardCharsets.UTF_8);
        }
        return null;
    }
}
