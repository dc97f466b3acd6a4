package com.pritania.core.card_compose.component;

import android.view.LayoutInflater;
import android.view.View;

import com.pritania.R;
import com.pritania.widget.guideview.Component;

/**
 * Guide hint shown above a card page's draw button the first time card compose opens, with a
 * confirm button that reports to the listener (the caller closes the guide from there, which
 * starts the free draw).
 */
public class GuideCardComposeComponent implements Component {

    private Listener listener;

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_guide_card_compose, null, false);
        // The listener is read at click time, because the caller sets it after the guide is built.
        view.findViewById(R.id.tv_guide_card_compose_confirm).setOnClickListener(v -> {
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
