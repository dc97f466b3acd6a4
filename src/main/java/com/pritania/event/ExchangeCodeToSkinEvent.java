package com.pritania.event;

/**
 * Carries no data; asks the mine screen to open the exchange-code dialog.
 */
public class ExchangeCodeToSkinEvent {
}
