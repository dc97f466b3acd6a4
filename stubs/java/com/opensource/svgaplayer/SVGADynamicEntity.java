// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: images and texts put into the named slots of an animation.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

/**
 * Replacement images and texts keyed by the slot names of the animation (e.g. "picproduct",
 * "text"). The stand-in renderer draws neither, so they are not kept.
 */
public class SVGADynamicEntity {

    public void setDynamicImage(Bitmap bitmap, String forKey) {
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
    }
}
