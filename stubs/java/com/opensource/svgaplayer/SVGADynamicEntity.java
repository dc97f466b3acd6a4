// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: images and texts put into the named slots of an animation.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement images and texts keyed by the slot names of the animation (e.g. "picproduct",
 * "text").
 */
public class SVGADynamicEntity {

    private final Map<String, Bitmap> dynamicImages = new LinkedHashMap<>();
    private final Map<String, StaticLayout> dynamicTexts = new LinkedHashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        if (forKey != null && bitmap != null) {
            dynamicImages.put(forKey, bitmap);
        }
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        if (forKey != null && layoutText != null) {
            dynamicTexts.put(forKey, layoutText);
        }
    }

    Map<String, Bitmap> getDynamicImages() {
        return dynamicImages;
    }

    Map<String, StaticLayout> getDynamicTexts() {
        return dynamicTexts;
    }
}
