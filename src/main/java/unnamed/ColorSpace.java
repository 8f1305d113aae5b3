package unnamed;

/**
 * This abstract class provides methods for converting color values
 * from an arbitrary color space to and from the RGB color space.
 */
abstract public class ColorSpace {
    /**
     * Converts from a color specified in this color space
     * into RGB.
     *
     * @param c1  The first component of the color.
     * @param c2  The second component of the color.
     * @param c3  The third component of the color.
     * @param rgb An array of 3 floats in which the result is stored.
     */
    public abstract void toRGB(float c1, float c2, float c3, float[] rgb);

    /**
     * Converts from an RGB color into this color space.
     *
     * @param r   The red component of the color.
     * @param g   The green component of the color.
     * @param b   The blue component of the color.
     * @param rgb An array of 3 floats in which the result is stored.
     */
    public abstract void fromRGB(float r, float g, float b, float[] rgb);
}
