// Stand-in for MuPDF's fitz Cookie (MuPDF is not served by Maven Central): the render-progress
// handle a caller may pass to drawPage; the app passes none.
package com.artifex.mupdf.fitz;

/**
 * This class has no members here, while MuPDF's Cookie can abort the render it is passed to.
 */
public class Cookie {
}
