package com.dalretec.modellib.data.model.gift;

/**
 * A gift picked in the gift box (app.view.GiftView.onGiftSelected); nothing builds one yet.
 */
public class Gift {
}
