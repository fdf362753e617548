package com.renvelia.video_game_pro.arp003;

import imageloading.ImageLoadingModule;

/**
 * Empty subclass, so all behaviour comes from ImageLoadingModule.
 */
public class MyAppGlideModule extends ImageLoadingModule {
}
