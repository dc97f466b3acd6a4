/*
 * Describes one view that Guide shows over its mask. getView builds the view, and Guide reads only
 * the x and y offsets, which the mask multiplies by the screen density.
 */
package com.pritania.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown on the guide mask next to the highlighted target, e.g. a hint with a confirm
 * button. The guide places it above the target, centred (the only anchor and fit in use), and the
 * offsets (in dp) shift it from there.
 */
public interface Component {

    int ANCHOR_TOP = 2;

    int FIT_CENTER = 48;

    /**
     * Creates the view once, when the guide is shown.
     */
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
