// Stand-in for VasDolly's ChannelReaderUtil (not served by Maven Central): reads the channel that
// VasDolly writes into the APK signing block (id 0x881155ff) of the installed APK; null when the
// APK has no signing block or no channel in it.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            return readChannel(f);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String readChannel(RandomAccessFile f) throws IOException {
        long len = f.length();
        if (len < 22) return null;
        // end of central directory record: search back over a possible comment (max 65535)
        int scan = (int) Math.min(len, 22 + 65535);
        byte[] tail = new byte[scan];
        f.seek(len - scan);
        f.readFully(tail);
        ByteBuffer t = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = -1;
        for (int i = scan - 22; i >= 0; i--) {
            if (t.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) return null;
        long cdOffset = t.getInt(eocd + 16) & 0xffffffffL;
        if (cdOffset < 32) return null;
        // signing block footer: size (8) + magic "APK Sig Block 42" (16)
        byte[] footer = new byte[24];
        f.seek(cdOffset - 24);
        f.readFully(footer);
        ByteBuffer ft = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        if (ft.getLong(8) != 0x20676953204b5041L || ft.getLong(16) != 0x3234206b636f6c42L) return null;
        long blockSize = ft.getLong(0);
        if (blockSize < 24 || blockSize > cdOffset - 8) return null;
        long start = cdOffset - blockSize - 8;
        byte[] block = new byte[(int) (blockSize - 24)];
        f.seek(start + 8);
        f.readFully(block);
        ByteBuffer b = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
        while (b.remaining() >= 12) {
            long pairLen = b.getLong();
            if (pairLen < 4 || pairLen > b.remaining()) return null;
            int id = b.getInt();
            int valueLen = (int) (pairLen - 4);
            if (id == CHANNEL_BLOCK_ID) {
                byte[] v = new byte[valueLen];
                b.get(v);
                return new String(v, StandardCharsets.UTF_8);
            }
            b.position(b.position() + valueLen);
        }
        return null;
    }
}
