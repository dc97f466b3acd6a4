// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: images and texts put into the named slots of an animation.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement images and texts keyed by the slot names of the animation (e.g. "picproduct",
 * "text"). The stand-in keeps them in the order given, for {@link SVGADrawable} to show.
 */
public class SVGADynamicEntity {

    /**
     * Unlike the real library's per-key maps, these lists ignore forKey and keep repeats.
     */
    final List<Bitmap> images = new ArrayList<>();
    final List<StaticLayout> texts = new ArrayList<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.add(bitmap);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        texts.add(layoutText);
    }
}
