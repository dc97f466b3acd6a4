// Stand-in for the Skeleton loading-placeholder library (com.ethanhua.skeleton), which is not
// served here: a shown placeholder.
package com.ethanhua.skeleton;

/**
 * A placeholder shown in place of a view while its content loads.
 */
public interface SkeletonScreen {

    /**
     * Puts the original view back.
     */
    void hide();
}
