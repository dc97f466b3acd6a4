/*
 * Passes layout_guide_card_compose and its confirm button id to the GuideFreeComponent
 * constructor; all of its behaviour comes from that superclass.
 */
package com.pritania.core.card_compose.component;

import com.pritania.R;
import com.pritania.component.GuideFreeComponent;

/**
 * Guide hint shown above a card page's draw button the first time card compose opens; it works
 * like {@link GuideFreeComponent} with its own layout.
 */
public class GuideCardComposeComponent extends GuideFreeComponent {

    public GuideCardComposeComponent() {
        super(R.layout.layout_guide_card_compose, R.id.tv_guide_card_compose_confirm);
    }
}
