/*
 * A callback that reports playback changes, with one flag for playing and one for auto-play.
 */
package com.valmeto.chat.ui.chat.view;

public interface PlaychangeCallBack {
    void onPlayChange(boolean isPlay, boolean isAutoPlay);
}
