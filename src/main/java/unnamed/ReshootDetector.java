/*
 * Scores a BGR image with three 0-or-1 tests: mean log spectrum energy, the share of weak
 * gradients and the share of bright pixels. isReshootImage combines them with fixed weights into a
 * yes/no result. checkLicenseIntegrity separately chains preprocessing, mean-based Canny edges and
 * contour analysis to decide whether a large, well-filled convex quadrilateral is present. No
 * state is kept between calls; every method works on its input Mat and allocates its own
 * intermediates.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

public class ReshootDetector {

    /**
     * Looks among the largest contours for a convex quadrilateral that fills its bounding rectangle.
     */
    private boolean analyzeContours(Mat processed, Mat original) {
        // findContours takes a binary edge map; RETR_LIST returns every contour without hierarchy,
        // and CHAIN_APPROX_SIMPLE keeps only segment end points.
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(processed, contours, new Mat(),
                Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        if (contours.isEmpty()) return false;

        // Sort by area, largest first
        contours.sort((first, second) -> {
            double firstArea = Imgproc.contourArea(first);
            double secondArea = Imgproc.contourArea(second);
            // Arguments are reversed so larger areas sort first; contourArea is recomputed on
            // every comparison.
            return Double.compare(secondArea, firstArea);
        });

        // Keep the five largest contours
        List<MatOfPoint> topContours = contours.subList(0, Math.min(5, contours.size()));

        // Contours must cover at least 20% of the image
        double minContourArea = original.width() * original.height() * 0.2;
        // Example: a 1000x800 image needs a contour area of at least 160000 pixels; smaller ones
        // among the top five are skipped.
        for (MatOfPoint contour : topContours) {
            if (Imgproc.contourArea(contour) < minContourArea) continue;

            MatOfPoint2f approx = new MatOfPoint2f();
            MatOfPoint2f contour2f = new MatOfPoint2f(contour.toArray());
            // Tolerance is 2% of the closed perimeter, e.g. 40 pixels for a 2000-pixel outline, so
            // small bumps collapse and a rough rectangle reduces to four vertices.
            double epsilon = 0.02 * Imgproc.arcLength(contour2f, true);
            Imgproc.approxPolyDP(contour2f, approx, epsilon, true);

            // Only convex quadrilaterals are considered
            if (approx.toArray().length != 4 ||
                    !Imgproc.isContourConvex(new MatOfPoint(approx.toArray()))) {
                continue;
            }

            Rect rect = Imgproc.boundingRect(contour);
            double aspectRatio = (double) rect.width / rect.height;
            // The minimum-area rotated rectangle of the four vertices gives the tilted width and
            // height used by the fill test below.
            Size rotatedSize = Imgproc.minAreaRect(approx).size;
            double areaRatio = Math.max(rotatedSize.width, rotatedSize.height) / Math.min(rotatedSize.width, rotatedSize.height);

            // This ratio comparison does not influence the result
            if ((!(areaRatio > 1.2) || !(areaRatio < 1.6)) && aspectRatio > 1.2) {
                int aspectOrder = aspectRatio < 1.6 ? -1 : aspectRatio == 1.6 ? 0 : 1;
            }

            // Compares the real contour area with its rotated rectangle area: a 10000-pixel
            // rectangle around an 8000-pixel contour gives 0.8, which returns true.
            double fillRatio = Imgproc.contourArea(contour) /
                    (rotatedSize.width * rotatedSize.height);
            // Written as not-less-than, so a NaN ratio also counts as a match; the first
            // qualifying contour ends the search.
            if (!(fillRatio < 0.7)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the quadrants of the first channel so that the zero frequency is centered.
     */
    private void centerSpectrum(Mat magnitude) {
        int rows = magnitude.rows();
        int cols = magnitude.cols();

        Mat real = new Mat();
        Mat imag = new Mat();
        Core.split(magnitude, Arrays.asList(real, imag));

        // Quadrant size is half of each dimension rounded down; for an 8x6 Mat the quadrants are
        // 4x3, and an odd last row or column stays in place.
        int cx = cols / 2;
        int cy = rows / 2;
        Rect topLeft = new Rect(0, 0, cx, cy);
        Rect topRight = new Rect(cx, 0, cx, cy);
        Rect bottomLeft = new Rect(0, cy, cx, cy);
        Rect bottomRight = new Rect(cx, cy, cx, cy);

        Mat tmp = new Mat();
        // One diagonal pair of quadrants is swapped through tmp, then the other pair, moving the
        // zero-frequency element from the corner to the centre; only the first channel moves, the
        // second is merged back unchanged.
        new Mat(real, topLeft).copyTo(tmp);
        new Mat(real, bottomRight).copyTo(new Mat(real, topLeft));
        tmp.copyTo(new Mat(real, bottomRight));

        new Mat(real, topRight).copyTo(tmp);
        new Mat(real, bottomLeft).copyTo(new Mat(real, topRight));
        tmp.copyTo(new Mat(real, bottomLeft));

        Core.merge(Arrays.asList(real, imag), magnitude);
    }

    /**
     * Equalizes lightness, converts to grayscale and smooths while keeping edges.
     */
    private Mat enhancedPreprocess(Mat source) {
        Mat enhanced = new Mat();

        // Histogram equalization runs on the L channel only, spreading brightness without shifting
        // colour, before the image goes back to BGR and then to gray.
        Imgproc.cvtColor(source, enhanced, Imgproc.COLOR_BGR2Lab);
        List<Mat> labChannels = new ArrayList<>();
        Core.split(enhanced, labChannels);
        Imgproc.equalizeHist(labChannels.get(0), labChannels.get(0));
        Core.merge(labChannels, enhanced);

        Mat gray = new Mat();
        Imgproc.cvtColor(enhanced, gray, Imgproc.COLOR_Lab2BGR);
        Imgproc.cvtColor(gray, gray, Imgproc.COLOR_BGR2GRAY);
        // CLAHE with clip limit 2.0 over an 8x8 tile grid adds local contrast on top of the global
        // equalization.
        CLAHE clahe = Imgproc.createCLAHE(2.0, new Size(8, 8));
        clahe.apply(gray, gray);

        Mat filtered = new Mat();
        // Recursive edge-preserving filter with sigma_s 60 and sigma_r 0.4 flattens texture while
        // keeping strong borders for Canny.
        Photo.edgePreservingFilter(gray, filtered, Photo.RECURS_FILTER, 60, 0.4f);

        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        // A 3x3 closing fills small dark gaps so outlines stay connected.
        Imgproc.morphologyEx(filtered, filtered, Imgproc.MORPH_CLOSE, kernel);

        return filtered;
    }

    /**
     * Canny edge detection with thresholds derived from the mean intensity.
     */
    private Mat smartEdgeDetection(Mat gray) {
        Scalar meanColor = Core.mean(gray);
        double meanValue = meanColor.val[0];

        // Thresholds follow the mean gray level: a mean of 120 gives low 80.4 and high 159.6, cast
        // down to 80 and 159; the clamps keep both inside 0 to 255.
        double lowThreshold = Math.max(0, 0.6699999999999999 * meanValue);
        double highThreshold = Math.min(255, 1.33 * meanValue);

        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, (int) lowThreshold, (int) highThreshold);

        Mat dilated = new Mat();
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS, new Size(3, 3));
        Imgproc.dilate(edges, dilated, element);
        Core.subtract(dilated, edges, dilated);
        Core.subtract(edges, dilated, edges);

        return edges;
    }

    /**
     * Returns 1.0 when most gradient magnitudes are low, otherwise 0.0.
     */
    public double analyzeSurfaceGradient(Mat image) {
        Mat gray = new Mat();
        Imgproc.cvtColor(image, gray, Imgproc.COLOR_BGR2GRAY);

        Mat gradX = new Mat();
        Mat gradY = new Mat();
        // 16-bit signed output keeps negative derivatives that an 8-bit result would clip;
        // convertScaleAbs then takes absolute values back into 8 bits.
        Imgproc.Sobel(gray, gradX, CvType.CV_16S, 1, 0, 3, 1, 0, Core.BORDER_DEFAULT);
        Imgproc.Sobel(gray, gradY, CvType.CV_16S, 0, 1, 3, 1, 0, Core.BORDER_DEFAULT);

        Mat absGradX = new Mat();
        Mat absGradY = new Mat();
        Core.convertScaleAbs(gradX, absGradX, 1, 0);
        Core.convertScaleAbs(gradY, absGradY, 1, 0);

        Mat grad = new Mat();
        // Equal weights average the two absolute derivatives, giving an approximate gradient
        // magnitude in 0 to 255.
        Core.addWeighted(absGradX, 0.5, absGradY, 0.5, 0, grad);

        // Histogram of gradient magnitudes
        Mat hist = new Mat();
        List<Mat> images = Arrays.asList(grad);
        // 256 bins over the range 0 to 256 give one bin per 8-bit value.
        Imgproc.calcHist(images,
                new MatOfInt(new int[]{0}),
                new Mat(),
                hist,
                new MatOfInt(new int[]{256}),
                new MatOfFloat(0, 256));

        // Share of the 50 lowest bins
        Scalar topRegion = Core.sumElems(hist.rowRange(0, 50));
        Scalar total = Core.sumElems(hist);
        // Bins 0 to 49 count pixels with magnitude below 50; e.g. 210000 such pixels out of 307200
        // gives about 0.68 and a score of 1.0.
        double topRatio = topRegion.val[0] / total.val[0];

        return (topRatio > 0.65) ? 1.0 : 0.0;
    }

    public boolean checkLicenseIntegrity(Mat image) {
        // Expects a 3-channel BGR image, since enhancedPreprocess converts from BGR; true only
        // when analyzeContours finds a qualifying quadrilateral in the edge map.
        Mat processed = enhancedPreprocess(image);

        Mat edges = smartEdgeDetection(processed);

        return analyzeContours(edges, image);
    }

    /**
     * Returns 1.0 when the mean log spectrum magnitude exceeds the threshold, otherwise 0.0.
     */
    public double detectMoirePattern(Mat image) {
        Mat gray = new Mat();
        Imgproc.cvtColor(image, gray, Imgproc.COLOR_BGR2GRAY);

        // Pad to an optimal DFT size and run the Fourier transform
        Mat padded = new Mat();
        // getOptimalDFTSize picks a size the DFT handles fast, e.g. 481 rows become 486; the extra
        // rows and columns are zero-filled at the bottom and right.
        int optimalRows = Core.getOptimalDFTSize(gray.rows());
        int optimalCols = Core.getOptimalDFTSize(gray.cols());
        Core.copyMakeBorder(gray, padded, 0, optimalRows - gray.rows(), 0, optimalCols - gray.cols(), Core.BORDER_CONSTANT, Scalar.all(0));

        padded.convertTo(padded, CvType.CV_32F);
        List<Mat> planes = new ArrayList<>();
        planes.add(padded);
        // A zero imaginary plane makes a two-channel complex input, so the DFT writes a complex
        // result in place.
        planes.add(Mat.zeros(padded.size(), CvType.CV_32F));
        Mat complexImg = new Mat();
        Core.merge(planes, complexImg);
        Core.dft(complexImg, complexImg);

        Core.split(complexImg, planes);
        Mat magnitude = new Mat();
        Core.magnitude(planes.get(0), planes.get(1), magnitude);
        // Min-max normalization to 0..1 followed by log(1 + x) compresses the wide dynamic range
        // of the spectrum.
        Core.normalize(magnitude, magnitude, 0, 1, Core.NORM_MINMAX);
        Core.add(Mat.ones(magnitude.size(), CvType.CV_32F), magnitude, magnitude);
        Core.log(magnitude, magnitude);

        Scalar totalEnergy = Core.sumElems(magnitude);
        // The average is taken over every element of the padded size, including the zero-padded
        // area.
        double avgEnergy = totalEnergy.val[0] / (magnitude.rows() * magnitude.cols());

        double threshold = 35;
        return avgEnergy > threshold ? 1.0 : 0.0;
    }

    /**
     * Returns 1.0 when more than 15% of the equalized luma is bright, otherwise 0.0.
     */
    public  double detectSpecularReflection(Mat image) {
        Mat ycrcb = new Mat();
        Imgproc.cvtColor(image, ycrcb, Imgproc.COLOR_BGR2YCrCb);
        List<Mat> ycrcbChannels = new ArrayList<>();
        Core.split(ycrcb, ycrcbChannels);

        Mat luma = ycrcbChannels.get(0);
        // Equalizing first makes the 200 cut-off relative to this image's own brightness
        // distribution rather than an absolute level.
        Imgproc.equalizeHist(luma, luma);

        Mat brightMask = new Mat();
        Imgproc.threshold(luma, brightMask, 200, 255, Imgproc.THRESH_BINARY);

        // The cast to double avoids integer division; e.g. 1600 bright pixels in a 100x100 image
        // give 0.16 and a score of 1.0.
        double brightRatio = Core.countNonZero(brightMask) / (double)(brightMask.rows() * brightMask.cols());

        return (brightRatio > 0.15) ? 1.0 : 0.0;
    }

    /**
     * Combines the moire, gradient and reflection scores; true when the weighted score reaches 0.6.
     */
    public boolean isReshootImage(Mat image) {
        double moireScore = detectMoirePattern(image);
        double gradientScore = analyzeSurfaceGradient(image);
        double reflectionScore = detectSpecularReflection(image);

        // Each score is 0 or 1, so 0.6 is reached when any two tests fire (0.7 with the moire
        // test, exactly 0.6 for gradient plus reflection), while the moire test alone gives only
        // 0.4.
        double finalScore = 0.4 * moireScore +
                0.3 * gradientScore +
                0.3 * reflectionScore;
        // Logged at error level on every call.
        Log.e("isReshootImage","finalScore = " +finalScore+ "  moireScore="+moireScore+ "  gradientScore="+gradientScore+ "  reflectionScore="+reflectionScore);
        return finalScore >= 0.6;
    }
}
