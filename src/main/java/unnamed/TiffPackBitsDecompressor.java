package unnamed;

import java.io.IOException;

import javax.imageio.ImageReader;

/**
 * This class inherits from <code>TiffDecompressor</code>
 * and represents the TIFF PackBits decompressor.
 */
public class TiffPackBitsDecompressor extends TiffDecompressor {

    /**
     * Expands PackBits data from src at i into dst at j and returns the number of bytes written.
     * It stops at the end of either array. A run that would read or write past an end stops
     * decoding with a warning, and bytes written before that stay in dst.
     */
    public int decode(byte[] src, int i, byte[] dst, int j)
            throws IOException {
        int writePos = j;
        int end = dst.length;
        int length = src.length;
        int srcID = i;

        while (writePos < end && srcID < length) {
            byte b;

            try {
                b = src[srcID++];

                // Example: header 2 copies the next three bytes; header -3 writes the following
                // byte four times.
                if (b >= 0 && b <= 127) {
                    // Literal run packet
                    for (int p = 0; p < b + 1; p++) {
                        dst[writePos++] = src[srcID++];
                    }
                } else if (b <= -1 && b >= -127) {
                    // Replicate next byte -b+1 times;
                    byte replicant = src[srcID++];
                    for (int p = 0; p < -b + 1; p++) {
                        dst[writePos++] = replicant;
                    }
                } else {
                    // b == -128: the following byte is skipped as well
                    srcID++;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // Ignore replication
                ImageReader reader = imageReader;
                // Only a TiffImageReader receives the warning; with any other reader decoding
                // simply stops.
                if (reader instanceof TiffImageReader) {
                    ((TiffImageReader) reader).warn("ArrayIndexOutOfBoundsException ignored in TIFFPackBitsDecompressor.decode()");
                }
                break;
            }
        }
        return (writePos - j);
    }

    @Override
    public void decodeRaw(byte[] b, int dstOffset, int bitsPerPixel,
                          int scanlineStride) throws IOException {
        // The whole strip, stripByteCount bytes from stripOffset, is read before decoding.
        stream.seek(stripOffset);
        byte[] compData = new byte[stripByteCount];
        stream.readFully(compData);

        // Initialize 'outDataArray' to the destination 'b' array.
        byte[] outDataArray = b;
        int outOffset = dstOffset;

        // The TIFF default is for samples to be packed as tightly
        // as possible, with rows being padded to byte boundaries.
        int bytesPerRow = (bitsPerPixel * width + 7) / 8;
        // Allocate a temporary buffer for decompression if required.
        if (bytesPerRow != scanlineStride) {
            outDataArray = new byte[bytesPerRow * height];
            outOffset = 0;
        }

        // decode writes rows back to back, so with a padded stride the output goes to the
        // temporary buffer and is then copied one row at a time.
        this.decode(compData, 0, outDataArray, outOffset);

        // If a temporary buffer was used, copy the data to the
        // real destination.
        if (bytesPerRow != scanlineStride) {
            int inOffset = 0;
            for (int y = 0; y < height; y++) {
                System.arraycopy(outDataArray, inOffset, b,
                        dstOffset, bytesPerRow);
                inOffset += bytesPerRow;
                dstOffset += scanlineStride;
            }
        }
    }
}
