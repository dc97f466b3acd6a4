/*
 * Lists the app variants; ConfigManager.app holds one of them and getInstance maps each constant
 * to its Config subclass.
 */
package com.pritania.config

enum class APP {
    HolyTreasureBox,
    DreamSkin,
    AllNationalReceiveWelfare,
    HeHeBox,
    SkinExpert,
    DailyGetSkinVivo,
    DailyGetSkinWandoujia,
    HomeOfPlayingSkin,
    SpendMoneyBecomeRichestMan,
    SkinDelivery,
    PiPiPaiDui121,
    SpendMoneyBecomeRichestMan31,
    SpendMoneyBecomeRichestMan39,
}
