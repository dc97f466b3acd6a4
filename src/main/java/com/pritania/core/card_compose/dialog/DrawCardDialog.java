/*
 * Shows the drawn cards in a grid with one column per card, so they sit in a single row. The list
 * arrives through the constructor and is handed to a CardComposeAdapter when the layout is built,
 * and the confirm button dismisses the dialog.
 */
package com.pritania.core.card_compose.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.core.card_compose.adpater.CardComposeAdapter;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.listener.OnFastClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a card draw: the drawn cards in one row, closed by the confirm button.
 */
public class DrawCardDialog extends BaseDialogFragment {

    @BindView(R.id.rv_draw_card)
    RecyclerView rvDrawCard;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private List<CardComposeViewModel.Card> cardList;

    /**
     * Used on re-creation; the list is then empty.
     */
    public DrawCardDialog() {
        cardList = new ArrayList<>();
    }

    public DrawCardDialog(List<CardComposeViewModel.Card> cardList) {
        this.cardList = cardList;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_draw_card;
    }

    @Override
    protected void initLayout(View view) {
        CardComposeAdapter adapter = new CardComposeAdapter(R.layout.item_card_compose);
        // One column per card keeps every card on one row; max(1, …) avoids a span count of 0 when
        // the list is empty, which GridLayoutManager would reject.
        rvDrawCard.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, cardList.size())));
        rvDrawCard.setAdapter(adapter);
        // Uses the compose grid's item layout, so each drawn card also shows its held/needed
        // count.
        adapter.setList(cardList);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Dismissing with state loss allowed lets the button close the dialog even after
                // the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected float setWidth() {
        return 0.9f;
    }
}
