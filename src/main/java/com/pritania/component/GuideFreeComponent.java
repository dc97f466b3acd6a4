/*
 * Implements the guide view's Component contract. It inflates a layout, wires that layout's
 * confirm button to an optional Listener, and places the view above the target, centred, with a y
 * offset of -10. The public constructor fixes the layout and button id, and a subclass can pick
 * its own through the protected constructor.
 */
package com.pritania.component;

import android.view.LayoutInflater;
import android.view.View;

import com.pritania.R;
import com.pritania.widget.guideview.Component;

/**
 * Guide hint shown above the free car's go button, with a confirm button that reports to the
 * listener (the caller closes the guide from there). Subclasses pass their own layout.
 */
public class GuideFreeComponent implements Component {

    private final int layoutId;
    private final int confirmId;
    private Listener listener;

    public GuideFreeComponent() {
        this(R.layout.layout_guide_free, R.id.tv_guide_free_confirm);
    }

    /**
     * confirmId must exist inside layoutId; otherwise findViewById returns null and getView
     * throws.
     */
    protected GuideFreeComponent(int layoutId, int confirmId) {
        this.layoutId = layoutId;
        this.confirmId = confirmId;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout is inflated without a parent, so attaching the view is left to the guide.
        View view = inflater.inflate(layoutId, null, false);
        // The listener is read at click time, because callers set it after the guide is built.
        view.findViewById(confirmId).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();
    }
}
